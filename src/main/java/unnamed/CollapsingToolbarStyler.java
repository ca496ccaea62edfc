package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sh.smart.caller.R;

/** Gives the call log's collapsing title its colours. */
public final class CollapsingToolbarStyler {
  private CollapsingToolbarStyler() {}

  public static void apply(Context context, CollapsingToolbarLayout layout) {
    int color = ContextCompat.getColor(context, R.color.call_log_primary_color);
    layout.setExpandedTitleColor(color);
    layout.setCollapsedTitleTextColor(color);
  }
}
