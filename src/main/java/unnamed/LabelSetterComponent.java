package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getLabelSetterComponent()). */
public abstract class LabelSetterComponent {
  public abstract Dependency getLabelSetter();
}
