package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getPreferenceComponent()). */
public abstract class PreferenceComponent {
  public abstract PreferenceSettings getSettings();

  public abstract PreferredSimHelper getPreferredSim();
}
