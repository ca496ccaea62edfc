package com.torbedex.identifynum.sdk.ui.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.AegisTestServer;
import com.torbedex.identifynum.sdk.MyBundleManager;
import com.torbedex.identifynum.sdk.R;
import com.torbedex.identifynum.sdk.Scene;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Query;

/** On a screen under 360dp the mark action opens the tag dialog in place of the card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw320dp-w320dp-h640dp")
public class MarkDialogFragmentTest {
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void taggingMarksTheNumberAndTheNextLookupShowsIt() throws Exception {
        server = AegisTestServer.start();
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
