package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbedex.identifynum.sdk.R;

/** Binding for the comment_page layout. */
public final class CommentPageBinding extends LayoutBinding {
    @NonNull
    public final EditText situationEt;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final View submitBtn;
    @NonNull
    public final TextView counterTv;

    private CommentPageBinding(@NonNull View rootView) {
        super(rootView);
        situationEt = require(rootView, R.id.situation_et);
        contactEt = require(rootView, R.id.contact_et);
        submitBtn = require(rootView, R.id.submit_btn);
        counterTv = require(rootView, R.id.counter_tv);
    }

    @NonNull
    public static CommentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(inflateRoot(inflater, R.layout.comment_page, parent, attachToParent));
    }

    @NonNull
    public static CommentPageBinding bind(@NonNull View rootView) {
        return new CommentPageBinding(rootView);
    }
}
