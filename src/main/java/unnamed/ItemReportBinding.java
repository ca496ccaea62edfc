package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbedex.identifynum.sdk.R;

/** Binding for the item_report layout. */
public final class ItemReportBinding extends LayoutBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final CheckBox checkBox;

    private ItemReportBinding(@NonNull View rootView) {
        super(rootView);
        textView = require(rootView, R.id.text_view);
        checkBox = require(rootView, R.id.check_box);
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(inflateRoot(inflater, R.layout.item_report, parent, attachToParent));
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View rootView) {
        return new ItemReportBinding(rootView);
    }
}
