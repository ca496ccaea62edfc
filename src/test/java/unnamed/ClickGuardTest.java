package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Repeated taps on a button start its action once. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {

    @Test
    public void aSecondTapWithinTheIntervalIsDropped() {
        ClickUtil.lastClickTime = -ClickGuard.CLICK_INTERVAL_MS - 1;
        assertFalse(ClickGuard.isFastClick());
        assertTrue(ClickGuard.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.CLICK_INTERVAL_MS + 1));
        assertFalse(ClickGuard.isBlocked());
    }
}
