package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbedex.identifynum.sdk.R;

/** Binding for the feedback layout. */
public final class FeedbackBinding extends LayoutBinding {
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
        super(rootView);
        feedbackPage = require(rootView, R.id.feedback_page);
        titleTv = require(rootView, R.id.title_tv);
        retryBtn = require(rootView, R.id.retry_btn);
        closeBtn = require(rootView, R.id.close_btn);
        carrierBtn = require(rootView, R.id.carrier_btn);
        reportBtn = require(rootView, R.id.report_btn);
        carrierStub = require(rootView, R.id.carrier_stub);
        reportStub = require(rootView, R.id.report_stub);
        commentStub = require(rootView, R.id.comment_stub);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(inflateRoot(inflater, R.layout.feedback, parent, attachToParent));
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        return new FeedbackBinding(rootView);
    }
}
