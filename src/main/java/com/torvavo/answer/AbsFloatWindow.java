/*
 * Defines the abstract contract for a floating incoming-call window. Callers set it up with a
 * DialerCall, cached contact info and an auto-answer flag, update it as the call changes, ask
 * whether it is showing or is a video call, answer through it and close it.
 */
package com.torvavo.answer;

import android.content.Context;

import com.android.incallui.call.DialerCall;
import com.android.incallui.ContactInfoCache;

public abstract class AbsFloatWindow {

    public abstract void maybeCloseFloatWindow();

    public abstract void updateFloatWindow(Context context, DialerCall call,
                                           ContactInfoCache.ContactCacheEntry contactCacheEntry);

    public abstract void setUp(Context context, DialerCall call,
                               ContactInfoCache.ContactCacheEntry callerInfo, Boolean autoAnswer);

    public abstract void onRefreshColor();

    public abstract void anwserCall();

    public abstract boolean getCallIsVideoCall();

    public abstract boolean isFloatWindowShowIng();

    public abstract DialerCall getFloatWindowCall();

    public abstract void close(Context context);
}
