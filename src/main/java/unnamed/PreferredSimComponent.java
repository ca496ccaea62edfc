package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getPreferredSimComponent()). */
public abstract class PreferredSimComponent {
  public abstract CallingHolder getCallingHolder();
}
