/*
 * Runs USSD data loading on its own looper thread. The first send call starts the thread, start
 * builds a ULifeQueryHandler bound to that looper, and each queued message makes the handler call
 * ULifeModel.loadAllULifeInfo and pass the resulting map to the OnLoadComplete callback. The
 * callback therefore runs on this background thread, not on the caller's thread.
 */
package com.torsario.ULife.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.torsario.ULife.model.IULifeModel;
import com.torsario.ULife.model.ULifeModel;
import com.torsario.ULife.util.ULifeConstants.ULifeInfo;

import java.util.List;
import java.util.Map;

public class ULifeHandlerThread extends HandlerThread {

    private static final int LOAD_BANNER_MAIN_PAGE = 0;
    private static final int LOAD_ULIFE_LIST = 1;
    private static final int LOAD_ALL_PRESET_ULIFE_DATA = 2;
    private final OnLoadComplete mCallBack;
    private Handler mHandler;
    private final IULifeModel mModel;

    public ULifeHandlerThread(String name, OnLoadComplete callback) {
        super(name);
        mCallBack = callback;
        mModel = new ULifeModel();
    }

    /**
     * Starts the thread only while it is still NEW, so later calls never start it again. If no
     * handler exists, the method returns false and the caller drops the message.
     */
    private boolean ensureStarted() {
        Thread.State state = getState();
        if (Thread.State.NEW == state) {
            start();
        }
        return mHandler != null;
    }

    public void sendQueryAllPresetULifeDataMessage(Context context) {
        if (ensureStarted()) {
            Message message = Message.obtain();
            message.what = LOAD_ALL_PRESET_ULIFE_DATA;
            // The Context travels in obj and is cast back by handleMessage.
            message.obj = context;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper blocks until the thread's looper is ready, so mHandler is set before start
        // returns.
        mHandler = new ULifeQueryHandler(getLooper(), mCallBack, mModel);
    }

    public interface OnLoadComplete {
        void onULifeInfoLoaded(Map<Integer, List<ULifeInfo>> infoMap);
    }

    public static final class ULifeQueryHandler extends Handler {

        private OnLoadComplete mCallBack;
        private final IULifeModel mModel;

        public ULifeQueryHandler(@NonNull Looper looper, OnLoadComplete callback, IULifeModel model) {
            super(looper);
            mCallBack = callback;
            mModel = model;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Acts only on this code and ignores every other message.
            if (msg.what == LOAD_ALL_PRESET_ULIFE_DATA) {
                Context context = (Context) msg.obj;
                Map<Integer, List<ULifeInfo>> infoMap = mModel.loadAllULifeInfo(context);
                mCallBack.onULifeInfoLoaded(infoMap);
            }
        }
    }
}
