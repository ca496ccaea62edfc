package com.transsion.island.sdk.tuner;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for IslandEnableConfig; called on the main thread with the key and its current
 * Settings.Global value.
 */
public interface Tunable {
    /**
     * Called when tuning value changed.
     *
     * @param key   the tuning key
     * @param newValue    the new tuning value
     */
    void onTuningChanged(@NotNull String key, @NotNull  String newValue);
}
