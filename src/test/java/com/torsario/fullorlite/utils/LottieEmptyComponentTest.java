package com.torsario.fullorlite.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sh.smart.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EmptyViewConfig;
import unnamed.EmptyViewConfigs;
import unnamed.EmptyViewHost;

/** A list's empty page, shown and hidden through its ViewStub as the list screens do. */
@RunWith(RobolectricTestRunner.class)
public class LottieEmptyComponentTest {

    @Test
    public void showInflatesThePageWithTheMessageAndHideRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = new ViewStub(activity, R.layout.os_empty_page);
        stub.setId(View.generateViewId());
        root.addView(stub);
        activity.setContentView(root);

        EmptyViewConfig config = EmptyViewConfigs.get("contactEmptyConfig_hios");
        config.setMessage("No contacts");
        LottieEmptyComponent component = new LottieEmptyComponent(config,
                new EmptyViewHost(root, stub.getId(), R.id.lottie_day, R.id.lottie_night, R.id.empty_list_view_message));

        component.show(true);

        View page = component.inflatedView;
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("No contacts", ((TextView) root.findViewById(R.id.empty_list_view_message)).getText().toString());
        // HiOS, the default skin here, shows the still image; the other skins play the animation.
        assertEquals(View.GONE, root.findViewById(R.id.ly_lottie).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_list_view_image).getVisibility());

        component.show(false);
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownEmptyPageIsRefused() {
        EmptyViewConfigs.get("nothingEmptyConfig_hios");
    }
}
