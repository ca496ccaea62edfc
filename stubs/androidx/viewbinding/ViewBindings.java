// Stand-in for androidx.viewbinding's ViewBindings (not served): finds a child view by id below a root.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }
}
