package com.torsario.base.widget.theme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeLinearLayoutTest {

    @Test
    public void clickDrawableFromXmlIsTheBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ThemeLinearLayout row = new ThemeLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.torsario.base.R.attr.clickDrawable, "@android:color/black").build());
        assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());
    }
}
