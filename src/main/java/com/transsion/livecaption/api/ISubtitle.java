package com.transsion.livecaption.api;

import androidx.annotation.Keep;

import com.transsion.livecaption.IAapCallback;
import com.transsion.livecaption.bean.SubtitleBean;
import com.transsion.livecaption.constant.State;

@Keep
public interface ISubtitle {

    State getState();

    void setCallback(IAapCallback.Stub callback);

    void start(SubtitleBean config);

    void update(SubtitleBean config);

    void stop(int delay);

    void stop();

    void release();

    void translate(String text);


}
