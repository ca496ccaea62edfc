package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

/** Binding for the carrier_page layout. */
public final class CarrierPageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final EditText carrierNameEt;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final View submitBtn;

    private CarrierPageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        carrierNameEt = find(rootView, R.id.carrier_name_et);
        contactEt = find(rootView, R.id.contact_et);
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
    public static CarrierPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierPageBinding bind(@NonNull View rootView) {
        return new CarrierPageBinding(rootView);
    }
}
