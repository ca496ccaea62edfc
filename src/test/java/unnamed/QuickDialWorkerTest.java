package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The speed-dial screen's store: a saved slot list comes back on the next load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickDialWorkerTest {

    private final List<String> results = new ArrayList<>();

    @Test
    public void savedSlotsAreReadBackOnLoad() throws Exception {
        TaskExecutor<Bundle> runner = new TaskExecutor.Factory()
                .createTaskBuilder(new QuickDialWorker(ApplicationProvider.getApplicationContext()))
                .onSuccess((Bundle args, String result) -> results.add(result))
                .build();
        String slots = "[{\"id\":\"2\",\"display_name\":\"Ann\",\"number\":\"5551234\"}]";

        Bundle save = new Bundle();
        save.putInt("task_mode", 1);
        save.putString("quick_dial_data", slots);
        runner.execute(save);
        Bundle load = new Bundle();
        load.putInt("task_mode", 0);
        runner.execute(load);

        long end = System.currentTimeMillis() + 5000;
        while (results.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, results.size());
        assertEquals(slots, results.get(1));
        assertEquals(slots, MmkvStore.getInstance().getString("quick_dial_data", null));
    }
}
