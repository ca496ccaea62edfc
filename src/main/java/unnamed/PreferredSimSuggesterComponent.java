package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getPreferredSimSuggesterComponent()). */
public abstract class PreferredSimSuggesterComponent {
  public abstract PreferredSimSuggesterImpl getPreferredSimSuggester();
}
