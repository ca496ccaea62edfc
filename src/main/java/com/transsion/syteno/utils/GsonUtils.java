/*
 * Converts NotifcationMode objects to and from JSON, creating a new Gson instance on each call.
 */
package com.transsion.syteno.utils;

import com.google.gson.Gson;
import com.transsion.tae.datamodel.bean.NotifcationMode;

public class GsonUtils {
    public static final String TAG = "GsonUtils";
    public static final int NOTIFICATION_ID = 1;
    
    /**
     * Parses JSON into a NotifcationMode; returns null on failure.
     */
    public static NotifcationMode gsonToNotification(String mode) {
        // Any exception from parsing, such as malformed JSON, is caught, so callers receive null
        // instead of an exception and must check for it.
        try {
            Gson gson = new Gson();
            // Gson also returns null for null or empty input, so a null result can mean either no
            // input or bad input.
            NotifcationMode data = gson.fromJson(mode, NotifcationMode.class);
            return data;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("GsonStringToNotification: ").append(e.toString());
            return null;
        }
    }
    
    /**
     * Serializes a NotifcationMode to JSON.
     */
    public static String notificationToGson(NotifcationMode data) {
        Gson gson = new Gson();
        // When data is null, Gson returns the four-character string "null".
        String son = gson.toJson(data);
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationToGsonString: ").append("son = ").append(son);
        return son;
    }
    
}
