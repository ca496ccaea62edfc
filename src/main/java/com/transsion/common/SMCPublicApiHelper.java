/*
 * Lazily created process-wide helper that forwards every call to the SMCModuleApi set through
 * init. Nothing works until init has run: each forwarder dereferences api and throws
 * NullPointerException while it is null. Several methods forward under other names, such as
 * getCallDetailIntent and getLocalContactCursor, so search by the interface name when tracing a
 * call. The api field is public, so any code can replace the module after init.
 */
package com.transsion.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public class SMCPublicApiHelper {

    public static int NO_CALL = -1;
    public static int TWO_CALL = -2;
    public static int DEFAULT_CALL = -3;

    private static SMCPublicApiHelper sInstance;
    public SMCModuleApi api;

    /**
     * Synchronized on the class, so concurrent first calls create exactly one instance.
     */
    public static synchronized SMCPublicApiHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SMCPublicApiHelper();
        }
        return sInstance;
    }

    private SMCPublicApiHelper() {}

    public void init(SMCModuleApi api) {
        this.api = api;
    }

    public boolean isFlashCall() {
        return api.isFlashCall();
    }

    public void showFlashCallWindow(Context context, String number, boolean isMultiple) {
        api.showFlashCallWindow(context, number, isMultiple);
    }

    public Intent getCallDetailIntent(Context context) {
        // Forwards to getStartCallDetailActivityIntent; the name differs from the interface
        // method.
        return api.getStartCallDetailActivityIntent(context);
    }

    public Intent getTrafficActivityIntent(Context context) {
        return api.getStartTrafficActivityIntent(context);
    }

    public void selectAccountDialing(String nubmer, int imsValue, Context context) {
        api.selectAccountDialing(nubmer, imsValue, context);
    }

    public void selectFlashCallDialing(String nubmer, int imsValue, Context context) {
        api.selectFlashCallDialing(nubmer, imsValue, context);
    }

    public void placeVoiceCall(Activity activity, String address) {
        api.placeVoiceCall(activity, address);
    }

    public void placeFlashCallVoiceCall(Context context, String address, boolean isMultiple) {
        api.placeFlashCallVoiceCall(context, address, isMultiple);
    }

    public String getAirplaneModeText(Context context) {
        return api.getAirplaneModeText(context);
    }

    public int getCallState() {
        return api.getCallState();
    }

    public void refreshShortCut(Context context, Cursor ck) {
        api.refreshShortCut(context, ck);
    }

    /**
     * Forwards to getContactSearchCursor with the keyword unchanged.
     */
    public Cursor getLocalContactCursor(String keyword) {
        return api.getContactSearchCursor(keyword);
    }

    public void selectAccountDialing2(String nubmer, int imsValue, Context context,boolean videoCall) {
        api.selectAccountDialing2(nubmer, imsValue, context,videoCall);
    }

    public void refreshShortCut(Context context) {
        api.refreshShortCut(context);
    }
}
