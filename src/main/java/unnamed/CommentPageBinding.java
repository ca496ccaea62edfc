package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbedex.identifynum.sdk.R;

/** Binding for the comment_page layout. */
public final class CommentPageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final EditText situationEt;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final View submitBtn;
    @NonNull
    public final TextView counterTv;

    private CommentPageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        situationEt = find(rootView, R.id.situation_et);
        contactEt = find(rootView, R.id.contact_et);
        submitBtn = find(rootView, R.id.submit_btn);
        counterTv = find(rootView, R.id.counter_tv);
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
    public static CommentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.comment_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentPageBinding bind(@NonNull View rootView) {
        return new CommentPageBinding(rootView);
    }
}
