package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.sh.smart.caller.R;

/** Copies text to the clipboard. */
public final class ClipboardUtils {
  private ClipboardUtils() {}

  public static void copyText(Context context, CharSequence label, CharSequence text, boolean showToast) {
    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    if (showToast) {
      Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show();
    }
  }
}
