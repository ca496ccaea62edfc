// Part of the vendor Dynamic Island SDK that the tree lacks: a queued IslandControlImpl call with a
// key (package name + island id), so that a cancel can drop the queued send of the same island.
package com.transsion.island.sdk.control;

public abstract class KeyedRunnable implements Runnable {
    public final String key;

    protected KeyedRunnable(String key) {
        this.key = key;
    }
}
