package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.torbedex.identifynum.sdk.R;

/** Binding for the feedback_carrier layout: the correct carrier name and a contact. */
public final class CarrierBinding extends LayoutBinding {
    @NonNull
    public final EditText correctCarrierNameRequiredEt;
    @NonNull
    public final EditText contactDetailsEt;
    @NonNull
    public final Button correctCarrierNameSubmit;

    private CarrierBinding(@NonNull View rootView) {
        super(rootView);
        correctCarrierNameRequiredEt = require(rootView, R.id.correct_carrier_name_required_et);
        contactDetailsEt = require(rootView, R.id.contact_details_optional_et);
        correctCarrierNameSubmit = require(rootView, R.id.correct_carrier_name_submit);
    }

    @NonNull
    public static CarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return new CarrierBinding(inflateRoot(inflater, R.layout.feedback_carrier, null, false));
    }
}
