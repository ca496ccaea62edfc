/*
 * Feeds a RecyclerView a contacts list built from three cursors. Positions start with
 * headerRowCount fixed rows (a profile row and a group row outside simple mode), then headerCount
 * starred rows from headerCursor, then contactCount rows from contactsCursor. The swap methods
 * store each new cursor, close the one they replace and refresh the whole list. onBindViewHolder
 * and toggleSelection turn a position into a cursor index with the same subtraction. Titles and
 * counts from the contacts cursor's address-book index extras drive the section helpers, which add
 * a leading "☆" section for starred rows. Selection is a list of column-0 id strings that leaves
 * out ids in the stored comma-separated backup list, and it is reported through a statically held
 * weak listener.
 */
package com.transsion.contactslib.contactsfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.torsario.base.utils.Assert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ProjectionUtils;
import unnamed.ImageOptions;
import unnamed.LayoutOverrides;
import unnamed.MmkvStore;
import unnamed.PhotoLoader;
import unnamed.CallDetailListener;
import unnamed.DebugFlags;
import unnamed.SimStateHandler;
import unnamed.ContactBackupStore;
import unnamed.ActionPopupWindow;
import unnamed.ContactsLogger;

/**
 * Example layout with the profile row shown, headerRowCount 2, headerCount 3 and 10 contacts: 0
 * profile row, 1 group row, 2 to 4 starred rows (header cursor rows 0 to 2), 5 to 14 contacts
 * (contacts cursor rows 0 to 9), so getItemCount gives 15.
 */
