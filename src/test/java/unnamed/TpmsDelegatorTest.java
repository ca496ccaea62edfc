package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the manifest's one registers its own SIM receiver and binds TPMS at start.
@Config(application = Application.class)
public class TpmsDelegatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private final List<String> stored = new ArrayList<>();

    private final TpmsDelegator.Callback callback = new TpmsDelegator.Callback() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onError(int errorCode) {
            results.add("error " + errorCode);
        }
    };

    private void run(int type, String key, String value) {
        TpmsDelegator.getInstance().synchronizeSetting(type, key, value, callback);
        for (int i = 0; i < 3; i++) {
            shadowOf(TpmsDelegator.getInstance().thread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void settingIsSyncedThroughTheBoundService() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.hoffnung", "com.hoffnung.external.ExternalService"),
                new ISettingService.Stub() {
                    @Override
                    public int syncSetting(int type, String key, String value) {
                        stored.add(type + " " + key + "=" + value);
                        return 1;
                    }
                });
        TpmsDelegator.init(context);

        run(1, "incall_power_button_behavior", "2");

        assertEquals(List.of("1 incall_power_button_behavior=2"), stored);
        assertEquals(List.of("ok"), results);
    }

    @Test
    public void unknownTypeAndMissingServiceReportErrors() {
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.hoffnung", "com.hoffnung.external.ExternalService"));
        TpmsDelegator.init(context);

        run(7, "key", "v");
        run(1, "key", "v");
        assertEquals(List.of("error -4", "error -101"), results);
    }
}
