package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getSuggestionProviderHolderComponent()). */
public abstract class SuggestionProviderHolderComponent {
  public abstract SuggestionProviderHolder getSuggestionProviderHolder();
}
