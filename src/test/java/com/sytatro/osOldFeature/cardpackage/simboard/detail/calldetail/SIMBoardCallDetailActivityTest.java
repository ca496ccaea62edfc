package com.sytatro.osOldFeature.cardpackage.simboard.detail.calldetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CallDetails;
import unnamed.DisplayUtils;
import com.sh.smart.caller.QueryOnlyProvider;

/** The SIM board's call statistics: this month's talk time, call count and top numbers of a SIM. */
@RunWith(RobolectricTestRunner.class)
public class SIMBoardCallDetailActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /** The system call log: the given calls (number, seconds), all at the start of this month. */
    public static class CallLogProvider extends QueryOnlyProvider {
        static Object[][] calls;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] call : calls) {
                Object[] row = new Object[projection.length];
                row[1] = call[0];
                row[2] = DisplayUtils.getStartOfMonthMillis(0) + 60_000L;
                row[3] = call[1];
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Test
    public void showsTheMonthsTotalsAndRanksNumbersByCallCount() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CallLogProvider.calls = new Object[][] {{"555-0100", 30L}, {"555-0199", 60L}, {"555-0199", 90L}};
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);

        // CallModuleImpl.getStartCallDetailActivityIntent, with the SIM slot from the SIM card module.
        SIMBoardCallDetailActivity activity = Robolectric.buildActivity(SIMBoardCallDetailActivity.class,
                new Intent(context, SIMBoardCallDetailActivity.class).putExtra("detail_iccid", -1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3min0s", ((TextView) activity.findViewById(R.id.sim_board_head_talk_duration)).getText().toString());
        assertEquals("3times", ((TextView) activity.findViewById(R.id.sim_board_head_talk_times)).getText().toString());
        RecyclerView ranks = activity.findViewById(R.id.rank_recycler_view);
        ranks.measure(0, 0);
        ranks.layout(0, 0, 1000, 1000);
        assertEquals(2, ranks.getAdapter().getItemCount());
        View first = ranks.getLayoutManager().findViewByPosition(0);
        assertEquals("555-0199", ((TextView) first.findViewById(R.id.call_rank_number)).getText().toString());
        assertEquals("2 times", ((TextView) first.findViewById(R.id.call_rank_times)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rank_empty_tip).getVisibility());
    }

    @Test
    public void callsFallIntoSixFourHourBucketsOfTheMonth() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CallLogProvider.calls = new Object[0][];
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        SIMBoardCallDetailActivity activity = Robolectric.buildActivity(SIMBoardCallDetailActivity.class,
                new Intent(context, SIMBoardCallDetailActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No calls: the empty tip replaces the ranking.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rank_empty_tip).getVisibility());

        long start = DisplayUtils.getStartOfMonthMillis(0);
        CallDetails.CallDetail early = new CallDetails.CallDetail();
        early.timestamp = start + 3_600_000L; // 1h after the start: bucket 1
        CallDetails.CallDetail late = new CallDetails.CallDetail();
        late.timestamp = start + 30 * 3_600_000L; // 30h: 30/4 + 1 = 8, 8 % 6 = bucket 2
        CallDetails.CallDetail wrap = new CallDetails.CallDetail();
        // 20h: bucket 6. One second over, since each month start keeps the milliseconds of its own call.
        wrap.timestamp = start + 20 * 3_600_000L + 1_000L;
        activity.updateHistogram(Arrays.asList(early, late, wrap), 0);
        assertEquals(Arrays.asList(1, 1, 0, 0, 0, 1), activity.histogramView.values);

        activity.updateHistogram(Collections.emptyList(), 0);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), activity.histogramView.values);
    }
}
