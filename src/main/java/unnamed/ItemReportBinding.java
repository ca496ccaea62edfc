package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

/** Binding for the item_report layout. */
public final class ItemReportBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final CheckBox checkBox;

    private ItemReportBinding(@NonNull View rootView) {
        this.rootView = rootView;
        textView = find(rootView, R.id.text_view);
        checkBox = find(rootView, R.id.check_box);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View rootView) {
        return new ItemReportBinding(rootView);
    }
}
