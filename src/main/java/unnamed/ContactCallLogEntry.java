package unnamed;

/**
 * Mutable holder for one call log row of the contact detail screen: the loader fills number, call
 * type, features, date, duration and data usage from the call log cursor, and position is the row's
 * index in the shown list. No code sets enabled, maxProgress or startTime. Fields are public
 * and written directly; the getters only read them, and nothing checks ranges or units.
 */
public class ContactCallLogEntry {

    public String number;
    public boolean enabled;
    public int callType;
    public long dataUsage;
    public long date;
    public long duration;
    public int features;
    public int position;
    public int maxProgress;
    public long startTime;

    public int getCallType() {
        return callType;
    }

    public long getDataUsage() {
        return dataUsage;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public int getFeatures() {
        return features;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
