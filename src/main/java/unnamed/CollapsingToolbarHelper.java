package unnamed;

import android.content.Context;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Title style of the list screens' collapsing toolbars. */
public final class CollapsingToolbarHelper {
    private CollapsingToolbarHelper() {
    }

    public static void applyStyle(Context context, CollapsingToolbarLayout layout, boolean bold) {
        if (context == null || layout == null) {
            return;
        }
        if (bold) {
            layout.setExpandedTitleTypeface(TypefaceHolder.typeface);
            layout.setCollapsedTitleTypeface(TypefaceHolder.typeface);
        }
    }
}
