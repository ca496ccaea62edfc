package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbedex.identifynum.sdk.R;

/** Binding for the feedback_report_list layout: the report reasons and Next. */
public final class ReportListBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button reportThisNumberNext;

    private ReportListBinding(@NonNull View rootView) {
        super(rootView);
        recyclerView = require(rootView, R.id.recyclerView);
        reportThisNumberNext = require(rootView, R.id.report_this_number_next);
    }

    @NonNull
    public static ReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return new ReportListBinding(inflateRoot(inflater, R.layout.feedback_report_list, null, false));
    }
}
