/*
 * Lazily creates one instance whose constructor initializes TranHubSdkManager, logging before and
 * after. getInstance returns null for a null context without creating anything, and after the
 * first success any later context is ignored.
 */
package com.transsion.common;

import android.content.Context;

import com.transsion.hubsdk.common.init.TranHubSdkManager;

import unnamed.SwitchableLogger;

public class TransHubSdkHelper {
    private final static String TAG = "TransHubSdkHelper";
    private static volatile TransHubSdkHelper mInstance;

    private TransHubSdkHelper(Context context){
        // Initialize the TranHubSdkManager
        SwitchableLogger.debug(TAG, "postFrameCallback: TranHubSdkManager init start");
        // The application context is passed rather than the given one, so whichever context
        // reaches getInstance first, the manager receives the same one.
        TranHubSdkManager.getInstance().init(context.getApplicationContext());
        SwitchableLogger.debug(TAG, "postFrameCallback: TranHubSdkManager init end");
    }

    public static TransHubSdkHelper getInstance(Context context){
        // Returns null even if an instance already exists, so callers must check the result.
        if (context == null){
            SwitchableLogger.error(TAG,"[TransHubSdkHelper] getInstance: context is null!");
            return null;
        }

        // Double-checked locking on the volatile field ensures the manager is initialized only
        // once across threads.
        if (mInstance == null){
            synchronized (TransHubSdkHelper.class){
                if (mInstance == null){
                    mInstance = new TransHubSdkHelper(context);
                }
            }
        }
        return mInstance;
    }

}
