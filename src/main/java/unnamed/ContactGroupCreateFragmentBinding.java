/*
 * Gives typed access to the views of the contact_group_create_fragment layout, including the name
 * editor, title, a button, a view Group and a top background view. inflate creates the view tree
 * and its binding in one step, using the library's default component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.contacts.R;
import com.transsion.widgetslib.widget.editext.OSMaterialEditText;

public abstract class ContactGroupCreateFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button bg;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final OSMaterialEditText name;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topBg;

    /**
     * The argument order differs from the field order, so callers must pass each view in exactly
     * this sequence.
     */
    public ContactGroupCreateFragmentBinding(Object obj, View view, int i, ImageView imageView, OSMaterialEditText oSMaterialEditText, ConstraintLayout constraintLayout, Button button, Group group, TextView textView, View view2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.name = oSMaterialEditText;
        this.root = constraintLayout;
        this.bg = button;
        this.group = group;
        this.title = textView;
        this.topBg = view2;
    }

    @NonNull
    public static ContactGroupCreateFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactGroupCreateFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The layout is inflated with no parent and is not attached, so the caller adds the
        // returned root to a container itself; layout_ attributes on the root element have no
        // parent to resolve against.
        return (ContactGroupCreateFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contact_group_create_fragment, null, false, obj);
    }
}
