package com.android.dialer.main.impl;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppInfo;
import unnamed.DialpadEvent;
import unnamed.OldMainActivityPeer;
import unnamed.UssdSearchProviderTest;

/** The split window's secondary pane: the dialpad for the call log tab, the empty page for contacts. */
@RunWith(RobolectricTestRunner.class)
public class MainPlaceHolderActivityTest {
    private MainPlaceHolderActivity start(int showType) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainPlaceHolderActivity.class)
                .putExtra("show_type", showType);
        MainPlaceHolderActivity activity = Robolectric.buildActivity(MainPlaceHolderActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void contactsTypeHidesTheDialpad() {
        MainPlaceHolderActivity activity = start(1);
        assertEquals(View.GONE, activity.findViewById(R.id.dialpad_fragment_container).getVisibility());
    }

    @Test
    public void postedNumberIsTypedOnTheDialpad() {
        OldMainActivityPeer.currentTab = 0;
        MainPlaceHolderActivity activity = start(0);
        EventBus.getDefault().postSticky(new DialpadEvent("5551234"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialpad_fragment_container).getVisibility());
        assertEquals("5551234", activity.dialpadFragment.getInputText());
    }

    @Test
    public void indianLocalNumberStartingWith91GetsNoPlus() throws Exception {
        OldMainActivityPeer.currentTab = 0;
        MainPlaceHolderActivity activity = start(0);
        boolean notIndia = AppInfo.isNotIndia;
        UssdSearchProviderTest.setAppInfoFlag("isNotIndia", false);
        try {
            EventBus.getDefault().postSticky(new DialpadEvent("9123456789"));
            ShadowLooper.idleMainLooper();
            assertEquals("9123456789", activity.dialpadFragment.getInputText());
        } finally {
            UssdSearchProviderTest.setAppInfoFlag("isNotIndia", notIndia);
        }
    }
}
