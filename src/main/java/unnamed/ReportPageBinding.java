package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbedex.identifynum.sdk.R;

/** Binding for the report_page layout. */
public final class ReportPageBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View submitBtn;

    private ReportPageBinding(@NonNull View rootView) {
        super(rootView);
        recyclerView = require(rootView, R.id.recycler_view);
        submitBtn = require(rootView, R.id.submit_btn);
    }

    @NonNull
    public static ReportPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(inflateRoot(inflater, R.layout.report_page, parent, attachToParent));
    }

    @NonNull
    public static ReportPageBinding bind(@NonNull View rootView) {
        return new ReportPageBinding(rootView);
    }
}
