package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** List settings shared by the tabs: the bounce comes from the over-scroll decor, not the list. */
public final class RecyclerViewHelper {
  private RecyclerViewHelper() {}

  public static void configure(RecyclerView recyclerView) {
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
  }
}
