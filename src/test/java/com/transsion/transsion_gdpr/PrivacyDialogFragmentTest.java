package com.transsion.transsion_gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.view.View;

import com.sh.smart.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyDialogCallback;

/** The consent dialog: Cancel reports a refusal, except while the screen is pinned. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {

    @Test
    public void cancelIsRefusedWhileTheScreenIsPinnedAndReportedOtherwise() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        GdprDialogConfig.setCallback(new PrivacyDialogCallback() {
            @Override
            public void onPositiveCallback(Activity a) { results.add("agree"); }

            @Override
            public void onNegativeCallback(Activity a) { results.add("refuse"); }
        });
        GdprDialogConfig.TextConfig texts = new GdprDialogConfig.TextConfig();
        texts.setTitle("Terms");
        GdprDialogConfig.show(activity.getFragmentManager(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cancel = dialog.findViewById(R.id.mbtnCancel);

        ActivityManager am = activity.getSystemService(ActivityManager.class);
        shadowOf(am).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_PINNED);
        cancel.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.os_gdpr_tip_screen_pin), ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());

        shadowOf(am).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_NONE);
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("refuse"), results);
    }
}
