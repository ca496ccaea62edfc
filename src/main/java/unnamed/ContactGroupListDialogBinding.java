/*
 * Data-binding class for the contact_group_list_dialog layout, exposing its views as typed final
 * fields. The static inflate methods load the layout through ViewDataBinding.inflateInternal and
 * cast the binding it returns to this type, and the constructor stores the views it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

public abstract class ContactGroupListDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final Group groupsGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView messageText;

    /**
     * Wraps a ViewStub whose layout is inflated only on demand, so its inflated view may not exist
     * yet.
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    /**
     * Views are matched to fields by argument position only: the first Group is groupsGroup and
     * the second is contentGroup, and the first TextView is titleText and the second is
     * messageText. The int goes unchanged to ViewDataBinding.
     */
    public ContactGroupListDialogBinding(Object bindingComponent, View view, int i, ImageView imageView, LinearLayout linearLayout, Group group, RecyclerView recyclerView, Button button, RelativeLayout relativeLayout, TextView textView, Group group2, TextView textView2, ViewStubProxy viewStubProxy) {
        super(bindingComponent, view, i);
        this.icon = imageView;
        this.emptyContainer = linearLayout;
        this.groupsGroup = group;
        this.recyclerView = recyclerView;
        this.confirmButton = button;
        this.dialogContainer = relativeLayout;
        this.titleText = textView;
        this.contentGroup = group2;
        this.messageText = textView2;
        this.stubProxy = viewStubProxy;
    }

    @NonNull
    public static ContactGroupListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactGroupListDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root, which the caller must
        // place, for example as dialog content.
        return (ContactGroupListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_group_list_dialog, null, false, component);
    }
}
