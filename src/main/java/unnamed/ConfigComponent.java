package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getConfigComponent()). */
public abstract class ConfigComponent {
  public abstract Config getConfig();
}
