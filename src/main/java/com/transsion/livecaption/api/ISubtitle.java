/*
 * Contract for a caption session: register a callback, start or update it from a SubtitleBean,
 * stop it now or after a delay, release it, and submit text for translation.
 */
package com.transsion.livecaption.api;

import androidx.annotation.Keep;

import com.transsion.livecaption.IAapCallback;
import com.transsion.tae.datamodel.bean.SubtitleBean;
import com.transsion.syteno.constant.State;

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
