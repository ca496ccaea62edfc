/*
 * Interface a calling module implements; SMCPublicApiHelper forwards to it calls for flash calls,
 * account dialing, voice calls, activity intents, airplane mode text, call state, shortcut refresh
 * and contact search.
 */
package com.transsion.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public interface SMCModuleApi {

    boolean isFlashCall();

    void showFlashCallWindow(Context context, String number, boolean isMultiple);

    Intent getStartCallDetailActivityIntent(Context context);
    Intent getStartTrafficActivityIntent(Context context);

    void selectAccountDialing(String nubmer, int imsValue, Context context);

    void selectAccountDialing2(String nubmer, int imsValue, Context context,boolean videoCall);

    void selectFlashCallDialing(String nubmer, int imsValue, Context context);
    void placeVoiceCall(Activity activity, String address);
    void placeFlashCallVoiceCall(Context context, String address, boolean isMultiple);

    String getAirplaneModeText(Context context);

    int getCallState();

    /**
     * Two refreshShortCut overloads exist, one taking a Cursor; the helper forwards each to its
     * matching overload.
     */
    void refreshShortCut(Context context, Cursor ck);

    Cursor getContactSearchCursor(String keyword);
    void refreshShortCut(Context context);
}
