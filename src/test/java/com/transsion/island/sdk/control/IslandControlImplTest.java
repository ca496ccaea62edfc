package com.transsion.island.sdk.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.transsion.island.sdk.bean.Island;
import com.transsion.island.sdk.constants.IslandType;
import com.transsion.island.sdk.tuner.IslandEnableConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IslandControlImplTest {

  @Test
  public void cancelBeforeHostConnects_dropsTheQueuedSendButKeepsTheCancel() {
    Context context = ApplicationProvider.getApplicationContext();
    IslandControlImpl control = new IslandControlImpl(
        context, new Handler(Looper.getMainLooper()), new IslandEnableConfig(context));
    Island island = new Island();
    island.setId(2);
    island.setPkg(context.getPackageName());

    control.tryNotifyIsland(island);
    control.tryCancel(context.getPackageName(), 2);

    assertEquals(1, control.pendingTasks.size());
    assertFalse(control.pendingTasks.get(0) instanceof NotifyIslandRunnable);
  }

  @Test
  public void nfcIslandIsDescribedAsNfc() {
    Island island = new Island();
    island.setSourceType(IslandType.SOURCE_TYPE_NFC);

    assertEquals("nfc", island.getDesc());
  }
}
