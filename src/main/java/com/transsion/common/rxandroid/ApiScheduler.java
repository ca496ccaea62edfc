/*
 * Runs a task on whichever thread or queue the implementation chooses.
 */
package com.transsion.common.rxandroid;

public interface ApiScheduler {

    void schedule(Runnable runnable);
}
