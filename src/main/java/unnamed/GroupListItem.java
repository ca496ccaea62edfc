package unnamed;

import java.util.Objects;

/**
 * Only the final fields take part in equals and hashCode. Changing displayName, priority or
 * selected therefore does not change a record's equality or hash, so it can be mutated while
 * stored in hashed collections.
 */
public final class GroupListItem {
    public final String name;
    public final String number;
    public final String tag;
    public final long timestamp;
    public final String rawName;
    public final boolean spam;
    public final int score;
    public final boolean verified;
    public final String region;
    public String displayName;
    public int priority = 0;
    public boolean selected;

    public GroupListItem(String name, String number, String tag, long timestamp, String rawName, boolean spam, int score, boolean verified, String region) {
        this.name = name;
        this.number = number;
        this.tag = tag;
        this.timestamp = timestamp;
        this.rawName = rawName;
        // displayName starts as rawName, not as name.
        this.displayName = rawName;
        this.spam = spam;
        this.score = score;
        this.verified = verified;
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTag() {
        return tag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getRawName() {
        return rawName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVerified() {
        return verified;
    }

    public int getScore() {
        return score;
    }

    @Override
    public int hashCode() {
        // This field list must stay in sync with the fields compared in equals.
        return Objects.hash(name, number, tag, timestamp, rawName, spam, score, verified, region);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GroupListItem that = (GroupListItem) obj;
        return timestamp == that.timestamp
                && spam == that.spam
                && score == that.score
                && verified == that.verified
                && Objects.equals(name, that.name)
                && Objects.equals(number, that.number)
                && Objects.equals(tag, that.tag)
                && Objects.equals(rawName, that.rawName)
                && Objects.equals(region, that.region);
    }
}
