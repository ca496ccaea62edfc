// Stand-in for the vendor UI library's com.transsion.widgetslib.widget.tablayout.TabLayout: the OS
// tab strip, here Material's TabLayout (tabs, Tab, OnTabSelectedListener).
package com.transsion.widgetslib.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
