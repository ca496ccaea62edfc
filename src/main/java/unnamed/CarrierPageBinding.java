package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbedex.identifynum.sdk.R;

/** Binding for the carrier_page layout. */
public final class CarrierPageBinding extends LayoutBinding {
    @NonNull
    public final EditText carrierNameEt;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final View submitBtn;

    private CarrierPageBinding(@NonNull View rootView) {
        super(rootView);
        carrierNameEt = require(rootView, R.id.carrier_name_et);
        contactEt = require(rootView, R.id.contact_et);
        submitBtn = require(rootView, R.id.submit_btn);
    }

    @NonNull
    public static CarrierPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(inflateRoot(inflater, R.layout.carrier_page, parent, attachToParent));
    }

    @NonNull
    public static CarrierPageBinding bind(@NonNull View rootView) {
        return new CarrierPageBinding(rootView);
    }
}
