package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sh.smart.caller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

/** The OS skin the screens get, and the theme look-ups that follow it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeResolverTest {

    @After
    public void resetProperties() {
        ShadowSystemProperties.reset();
    }

    @Test
    public void osTypeFollowsTheRomPropertyAndDefaultsToHios() {
        ShadowSystemProperties.override("ro.tranos.type", "XOS");
        assertEquals(ThemeResolver.OS_XOS, ThemeResolver.readOsType());
        ShadowSystemProperties.override("ro.tranos.type", "itel_os");
        assertEquals(ThemeResolver.OS_ITEL, ThemeResolver.readOsType());
        ShadowSystemProperties.override("ro.tranos.type", "");
        assertEquals(ThemeResolver.OS_HIOS, ThemeResolver.readOsType());
    }

    @Test
    public void applyGivesAScreenTheAccentOfItsOsTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(0, ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, activity));

        ThemeResolver.apply(activity);

        int expected = OsSkinUtils.defaultColors(R.color.os_accent_hios, R.color.os_accent_xos,
                R.color.os_accent_itel);
        assertEquals(expected, ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, activity));
        assertEquals(activity.getColor(expected), OsSkinUtils.getBrandColor(activity));
    }

    @Test
    public void attrColorFallsBackToTheGivenColourWhenTheThemeLacksIt() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getColor(R.color.os_accent_itel),
                OsSkinUtils.getAttrColor(context, R.attr.os_platform_basic_color, R.color.os_accent_itel));
    }
}
