package com.torbedex.identifynum.sdk.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.AegisTestServer;
import com.torbedex.identifynum.sdk.R;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a screen under 360dp the feedback action hands on to the bottom sheet, whose report reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw320dp-w320dp-h640dp")
public class FeedbackDialogActivityTest {
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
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
}
