// Part of the vendor Dynamic Island SDK that the tree lacks: an island send queued while
// IslandControlImpl has no host proxy; it is sent again once the host is connected.
package com.transsion.island.sdk.control;

import com.transsion.island.sdk.bean.Island;

public final class NotifyIslandRunnable extends KeyedRunnable {
    private final IslandControlImpl control;
    public final Island island;

    public NotifyIslandRunnable(IslandControlImpl control, String key, Island island) {
        super(key);
        this.control = control;
        this.island = island;
    }

    @Override
    public void run() {
        control.tryNotifyIsland(island);
    }
}
