/*
 * Declares the reporting backend contract: setup with a Context, sending an event id and tid with
 * a Bundle, and a test flag.
 */
package com.transsion.syteno.statistics.tool;

import android.content.Context;
import android.os.Bundle;

public interface IStatisticalTool {
    void init(Context context);

    void postVirtualEvent(final String virtualEventId, final long virtualEventTid, final Bundle args);

    void setTest(boolean isTest);
}
