package unnamed;

import com.android.dialer.preferredsim.suggestion.SuggestionProvider;

/** Subcomponent of the dialer graph (DialerComponent.getSuggestionProviderComponent()). */
public abstract class SuggestionProviderComponent {
  public abstract SuggestionProvider getSuggestionProvider();
}
