// Stand-in for the vendor UI library's tab-bar container, which the app names only by its shrunk
// name com.transsion.widgetslib.widget.tablayout.a: a frame holding one TabLayout.
package com.transsion.widgetslib.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class a extends FrameLayout {
    private final TabLayout tabLayout;

    public a(Context context) {
        this(context, null);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
