package com.torbedex.identifynum.sdk.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.AegisTestServer;
import com.torbedex.identifynum.sdk.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Feedback as call details opens it: the report path reaches the server; back walks the pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FeedbackActivityTest {
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private Dialog open(String num) {
        Intent intent = new Intent("com.transsion.action.aegis.feed").putExtra("num", num);
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(FeedbackActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("INSDK-FeedbackDialogFragment");
        return fragment.requireDialog();
    }

    @Test
    public void reportWithReasonAndTextReachesServer() throws Exception {
        server = AegisTestServer.start();
        Dialog dialog = open("4008517517");

        dialog.findViewById(R.id.report_btn).performClick();
        RecyclerView reasons = dialog.findViewById(R.id.recycler_view);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.submit_btn).performClick();
        EditText situation = dialog.findViewById(R.id.situation_et);
        situation.setText("Calls every night");
        assertEquals("17/140", ((TextView) dialog.findViewById(R.id.counter_tv)).getText().toString());
        ((android.view.View) situation.getParent()).findViewById(R.id.submit_btn).performClick();

        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.reports().isEmpty() ? null : server.reports().get(0));
        // ReportRequest fields: 1 number, 3 reason (the second row), 5 description.
        assertEquals("4008517517", sent.get(1));
        assertEquals("2", sent.get(3));
        assertEquals("Calls every night", sent.get(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnALaterPageGoesBackOnePage() {
        Dialog dialog = open("4008517517");
        dialog.findViewById(R.id.carrier_btn).performClick();
        assertFalse(dialog.findViewById(R.id.feedback_page).isShown());
        assertFalse(dialog.findViewById(R.id.submit_btn).isEnabled());

        dialog.onBackPressed();

        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.feedback_page).isShown());
    }

    /** On a screen under 360dp the feedback action hands on to the bottom sheet, whose report reaches the server. */
    @Test
    @Config(qualifiers = "sw320dp-w320dp-h640dp")
    public void reportFromTheSheetReachesServer() throws Exception {
        server = AegisTestServer.start();
        // As call details build it.
        Intent feed = new Intent("com.transsion.action.aegis.feed").putExtra("num", "4008517000");
        FeedbackActivity host = Robolectric.buildActivity(FeedbackActivity.class, feed).setup().get();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackDialogActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());

        FeedbackDialogActivity sheet = Robolectric.buildActivity(FeedbackDialogActivity.class, next).setup().get();
        sheet.findViewById(R.id.report_this_number).performClick();
        // The first reason is chosen already.
        sheet.findViewById(R.id.report_this_number_next).performClick();
        ((EditText) sheet.findViewById(R.id.situation_required_et)).setText("Calls at night");
        sheet.findViewById(R.id.contact_details_submit).performClick();

        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.reports().isEmpty() ? null : server.reports().get(0));
        // ReportRequest fields: 1 number, 3 reason, 5 description.
        assertEquals("4008517000", sent.get(1));
        assertEquals("1", sent.get(3));
        assertEquals("Calls at night", sent.get(5));
        assertTrue(sheet.isFinishing());
    }

    /** Turned before the report, the sheet still sends the number. */
    @Test
    @Config(qualifiers = "sw320dp-w320dp-h640dp")
    public void reportAfterRotatingTheSheetKeepsTheNumber() throws Exception {
        server = AegisTestServer.start();
        Intent feed = new Intent("com.transsion.action.aegis.feed").putExtra("num", "4008517001");
        Intent next = shadowOf(Robolectric.buildActivity(FeedbackActivity.class, feed).setup().get())
                .getNextStartedActivity();
        FeedbackDialogActivity sheet = Robolectric.buildActivity(FeedbackDialogActivity.class, next)
                .setup().recreate().get();
        sheet.findViewById(R.id.report_this_number).performClick();
        sheet.findViewById(R.id.report_this_number_next).performClick();
        ((EditText) sheet.findViewById(R.id.situation_required_et)).setText("Calls at night");
        sheet.findViewById(R.id.contact_details_submit).performClick();

        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.reports().isEmpty() ? null : server.reports().get(0));
        assertEquals("4008517001", sent.get(1));
    }
}
