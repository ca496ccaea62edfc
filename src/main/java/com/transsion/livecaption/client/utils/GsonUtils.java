/*
 * Converts NotifcationMode objects to and from JSON text, using a new Gson instance on every call.
 */
package com.transsion.livecaption.client.utils;

import com.google.gson.Gson;
import com.transsion.tae.datamodel.bean.NotifcationMode;

public class GsonUtils {

    public static final String TAG = "GsonUtils";
    public static final int NOTIFICATION_ID = 1;

    /**
     * Any Gson exception, for example on malformed JSON, is caught and null is returned instead,
     * so callers must null-check the result.
     */
    public static NotifcationMode GsonStringToNotification(String response){
        Gson gson=new Gson();
        try{
            NotifcationMode ret=gson.fromJson(response,NotifcationMode.class);
            return ret;
        }catch(Exception e){
            return null;
        }
    }

    public static String NotificationToGsonString(NotifcationMode notification){
        Gson gson=new Gson();
        String son=gson.toJson(notification);
        son=gson.toJson(notification);
        return son;
    }

}
