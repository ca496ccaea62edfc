package unnamed;

import android.content.Context;

import com.sh.smart.caller.R;

/** Titles of the selection mode. */
public final class TitleFormatter {
  private TitleFormatter() {}

  public static String formatSelected(Context context, int count) {
    return context.getResources().getQuantityString(R.plurals.call_log_selected_count, count, count);
  }
}
