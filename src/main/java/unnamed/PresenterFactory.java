package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * How a fragment reaches its host's listeners: the nearest parent fragment of the type, else the
 * activity, else the object of that type the activity's peer hands out.
 */
public final class PresenterFactory {
    private PresenterFactory() {}

    /** The host of the contacts tab, told when the contact search opens or closes. */
    public interface SearchStateListener {
        void setContactsSearchMode(boolean open);
    }

    @Nullable
    public static <T> T getParent(@NonNull Fragment fragment, @NonNull Class<T> type) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
        }
        Activity activity = fragment.getActivity();
        if (type.isInstance(activity)) {
            return type.cast(activity);
        }
        if (activity instanceof ActivityPeer.Supplier) {
            return ((ActivityPeer.Supplier) activity).getPeer().getExtension(type);
        }
        return null;
    }

    /** As getParent, but a missing parent is a programming error. */
    @NonNull
    public static <T> T requireParent(@NonNull Fragment fragment, @NonNull Class<T> type) {
        T parent = getParent(fragment, type);
        if (parent == null) {
            throw new IllegalStateException(fragment.getClass().getSimpleName() + " has no parent of type " + type.getName());
        }
        return parent;
    }
}
