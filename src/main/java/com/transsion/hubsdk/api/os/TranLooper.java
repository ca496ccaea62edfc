/*
 * Sets a trace tag on a Looper through a single lazily built Aosp adapter cached per instance;
 * unlike the sibling classes, no version string decides the route.
 */
package com.transsion.hubsdk.api.os;

import android.os.Looper;

import com.transsion.hubsdk.aosp.os.TranAospLooper;
import com.transsion.hubsdk.interfaces.os.ITranLooperAdapter;

public class TranLooper {

    public TranAospLooper mAospService;

    public ITranLooperAdapter getService() {
        ITranLooperAdapter tranAospLooper = mAospService;
        if (mAospService == null) {
            tranAospLooper = new TranAospLooper();
            mAospService = (TranAospLooper) tranAospLooper;
        }
        return tranAospLooper;
    }

    /**
     * 设置Looper的traceTag
     * @param looper  目标Looper
     * @param traceTag  trace标签
     */
    public void setTraceTag(Looper looper, long traceTag){
        // Rejects null before the adapter is created or called, and traceTag is passed on as
        // given.
        if (looper == null) {
            throw new NullPointerException("Looper cannot be null");
        }
        getService().setTraceTag(looper,traceTag);
    }
}
