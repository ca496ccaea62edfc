/*
 * A data-binding base class for a layout whose only bound view is a dynamic-height view pager,
 * held in viewPager.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.transsion.contacts.widget.DynamicHeightViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final DynamicHeightViewPager viewPager;

    public PagerBinding(Object obj, View view, int i, DynamicHeightViewPager dynamicHeightViewPager) {
        // Passes the binding component, the root view and the local field count on to
        // ViewDataBinding.
        super(obj, view, i);
        this.viewPager = dynamicHeightViewPager;
    }
}
