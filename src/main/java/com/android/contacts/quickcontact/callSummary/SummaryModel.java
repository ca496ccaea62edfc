package com.android.contacts.quickcontact.callSummary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One AI call summary as the summary service lists it: its id (also the note's id), its title and
 * when it was made. Serializable, so a pending rename survives recreation.
 */
public class SummaryModel implements Serializable {
    private final int id;
    private final String name;
    private final String createTime;

    public SummaryModel(int id, String name, String createTime) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The service's answer, a JSON array of {"id", "name", "createTime"} objects; an empty or
     * unreadable answer gives an empty list.
     */
    public static List<SummaryModel> parseList(String json) {
        List<SummaryModel> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new SummaryModel(item.getInt("id"), item.optString("name"),
                        item.optString("createTime")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    @Override
    public String toString() {
        return "SummaryModel{id=" + id + ", name=" + name + ", createTime=" + createTime + '}';
    }
}
