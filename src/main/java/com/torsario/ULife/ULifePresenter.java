package com.torsario.ULife;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torsario.ULife.model.IULifeModel;
import com.torsario.ULife.model.ULifeModel;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeHandlerThread;

import java.util.List;

public class ULifePresenter implements ULifeContract.Presenter {
    private final Context mContext;
    private final ULifeContract.View mView;
    private final IULifeModel mModel = new ULifeModel();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ULifeHandlerThread mHandlerThread;

    /** Registers itself with the view, so constructing it is enough to connect the two. */
    public ULifePresenter(Context context, ULifeContract.View view) {
        mContext = context.getApplicationContext();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void loadAllPresetULifeData() {
        if (mHandlerThread == null) {
            mHandlerThread = new ULifeHandlerThread(ULifeConstants.THREAD_NAME,
                    infoMap -> mMainHandler.post(() -> {
                        if (mHandlerThread != null) {
                            mView.allPresetULifeDataLoaded(infoMap);
                        }
                    }));
        }
        mHandlerThread.sendQueryAllPresetULifeDataMessage(mContext);
    }

    /** An empty result is not handed on: the More screen needs a first row for its add row. */
    @Override
    public void queryMoreULifeData(String mccMnc, String ussdLevel, String operation, int simIndex) {
        List<ULifeConstants.ULifeInfo> result = mModel.loadMoreULifeInfo(mContext, mccMnc, ussdLevel, operation, simIndex);
        if (!result.isEmpty()) {
            mView.onMoreULifeQueryCompleted(result);
        }
    }

    @Override
    public void destroy() {
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
