package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.sytatro.widget.DialerOSListItemView;
import com.transsion.widgetslib.widget.FootOperationBar;
import com.transsion.widgetslib.widget.editext.OSMaterialEditField;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ClickUtil;
import unnamed.DebugFlags;
import unnamed.FlashCallPrefs;
import unnamed.PreferenceHelper;

/** Flash messages: a message added on the settings screen is listed, stored and deleted on the delete page. */
@RunWith(RobolectricTestRunner.class)
public class FlashMessageSettingActivityTest {

    @After
    public void forgetTheLastTap() {
        // The tap guard's time is static; the next test's clock starts again near zero.
        ClickUtil.lastClickTime = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void anAddedMessageIsListedStoredAndDeleted() {
        DebugFlags.setFlashCallEnabled(false);
        ActivityController<FlashMessageSettingActivity> controller =
                Robolectric.buildActivity(FlashMessageSettingActivity.class).setup();
        FlashMessageSettingActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_flash_messages);
        layout(list);
        // Three presets and the add row.
        assertEquals(4, list.getAdapter().getItemCount());

        // Turning flash messages on turns flash call on too.
        DialerOSListItemView row = activity.findViewById(R.id.flash_call_function_switch);
        row.getSwitch().setChecked(true);
        assertTrue(FlashCallPrefs.isFlashMessageEnabled());
        assertTrue(DebugFlags.isFlashCallEnabled());

        list.findViewById(R.id.tv_add_message).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((OSMaterialEditField) add.findViewById(R.id.oet_edit_filed)).getEditText().setText("On my way");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        layout(list);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(PreferenceHelper.getInstance().getString("flash_messages_list", "").contains("On my way"));

        // The delete page, opened from the list, lists only the custom message.
        list.findViewById(R.id.tv_delete_messages).performClick();
        Intent deleteIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        FlashMessageDeleteActivity delete =
                Robolectric.buildActivity(FlashMessageDeleteActivity.class, deleteIntent).setup().get();
        RecyclerView customs = delete.findViewById(R.id.rv_custom_messages);
        layout(customs);
        assertEquals(1, customs.getAdapter().getItemCount());
        customs.findViewById(R.id.OSListItemView).performClick();
        FootOperationBar bar = delete.findViewById(R.id.footOperationBar);
        // Taps within a second of the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bar.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertTrue(delete.isFinishing());

        shadowOf(activity).receiveResult(deleteIntent, Activity.RESULT_OK, null);
        layout(list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(!PreferenceHelper.getInstance().getString("flash_messages_list", "").contains("On my way"));
    }
}
