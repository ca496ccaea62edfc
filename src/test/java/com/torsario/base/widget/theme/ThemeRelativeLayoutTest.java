package com.torsario.base.widget.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeRelativeLayoutTest {

    @Test
    public void cardStyleRowTakesThemePaddingAndTheShapeItAsksFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // HiOS (the skin when ro.tranos.type is unset) draws list rows as cards.
        assertEquals(true, ThemeManager.getInstance().isCardStyle());
        ThemeRelativeLayout row = new ThemeRelativeLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.paddingStart, "4dp").build());
        int padding = ThemeManager.getInstance().getItemPadding();
        // In card style the theme padding replaces the XML start/end padding.
        assertEquals(padding, row.getPaddingStart());
        assertEquals(padding, row.getPaddingEnd());
        row.setBgDrawable(2);
        assertEquals(2, row.drawableType);
        assertNotNull(row.getBackground());
    }

    @Test
    public void clickDrawableFromXmlIsTheBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ThemeRelativeLayout row = new ThemeRelativeLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.torsario.base.R.attr.clickDrawable, "@android:color/black").build());
        assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());
    }
}
