package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torbedex.identifynum.sdk.R;

/**
 * Binding for the mark_layout layout, a merge whose views go straight into MarkLayout (the parent).
 */
public final class MarkLayoutBinding extends LayoutBinding {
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
        super(rootView);
        title = require(rootView, R.id.title);
        itemSales = require(rootView, R.id.item_sales);
        itemRobocall = require(rootView, R.id.item_robocall);
        itemScam = require(rootView, R.id.item_scam);
        itemServices = require(rootView, R.id.item_services);
        itemGov = require(rootView, R.id.item_gov);
        itemOther = require(rootView, R.id.item_other);
        closeButton = require(rootView, R.id.close_button);
    }

    /** A merge layout always goes into its parent, so attachToParent is always taken as true. */
    @NonNull
    public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        inflater.inflate(R.layout.mark_layout, parent, true);
        return new MarkLayoutBinding(parent);
    }
}
