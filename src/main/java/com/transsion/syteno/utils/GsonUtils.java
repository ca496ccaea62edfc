package com.transsion.syteno.utils;

import com.google.gson.Gson;
import com.transsion.syteno.bean.NotificationMode;

public class GsonUtils {
    public static final String TAG = "GsonUtils";
    public static final int NOTIFICATION_ID = 1;
    
    /**
     * Parses JSON into a NotificationMode; returns null on failure.
     */
    public static NotificationMode gsonToNotification(String mode) {
        // Null or empty input gives null without an exception. Malformed JSON is caught and also
        // gives null, so callers must check for null.
        try {
            Gson gson = new Gson();
            NotificationMode data = gson.fromJson(mode, NotificationMode.class);
            return data;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("GsonStringToNotification: ").append(e.toString());
            return null;
        }
    }
    
    /**
     * Serializes a NotificationMode to JSON.
     */
    public static String notificationToGson(NotificationMode data) {
        // A null argument yields the text "null", and null fields are left out of the output.
        Gson gson = new Gson();
        String son = gson.toJson(data);
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationToGsonString: ").append("son = ").append(son);
        return son;
    }
    
}
