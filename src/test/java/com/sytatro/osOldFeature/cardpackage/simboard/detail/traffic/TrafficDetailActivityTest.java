package com.sytatro.osOldFeature.cardpackage.simboard.detail.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;
import com.torsario.base.widget.EmptyContentView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppUsageEntry;

/** The SIM board's data traffic screen: each app's mobile data today, per SIM. */
@RunWith(RobolectricTestRunner.class)
public class TrafficDetailActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private TrafficDetailActivity start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bundle numbers = new Bundle();
        numbers.putString("sim_num", "+15550100");
        // CallModuleImpl.getStartTrafficActivityIntent, with the SIM numbers from the SIM card module.
        TrafficDetailActivity activity = Robolectric.buildActivity(TrafficDetailActivity.class,
                new Intent(context, TrafficDetailActivity.class).putExtra("traffic_rank_num_bundle", numbers))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutAnActiveSimTheScreenShowsNoData() {
        TrafficDetailActivity activity = start();
        // The number is wrapped in left-to-right marks.
        assertTrue(((TextView) activity.findViewById(R.id.traffic_rank_num)).getText().toString().contains("+15550100"));
        EmptyContentView empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(context.getString(R.string.detail_no_data), empty.getDescriptionView().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.traffic_filter).getVisibility());
    }

    @Test
    public void twoSimsOfferTheFilterAndEachSimListsItsAppsByUse() {
        TrafficDetailActivity activity = start();
        activity.showTrafficData(Arrays.asList(
                new AppUsageEntry("Maps", null, 100, 0),
                new AppUsageEntry("Mail", null, 900, 0),
                new AppUsageEntry("Video", null, 5000, 1)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.traffic_filter).getVisibility());
        assertEquals("Mail", activity.adapter.items.get(0).packageName);
        assertEquals(2, activity.adapter.getItemCount());

        activity.onMenuItemClick(new RoboMenuItem(R.id.drop_sim2));
        assertEquals(2, activity.selectedSim);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Video", activity.adapter.items.get(0).packageName);
        assertTrue(activity.recyclerView.getVisibility() == View.VISIBLE);
    }
}
