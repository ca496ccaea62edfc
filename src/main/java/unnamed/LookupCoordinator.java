package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Runs the phone lookups for the call log. */
public class LookupCoordinator {
  public final Context context;
  public final PhoneLookupComponent lookups;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService lightweightExecutor;
  public final SuggestionProviderHolder suggestionHolder;

  public LookupCoordinator(Context context, PhoneLookupComponent lookups, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor, SuggestionProviderHolder suggestionHolder) {
    this.context = context;
    this.lookups = lookups;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
    this.suggestionHolder = suggestionHolder;
  }
}
