package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** What the caller-ID screens' layout bindings share: the root and the lookups of required views. */
public abstract class LayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    protected LayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** A view the layout must hold; a missing one is named in the exception. */
    @NonNull
    protected static <T extends View> T require(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    /** Inflates the layout without attaching, then adds it to the parent when asked. */
    @NonNull
    protected static View inflateRoot(@NonNull LayoutInflater inflater, int layout, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
