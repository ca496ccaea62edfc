/*
 * Lets every tab view of the inner TabLayout be enabled or disabled at once. Two public static
 * ints hold the values 0 and 1, named for the all-call and missed-call types.
 */
package com.sytatro.OSV8.OS8_6;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.transsion.widgetslib.widget.tablayout.TabLayout;
import com.transsion.widgetslib.widget.tablayout.a;

/*****
 * 通话记录
 ****/
public class CallLogTabLayout extends a {

    public static int ALL_CALL_TYPE = 0, MISS_CALL_TYPE = 1;

    public CallLogTabLayout(Context context) {
        this(context, null);
    }

    public CallLogTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when getTabLayout() returns null. Null tabs are skipped, so only existing tab
     * views change their enabled state.
     */
    public void setEnable(boolean enable) {
        TabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab filterItemViewHolder = tabLayout.getTabAt(i);
                if (filterItemViewHolder != null) {
                    filterItemViewHolder.view.setEnabled(enable);
                }
            }
        }
    }
}
