package com.torsario.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.sh.smart.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ThemeResolver;

@RunWith(RobolectricTestRunner.class)
public class TransactionSafeActivityTest {

    public static class Screen extends TransactionSafeActivity {
    }

    @Test
    public void screenGetsOsThemePortraitAndCommitWindow() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // The OS theme's attributes resolve, and a phone is held in portrait.
        assertTrue(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, screen) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertFalse(FoldUtils.Companion.isFoldMode());
        assertTrue(screen.isSafeToCommitTransactions());

        controller.pause().saveInstanceState(new Bundle());
        assertFalse(screen.isSafeToCommitTransactions());
        controller.resume();
        assertTrue(screen.isSafeToCommitTransactions());
    }
}
