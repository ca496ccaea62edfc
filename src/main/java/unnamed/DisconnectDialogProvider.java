package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.telecom.DisconnectCause;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.android.incallui.call.DialerCall;

/**
 * Interface defining contract for a provider that creates a dialog and corresponding text based on
 * the disconnect cause.
 */
public interface DisconnectDialogProvider {
  /**
   * Inspects the disconnect cause to determine if this provider can handle it.
   *
   * @param disconnectCause The disconnect cause.
   * @return {@code true} if this can handle the disconnect cause, {@code false} otherwise.
   */
  boolean canHandle(DisconnectCause disconnectCause);

  /**
   * Creates a new {@link android.app.Dialog} and the text that goes with it.
   *
   * @param context The context.
   * @param call The disconnected call.
   * @return A pair holding the dialog and the text.
   */
  Pair<Dialog, CharSequence> createDialog(@NonNull Context context, DialerCall call);
}
