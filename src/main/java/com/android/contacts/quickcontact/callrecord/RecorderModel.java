package com.android.contacts.quickcontact.callrecord;

import java.io.Serializable;

/**
 * One call recording row of the MediaStore audio table: its file, shown name, length (ms), date
 * added (seconds) and MediaStore id. Serializable, so a pending rename survives recreation.
 */
public class RecorderModel implements Serializable {
    private final String filePath;
    private final String displayName;
    private final long duration;
    private final long createDate;
    private final String mediaId;

    public RecorderModel(String filePath, String displayName, long duration, long createDate,
            String mediaId) {
        this.filePath = filePath;
        this.displayName = displayName;
        this.duration = duration;
        this.createDate = createDate;
        this.mediaId = mediaId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getMediaId() {
        return mediaId;
    }
}
