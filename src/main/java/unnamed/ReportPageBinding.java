package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

/** Binding for the report_page layout. */
public final class ReportPageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View submitBtn;

    private ReportPageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        recyclerView = find(rootView, R.id.recycler_view);
        submitBtn = find(rootView, R.id.submit_btn);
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
    public static ReportPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportPageBinding bind(@NonNull View rootView) {
        return new ReportPageBinding(rootView);
    }
}
