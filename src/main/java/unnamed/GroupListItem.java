/*
 * Holds one contact-group row for a list: identity and account fields fixed at construction, plus
 * displayName, priority and selected, which can change later. equals and hashCode use only the
 * nine final fields. Changing the mutable ones therefore never alters an item's equality or hash,
 * and items stay findable in hash-based collections while their name or selection changes.
 */
package unnamed;

import java.util.Objects;

public final class GroupListItem {
    public final String accountName;
    public final String accountType;
    public final String dataSet;
    public final long groupId;
    public final String title;
    public final boolean spam;
    public final int memberCount;
    public final boolean readOnly;
    public final String systemId;
    public String displayName;
    /**
     * Mutable list state kept outside equality; priority starts at 0 and selected at false.
     */
    public int priority = 0;
    public boolean selected;

    public GroupListItem(String accountName, String accountType, String dataSet, long groupId, String title, boolean spam, int memberCount, boolean readOnly, String systemId) {
        this.accountName = accountName;
        this.accountType = accountType;
        this.dataSet = dataSet;
        this.groupId = groupId;
        this.title = title;
        // displayName starts as title, not as accountName.
        this.displayName = title;
        this.spam = spam;
        this.memberCount = memberCount;
        this.readOnly = readOnly;
        this.systemId = systemId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getDataSet() {
        return dataSet;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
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

    public boolean isReadOnly() {
        return readOnly;
    }

    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items always share a hash.
        return Objects.hash(accountName, accountType, dataSet, groupId, title, spam, memberCount, readOnly, systemId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares classes with getClass; since the class is final, this matches an instanceof
        // check.
        if (obj == null || getClass() != obj.getClass()) return false;
        GroupListItem that = (GroupListItem) obj;
        // Primitive fields are compared first; Objects.equals treats two null strings as equal.
        return groupId == that.groupId
                && spam == that.spam
                && memberCount == that.memberCount
                && readOnly == that.readOnly
                && Objects.equals(accountName, that.accountName)
                && Objects.equals(accountType, that.accountType)
                && Objects.equals(dataSet, that.dataSet)
                && Objects.equals(title, that.title)
                && Objects.equals(systemId, that.systemId);
    }
}
