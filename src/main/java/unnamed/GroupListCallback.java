package unnamed;

import java.util.List;

/** Told by GroupLoader when the contact groups have been read (one record per group). */
public interface GroupListCallback {
    void onGroupsLoaded(List<GroupListItem> groups);
}
