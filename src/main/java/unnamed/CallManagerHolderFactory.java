package unnamed;

import android.content.Context;
import com.android.incallui.call.CallManager;

/** Builds the CallManager holder served by CallManagerComponent. */
public final class CallManagerHolderFactory {
  private CallManagerHolderFactory() {}

  public static CallManager.Holder create(Context context) {
    return new CallManager.Holder(context);
  }
}
