package com.torbedex.identifynum.sdk.ui.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.AegisTestServer;
import com.torbedex.identifynum.sdk.MyBundleManager;
import com.torbedex.identifynum.sdk.R;
import com.torbedex.identifynum.sdk.Scene;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Query;


/** The mark card as the call log opens it: a tag tap sends the mark to the engine and closes the card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarkDialogActivityTest {
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = AegisTestServer.start();
    }

    private MarkDialogActivity open() {
        Application app = ApplicationProvider.getApplicationContext();
        // As CallLogAdapter builds it.
        Intent intent = new Intent("com.transsion.action.aegis.mark")
                .putExtra("operType", 1).putExtra("type", 1).putExtra("num", "4008123123").putExtra("expand", false);
        assertEquals(MarkDialogActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(MarkDialogActivity.class, intent).setup().get();
    }

    @Test
    public void tappingScamMarksTheNumberAndCloses() throws Exception {
        MarkDialogActivity activity = open();
        TextView scam = activity.findViewById(R.id.item_scam);
        assertEquals("Fraud", scam.getText().toString());

        scam.performClick();

        assertEquals(activity.getString(R.string.your_tag_has_been_received), ShadowToast.getTextOfLatestToast());
        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.marks().isEmpty() ? null : server.marks().get(0));
        assertEquals("3", sent.get(3));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherAsksForTextAndSendsItTrimmedUnderCodeZero() throws Exception {
        MarkDialogActivity activity = open();
        activity.findViewById(R.id.item_other).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(confirm.isEnabled());

        input.setText("  Pizza shop ");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.marks().isEmpty() ? null : server.marks().get(0));
        assertEquals("0", sent.get(3));
        assertEquals("Pizza shop", sent.get(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** On a screen under 360dp the mark action opens the tag dialog in place of the card. */
    @Test
    @Config(qualifiers = "sw320dp-w320dp-h640dp")
    public void taggingMarksTheNumberAndTheNextLookupShowsIt() throws Exception {
        // As call details build it.
        Intent intent = new Intent("com.transsion.action.aegis.mark")
                .putExtra("operType", 1).putExtra("type", 1).putExtra("num", "4008123456");
        MarkDialogActivity activity = Robolectric.buildActivity(MarkDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.markLayout).getVisibility());
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MarkDialogFragment")).requireDialog();

        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.marks().isEmpty() ? null : server.marks().get(0));
        assertEquals("2", sent.get(3));
        LiveData<IdentifyNumResult> next = MyBundleManager.INSTANCE.query(
                new Query("4008123456", Scene.CallLogList.ordinal(), 0, 0L, 0L));
        next.observeForever(r -> { });
        IdentifyNumResult marked = AegisTestServer.waitFor(() -> next.getValue() != null && "2".equals(next.getValue().getMarker()) ? next.getValue() : null);
        assertEquals("SELF_MARKER", marked.getType());
        assertTrue(activity.isFinishing());
    }
}
