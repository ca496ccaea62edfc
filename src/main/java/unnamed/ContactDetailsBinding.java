package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torbedex.identifynum.sdk.R;

/** Binding for the feedback_contact_details layout: the report's description, its counter and a contact. */
public final class ContactDetailsBinding extends LayoutBinding {
    @NonNull
    public final EditText situationRequiredEt;
    @NonNull
    public final TextView situationCount;
    @NonNull
    public final EditText contactDetailsEt;
    @NonNull
    public final Button contactDetailsSubmit;

    private ContactDetailsBinding(@NonNull View rootView) {
        super(rootView);
        situationRequiredEt = require(rootView, R.id.situation_required_et);
        situationCount = require(rootView, R.id.situation_required_et_count);
        contactDetailsEt = require(rootView, R.id.contact_details_optional_et);
        contactDetailsSubmit = require(rootView, R.id.contact_details_submit);
    }

    @NonNull
    public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ContactDetailsBinding(inflateRoot(inflater, R.layout.feedback_contact_details, null, false));
    }
}
