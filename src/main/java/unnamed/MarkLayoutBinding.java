package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

/**
 * Binding for the mark_layout layout, a merge whose views go straight into MarkLayout (the parent).
 */
public final class MarkLayoutBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView itemSales;
    @NonNull
    public final TextView itemRobocall;
    @NonNull
    public final TextView itemScam;
    @NonNull
    public final TextView itemServices;
    @NonNull
    public final TextView itemGov;
    @NonNull
    public final TextView itemOther;
    @NonNull
    public final TextView closeButton;

    private MarkLayoutBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        title = find(rootView, R.id.title);
        itemSales = find(rootView, R.id.item_sales);
        itemRobocall = find(rootView, R.id.item_robocall);
        itemScam = find(rootView, R.id.item_scam);
        itemServices = find(rootView, R.id.item_services);
        itemGov = find(rootView, R.id.item_gov);
        itemOther = find(rootView, R.id.item_other);
        closeButton = find(rootView, R.id.close_button);
    }

    private static TextView find(View rootView, int id) {
        TextView view = ViewBindings.findChildViewById(rootView, id);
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

    /** A merge layout always goes into its parent, so attachToParent is always taken as true. */
    @NonNull
    public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        inflater.inflate(R.layout.mark_layout, parent, true);
        return new MarkLayoutBinding(parent);
    }
}
