package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.sytatro.osOldFeature.cardpackage.simboard.detail.calldetail.SIMBoardCallDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SIM board's call query: which calls of which month count. */
@RunWith(RobolectricTestRunner.class)
public class CallDetailLoaderTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void allCallsMeansIncomingAndOutgoingWithinTheMonth() {
        SIMBoardCallDetailActivity.simIccid = -1;
        Bundle query = new CallDetailLoader().buildSelection(0, 100L, 200L, context);
        assertEquals("(type = ? OR type = ? ) AND date > ? AND date < ?", query.getString("selection"));
        assertArrayEquals(new String[] {"2", "1", "100", "200"}, query.getStringArray("selectionArgs"));
    }

    @Test
    public void aRankTypeMatchesThatCallTypeOnly() {
        SIMBoardCallDetailActivity.simIccid = 0;
        Bundle query = new CallDetailLoader().buildSelection(3, 0L, 0L, context);
        // No start time: no date clause; no active SIM in slot 0: no account clause.
        assertEquals("type = ?", query.getString("selection"));
        assertArrayEquals(new String[] {"3"}, query.getStringArray("selectionArgs"));
    }
}
