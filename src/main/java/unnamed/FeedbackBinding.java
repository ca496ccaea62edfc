package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

/** Binding for the feedback layout. */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View feedbackPage;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View retryBtn;
    @NonNull
    public final View closeBtn;
    @NonNull
    public final View carrierBtn;
    @NonNull
    public final View reportBtn;
    @NonNull
    public final ViewStub carrierStub;
    @NonNull
    public final ViewStub reportStub;
    @NonNull
    public final ViewStub commentStub;

    private FeedbackBinding(@NonNull View rootView) {
        this.rootView = rootView;
        feedbackPage = find(rootView, R.id.feedback_page);
        titleTv = find(rootView, R.id.title_tv);
        retryBtn = find(rootView, R.id.retry_btn);
        closeBtn = find(rootView, R.id.close_btn);
        carrierBtn = find(rootView, R.id.carrier_btn);
        reportBtn = find(rootView, R.id.report_btn);
        carrierStub = find(rootView, R.id.carrier_stub);
        reportStub = find(rootView, R.id.report_stub);
        commentStub = find(rootView, R.id.comment_stub);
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
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        return new FeedbackBinding(rootView);
    }
}
