package unnamed;

import android.view.View;

import com.android.contacts.R;

/**
 * Binding of the split-screen contact placeholder (layout contact_splite_place_holder_activity).
 */
public final class PlaceholderBinding {
    public final View placeholderLayout;

    private PlaceholderBinding(View placeholderLayout) {
        this.placeholderLayout = placeholderLayout;
    }

    public static PlaceholderBinding bind(View root) {
        return new PlaceholderBinding(root.findViewById(R.id.placeholder_layout));
    }
}