public final class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for both starred and ordinary contact rows, built as ContactViewHolder.
     */
    private static final int VIEW_TYPE_CONTACT = 2;

    /**
     * View type for the fixed row at position 1, built as GroupViewHolder.
     */
    private static final int VIEW_TYPE_PROFILE = 4;

    public final Context context;

    public final PhotoLoader rowConfig;

    public final CallDetailListener profileHelper;

    /**
     * Shown in place of an empty or null display name; loaded once in the constructor.
     */
    public String missingName;

    /**
     * Static, so all adapter instances share it and each constructor replaces it; once the
     * listener is collected, callbacks are skipped and new holders receive null.
     */
    public static WeakReference<ContactsAdapterListener> listenerRef;

    /**
     * Owned by the adapter: swapContactsCursor closes it when replaced. Column 0 holds the id
     * string used for selection.
     */
    public Cursor contactsCursor;

    /**
     * Starred rows shown between the fixed rows and the contacts; closed by swapHeaderCursor when
     * replaced.
     */
    public Cursor headerCursor;
    public boolean hasHeaderCursor;

    /**
     * Must equal the number of fixed rows ahead of the starred rows. getSectionPosition hardcodes
     * the same 2 outside simple mode.
     */
    public int headerRowCount = 2;
    /**
     * Read only by the profile-row holder; never stored in simple mode.
     */
    public Cursor profileCursor;

    /**
     * Row count of contactsCursor; while it is 0, getItemCount returns 0 even if starred rows
     * exist.
     */
    public int contactCount;

    /**
     * Parallel with indexCounts: indexCounts[i] consecutive rows of contactsCursor fall under
     * indexTitles[i].
     */
    public String[] indexTitles = {};

    public int[] indexCounts = {};
    public int headerCount = 0;

    /**
     * Holds column-0 id strings from either cursor; selectedCount is kept equal to its size by
     * this adapter's own methods.
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();
    public int selectedCount = 0;

    /**
     * The adapter itself calls only onSelectionCountChanged, from setSelectAil's path; the
     * listener is also handed to each holder it creates.
     */
    public interface ContactsAdapterListener {

        void onSelectionCountChanged(int selectCount);

        boolean isSelectionEnabled();

        void onMenuRequested(ContactViewHolder holder);


    }

    /**
     * Source-only check on onCreateViewHolder's viewType: 2 contact row, 4 group row, 1 profile
     * row.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_TYPE_CONTACT,
             VIEW_TYPE_PROFILE,
             VIEW_TYPE_PROFILE_ROW})
    public @interface ContactsViewType {

    }

    /**
     * Matched against a row's contact id, or against HIGHLIGHT_MY_PROFILE or HIGHLIGHT_GROUP for
     * the fixed rows; a highlight also needs showMyProfile.
     */
    public long highlightedId;

    public boolean showMyProfile;

    /**
     * Shared by every holder so photos decode as RGB_565, two bytes per pixel instead of four.
     */
    public final ImageOptions requestOptions;

    /**
     * PROFILE_ROW_GONE hides the profile row at position 0; simple mode forces it.
     */
    public final int profileRowMode;

    public ContactsAdapter(Context context, int profileRowType, PhotoLoader rowConfig,
            CallDetailListener profileHelper, long highlightedId, boolean showMyProfile,
            ContactsAdapterListener listener) {
        // Must be set before the adapter is attached, because RecyclerView rejects the change once
        // observers are registered.
        setHasStableIds(true);
        this.context = context;
        this.rowConfig = rowConfig;
        this.profileHelper = profileHelper;
        this.highlightedId = highlightedId;
        this.showMyProfile = showMyProfile;
        listenerRef = new WeakReference<>(listener);

        requestOptions = new ImageOptions().format(DecodeFormat.PREFER_RGB_565);
        missingName = context.getResources().getString(R.string.missing_name);
        // In simple mode there are no fixed rows and no profile row, so every position is a contact
        // row.
        if (DebugFlags.isSimpleMode(context)) {
            headerRowCount = 0;
            profileRowMode = PROFILE_ROW_GONE;
        } else {
            profileRowMode = profileRowType;
        }
    }

    /**
     * Popup last opened from a contact row, kept so a drag or the host can dismiss it.
     */
    public ActionPopupWindow dialog;
    private void setDialog(ActionPopupWindow aDialog){
        dialog = aDialog;
    }

    /**
     * Same effect as closeDialog; nulling the field makes a second call do nothing.
     */
    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Saves a copy of the ids under "select_item_id", the key restoreSelectionState reads;
     * selectedCount is not saved.
     */
    public void saveSelectionState(Bundle outState) {
        outState.putStringArrayList("select_item_id", new ArrayList<String>(selectedIds));
    }

    /**
     * Reports the new count to the listener if it is still alive; toggleSelection and
     * clearSelection do not notify on their own.
     */
    public void setSelectAll(boolean selectAll){
        if (selectAll){
            selectAllContacts();
        }else{
            clearSelection();
        }
        ContactsAdapterListener callback = listenerRef.get();
        if (callback != null) {
            callback.onSelectionCountChanged(selectedIds.size());
        }
    }


    /**
     * Needs a non-null contactsCursor. Header cursor rows are not read, ids in the backup list are
     * skipped, and an empty id is still added. For example, ids 3, 7, 9 with list "7" give the
     * selection [3, 9].
     */
    public final void selectAllContacts(){
        selectedIds.clear();
        // Rewinds to before the first row so moveToNext visits every row, whatever position
        // binding left the cursor at.
        contactsCursor.moveToPosition(-1);
        String backupList = ContactBackupStore.Companion.getBackupList(context);
        while (contactsCursor.moveToNext()) {
            String selectId = contactsCursor.getString(0);
            // The test compares the id with each comma-separated entry of the list.
            if (!TextUtils.isEmpty(backupList) && !TextUtils.isEmpty(selectId)){
                if (isCommaListEntry(backupList, selectId)){
                    continue;
                }
            }
            selectedIds.add(selectId);
        }
        selectedCount = selectedIds.size();
    }

    /**
     * Dismisses the popup as soon as the user starts dragging the list.
     */
    public void onScrollStateChange(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Only the id list is restored, and selectedCount is set to its size.
     */
    public void restoreSelectionState(Bundle savedState) {
        // Cleared first so that a null bundle leaves an empty selection.
        selectedIds.clear();
        if (savedState != null) {
            selectedIds.addAll(savedState.getStringArrayList("select_item_id"));
        }
        selectedCount = selectedIds.size();
    }

    public void clearSelection() {
        selectedCount = 0;
        selectedIds.clear();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void swapContactsCursor(Cursor cursor) {
        try {
            // Same cursor: nothing to close or reload.
            if (cursor == contactsCursor) {
                return;
            }
            if (contactsCursor != null) {
                // The old cursor is closed before the new one is read, so no caller should keep
                // using it.
                contactsCursor.close();
            }
            contactsCursor = cursor;
            // A null cursor clears the contacts, but indexTitles and indexCounts keep their last
            // values.
            if (contactsCursor == null) {
                contactCount = 0;
                notifyDataSetChanged();
                return;
            }
            // These extras are present only when the cursor came from a query that asked for the
            // address-book index.
            indexTitles = contactsCursor.getExtras().getStringArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES);
            indexCounts = contactsCursor.getExtras().getIntArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS);
            contactCount = contactsCursor.getCount();
            notifyDataSetChanged();
        }catch (Exception exception){
            ContactsLogger.logError("ContactsAdapter", "updateCursor failed!!!");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void swapHeaderCursor(Cursor cursor) {
        if (cursor == headerCursor) {
            return;
        }

        if (headerCursor != null) {
            headerCursor.close();
        }

        headerCursor = cursor;
        // hasHeaderCursor stays true for a set cursor even with 0 rows; getSectionTitles needs it
        // and also headerCount > 0.
        if (headerCursor != null) {
            headerCount = headerCursor.getCount();
            hasHeaderCursor = true;
        } else {
            // headerCount is reset when the cursor is cleared.
            headerCount = 0;
            hasHeaderCursor = false;
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void swapProfileCursor(Cursor cursor) {
        // In simple mode the given cursor is neither stored nor closed.
        if (DebugFlags.isSimpleMode(context)) {
            return;
        }
        if (cursor == profileCursor) {
            return;
        }

        if (profileCursor != null) {
            profileCursor.close();
        }

        profileCursor = cursor;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHighlightedId(long highlightedId) {
        this.highlightedId = highlightedId;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShowMyProfile(boolean showMyProfile) {
        this.showMyProfile = showMyProfile;
        notifyDataSetChanged();
    }

    /**
     * Maps the position the way onBindViewHolder does. With headerRowCount 2 and headerCount 3,
     * position 4 gives 4 − 3 − 2 = −1, so header cursor row 2 is used; position 5 gives contacts
     * row 0. Neither the listener nor the views are told of the change.
     */
    public void toggleSelection(int position) {
        String backupList = ContactBackupStore.Companion.getBackupList(context);
        int headerCursorPosition = position - headerCount - headerRowCount;
        try {
            String selectId;
            // Despite its name, headerCursorPosition is the contacts cursor index; a negative
            // value means a starred row.
            if (headerCursorPosition >= 0) {
                contactsCursor.moveToPosition(headerCursorPosition);
                selectId = contactsCursor.getString(0);
            }else{
                headerCursor.moveToPosition(position - headerRowCount);
                selectId = headerCursor.getString(0);
            }
            // A selected id toggles off. A new id is added only when it is absent from the backup
            // list, and while a backup list exists an empty id is never added.
            if (selectedIds.contains(selectId)) {
                selectedIds.remove(selectId);
                selectedCount--;
            } else {
                if (!TextUtils.isEmpty(backupList)){
                    if (!TextUtils.isEmpty(selectId) && !isCommaListEntry(backupList, selectId)){
                        selectedIds.add(selectId);
                        selectedCount++;
                    }
                }else{
                    selectedIds.add(selectId);
                    selectedCount++;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public int getItemCount() {
        // No rows at all, the fixed ones included, while the contacts cursor is empty or unset.
        if (contactCount == 0) {
            return 0;
        }
        return contactCount + headerRowCount + headerCount;
    }

    /**
     * Pass the profile row view type at the first position when the profile row is shown and the profile
     * view type at the second position, otherwise the contact view type.
     */
    @Override
    public int getItemViewType(int position) {
        // In simple mode every position is a contact row.
        if (!DebugFlags.isSimpleMode(context)) {
            // With PROFILE_ROW_GONE outside simple mode, position 0 falls through to the contact
            // type.
            if (profileRowMode != PROFILE_ROW_GONE && position == PROFILE_CURSOR_POSITION_WHEN_VISIBLE) {
                return VIEW_TYPE_PROFILE_ROW;
            } else if (position == GROUP_CURSOR_POSITION) {
                return VIEW_TYPE_PROFILE;
            }
        }
        return VIEW_TYPE_CONTACT;
    }

    /**
     * Takes an index into getSectionTitles and returns the adapter position of that section's
     * first row. When starred rows exist, index 0 is "☆" and the rest shift down by 1. For
     * example, headerCount 3 and indexCounts {4, 6} with index 2 give title index 1; startPosition
     * runs 3+4=7, then 13, and the match at i=1 gives 13 − 6 + 2 = 9.
     */
    public int getSectionPosition(int position) {
        try {
            int startPosition = headerCount;
            if (headerCount > 0) {
                position = position - 1;
            }
            // Indices outside the titles, the "☆" index among them, return 0; no match or an
            // exception returns −1.
            if (position >= 0 && position < indexTitles.length) {
                String title = indexTitles[position];
                for (int i = 0; i < indexCounts.length; i++) {
                    startPosition += indexCounts[i];
                    // Because title is indexTitles[position], this matches exactly when i ==
                    // position.
                    if (title.equals(indexTitles[i]) && position == i) {
                        if (DebugFlags.isSimpleMode(context)) {
                            return startPosition - indexCounts[i];
                        } else {
                            return startPosition - indexCounts[i] + 2;
                        }
                    }
                }
            } else {
                return 0;
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return -1;
    }

    /**
     * Counts the contacts cursor rows whose id is not a comma-separated backup entry. For example,
     * 40 contacts and "7,9", both present in the cursor, give 38.
     */
    public int getSelectableCount() {
        String backupList = ContactBackupStore.Companion.getBackupList(context);
        // With no backup list or no contacts cursor, every contact counts as selectable.
        if (!TextUtils.isEmpty(backupList) && contactsCursor != null) {
            int selectable = 0;
            contactsCursor.moveToPosition(-1);
            while (contactsCursor.moveToNext()) {
                String selectId = contactsCursor.getString(0);
                if (TextUtils.isEmpty(selectId) || !isCommaListEntry(backupList, selectId)) {
                    selectable++;
                }
            }
            return selectable;
        }
        return contactCount;
    }

    /** Whether id is one of the entries of a comma-separated id list, such as "5,12". */
    static boolean isCommaListEntry(String list, String id) {
        // Entries are compared exactly, without trimming: "5, 12" yields the entry " 12", which
        // does not match "12".
        for (String entry : list.split(",")) {
            if (entry.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adapter position of the group row outside simple mode.
     */
    static final int GROUP_CURSOR_POSITION = 1;

    /**
     * Adapter position of the profile row when it is shown.
     */
    static final int PROFILE_CURSOR_POSITION_WHEN_VISIBLE = 0;

    static final int VIEW_TYPE_PROFILE_ROW = 1;

    @Override
    @SuppressLint("Range")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof MyProfileViewHolder) {
            final MyProfileViewHolder profileVH = (MyProfileViewHolder) vh;
            // The fixed rows take no cursor position; the highlight sentinels decide whether they
            // are highlighted.
            profileVH.bind(context, profileCursor, highlightedId == HIGHLIGHT_MY_PROFILE && showMyProfile, requestOptions);
        } else if (vh instanceof GroupViewHolder) {
            final GroupViewHolder viewHolder = (GroupViewHolder) vh;
            viewHolder.bind(context, highlightedId == HIGHLIGHT_GROUP && showMyProfile);
        } else if (contactsCursor != null && headerCursor != null) {
            String name = null;
            boolean starred = false;
            long sortKey = 0;
            long deviceId = 0;
            int photoId = -1;
            String lookupKey = null;
            boolean selected = false;
            Uri lookupUri = null;
            Uri photoUri = null;
            ContactViewHolder holder = (ContactViewHolder) vh;
            try {
                // Starred rows read most columns by name and follow the display-order preference,
                // though the sort key still comes from column 5; contact rows read fixed column
                // indices.
                if (position < headerCount + headerRowCount) {
                    // Rows from the header cursor are always shown as starred.
                    headerCursor.moveToPosition(position - headerRowCount);
                    name = displayName(headerCursor);
                    lookupUri = buildContactUri(headerCursor);
                    sortKey = getSortKey(headerCursor);
                    photoUri = getPhotoThumbUri(headerCursor);
                    deviceId = getContactId(headerCursor);
                    lookupKey = getLookup(headerCursor);
                    ProjectionUtils.readStarred(headerCursor);
                    // photoId carries the SIM slot only while a SIM is active; otherwise it stays
                    // −1.
                    if (SimStateHandler.getActiveSimCount() > 0){
                        photoId = ProjectionUtils.getSimSlot(headerCursor);
                    }
                    starred = true;
                    if (selectedIds.size() > 0) {
                        if (selectedIds.contains(headerCursor.getString(0))) {
                            selected = true;
                        }
                    }
                }else{
                    contactsCursor.moveToPosition(position - headerCount - headerRowCount);
                    name = getDisplayName(contactsCursor);
                    lookupUri = buildLookupUri(contactsCursor);
                    sortKey = getSortKey(contactsCursor);
                    photoUri = getPhotoUri(contactsCursor);
                    deviceId = getCursorLongId(contactsCursor);
                    lookupKey = getLookupKey(contactsCursor);
                    if (SimStateHandler.getActiveSimCount() > 0){
                        photoId = ProjectionUtils.getSimSlot(contactsCursor);
                    }
                    if (contactsCursor.getInt(contactsCursor.getColumnIndex(ContactsContract.Contacts.STARRED)) == 1) {
                        starred = true;
                    }
                    if (selectedIds.size() > 0) {
                        if (selectedIds.contains(contactsCursor.getString(0))) {
                            selected = true;
                        }
                    }
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
            String displayName;
            if (!TextUtils.isEmpty(name)) {
                displayName = name;
            } else {
                displayName = missingName;
            }
            // A section header shows when this row's title differs from the one before it, e.g.
            // the first contact after the starred rows compares a letter with "☆".
            String sectionTitle = getSectionTitle(position);
            holder.bind(sectionTitle, displayName
                    , lookupUri, deviceId, !sectionTitle.equals(getSectionTitle(position - 1)),
                    starred, photoId, deviceId == highlightedId
                            && showMyProfile, selected, photoUri, lookupKey, sortKey);
        }
    }

    /**
     * Sentinel highlightedId values that pick the profile row and the group row.
     */
    static final long HIGHLIGHT_MY_PROFILE = Long.MIN_VALUE + 1;

    static final long HIGHLIGHT_GROUP = Long.MIN_VALUE + 2;

    /**
     * profileRowMode value that hides the profile row.
     */
    static final int PROFILE_ROW_GONE = 0;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
            @ContactsViewType int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CONTACT:
                // LayoutOverrides chooses between the normal and the flipped row layout; the
                // listener is read from the weak reference now, so a holder can receive null.
                final ContactViewHolder holder = new ContactViewHolder(
                        LayoutInflater.from(context)
                                .inflate(LayoutOverrides.getInstance().selectLayout(context,
                                                R.layout.contact_row, R.layout.contact_row_flip), parent, false), rowConfig,
                        listenerRef.get(),
                        requestOptions);
                // Keeps each popup a row opens so that onScrollStateChange, dismissDialog and
                // closeDialog can close it.
                holder.setActionListener((dialog) -> {
                    setDialog(dialog);
                });
                return holder;
            case VIEW_TYPE_PROFILE:
                // The group row and the profile row share the my_profile_contact_row layout.
                return new GroupViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.my_profile_contact_row, parent, false), profileHelper, listenerRef.get(), requestOptions);
            case VIEW_TYPE_PROFILE_ROW:
                return new MyProfileViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.my_profile_contact_row, parent, false), profileHelper, listenerRef.get());
            default:
                throw Assert.createFailException("Invalid view type: " + viewType);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // Cancels the pending photo load so an old image cannot land in the reused row.
            // Glide.with throws for a destroyed activity, hence the checks; a context that is not
            // an Activity fails the cast, and the exception is only printed.
            if (holder instanceof ContactViewHolder){
                ImageView photoView = ((ContactViewHolder) holder).getPhotoView();
                Activity activity = (Activity) context;
                if (photoView != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()){
                    Glide.with(context).clear(photoView);
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    // The platform's hidden ContactsContract.Preferences values: key "android.contacts.DISPLAY_ORDER",
    // 1 = primary, 2 = alternative.
    public int displayOrder = 1;

    @SuppressLint("Range")
    public final String displayName(Cursor cursor) {
        // Read again on every call, so a changed preference applies at the next bind; any value
        // other than 2 gives the primary name.
        displayOrder = MmkvStore.getInstance().getInt("android.contacts.DISPLAY_ORDER", 1);
        if (displayOrder == 2) {
            return cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_ALTERNATIVE));
        } else {
            return cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
    }

    /**
     * Inverse of getSectionPosition: it returns the section index and counts "☆" as 0 when starred
     * rows exist. With headerRowCount 2, headerCount 3 and indexCounts {4, 6}, position 9 becomes
     * 7 and then 7 − 3 = 4; count reaches 4 (not above 4), then 10, so i = 1 and the result is 2.
     */
    public int getSectionForPosition(int position) {
        // The fixed rows are subtracted only when the profile row is shown; both fixed rows and
        // every starred row map to section 0.
        if (profileRowMode != PROFILE_ROW_GONE) {
            if (position == PROFILE_CURSOR_POSITION_WHEN_VISIBLE) {
                return 0;
            }
            position = position - headerRowCount;
        }

        if(position == -1){
            return 0;
        }
        if (position < headerCount) {
            return 0;
        }

        for (int i = 0, count = 0; count <= position - headerCount; ++i) {
            // Positions past the counted sections fall back to 0.
            if (indexCounts.length <= i) {
                return 0;
            }

            count += indexCounts[i];
            if (count > position - headerCount) {
                if (headerCount > 0) {
                    return i + 1;
                } else {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns "-" for both fixed rows (position 1 becomes −1), "☆" for starred rows and past the
     * last section, and otherwise the section's title, e.g. position 9 in the example layout gives
     * indexTitles[1].
     */
    public String getSectionTitle(int position) {
        if (profileRowMode != PROFILE_ROW_GONE) {
            if (position == PROFILE_CURSOR_POSITION_WHEN_VISIBLE) {
                return "-";
            }
            position = position - headerRowCount;
        }
        if (position == -1) {
            return "-";
        }
        if (position < headerCount) {
            return "☆";
        }

        for (int i = 0, count = 0; count <= position - headerCount; ++i) {
            if (indexCounts.length <= i) {
                return "☆";
            }

            count += indexCounts[i];
            if (count > position - headerCount) {
                return indexTitles[i];
            }
        }
        return "☆";
    }

    public String[] getSectionTitles() {
        // The "☆" entry is added only for a set header cursor with rows and a non-empty index, the
        // same shift that the position helpers apply when headerCount > 0.
        if (hasHeaderCursor && headerCount > 0 && indexCounts.length > 0) {
            String[] sectionTitles = new String[indexTitles.length + 1];
            sectionTitles[0] = "☆";
            System.arraycopy(indexTitles, 0, sectionTitles, 1, indexTitles.length);
            return sectionTitles;
        }
        return indexTitles;
    }

    /**
     * Returns the live list, so a caller's changes alter the selection without updating
     * selectedCount.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedIdCount(){
        return selectedIds.size();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * The contacts-cursor readers use fixed indices (0 id, 1 name, 3 photo URI, 4 lookup key, 5
     * sort key), so the projection must keep that order.
     */
    public static long getCursorLongId(Cursor cursor){
        return cursor.getLong(0);
    }

    public static String getLookupKey(Cursor cursor){
        return cursor.getString(4);
    }

    public static Uri buildLookupUri(Cursor cursor){
        return ContactsContract.Contacts.getLookupUri(
                getCursorLongId(cursor), getLookupKey(cursor));
    }

    public static String getDisplayName(Cursor cursor){
        return cursor.getString(1);
    }

    @SuppressLint("Range")
    public static long getContactId(Cursor cursor){
        return cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
    }

    @SuppressLint("Range")
    public static String getLookup(Cursor cursor){
        return cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
    }

    @SuppressLint("Range")
    public static Uri buildContactUri(Cursor cursor){
        return ContactsContract.Contacts.getLookupUri(
                getContactId(cursor), getLookup(cursor));
    }

    @SuppressLint("Range")
    public static Uri getPhotoThumbUri(Cursor cursor){
        String uriString = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        // A row without a thumbnail gives null, which is passed to the holder as the photo URI.
        if (uriString == null) {
            return null;
        } else {
            return Uri.parse(uriString);
        }
    }

    /**
     * Also used on the header cursor, which therefore must hold the sort key at column 5.
     */
    public static long getSortKey(Cursor cursor){
        return cursor.getLong(5);
    }

    public static Uri getPhotoUri(Cursor cursor){
        String imgUri = cursor.getString(3);
        if (imgUri == null) {
            return null;
        }else{
            return Uri.parse(imgUri);
        }
    }

    /**
     * Ids are positions, so a row's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
