/*
 * Gives typed access to the views of the contact_business_card_dialog layout: a root
 * ConstraintLayout, title and subtitle text, a ViewPager2 and its page indicator. The class is
 * abstract, so a concrete subclass supplies the instance, and bind looks one up for a view already
 * inflated from this layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.contacts.R;
import com.transsion.contacts.widget.Vp2IndicatorView;

public abstract class ContactBusinessCardDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final Vp2IndicatorView indicator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments arrive in a different order from the fields: the first TextView becomes titleText
     * and the second subtitleText, so swapping them swaps the two texts.
     */
    public ContactBusinessCardDialogBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2, ViewPager2 viewPager2, Vp2IndicatorView vp2IndicatorView) {
        super(obj, view, i);
        this.constraintRoot = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.viewPager = viewPager2;
        this.indicator = vp2IndicatorView;
    }

    public static ContactBusinessCardDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactBusinessCardDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ContactBusinessCardDialogBinding) ViewDataBinding.bind(obj, view, R.layout.contact_business_card_dialog);
    }
}
