package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** Binding for the feedback bottom sheet's own container, which holds the pages. */
public final class SheetBinding extends LayoutBinding {
    private SheetBinding(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public static SheetBinding bind(@NonNull View rootView) {
        return new SheetBinding(rootView);
    }
}
