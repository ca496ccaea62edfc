/*
 * Backs a ListView of contact groups, drawing each row either as an unclickable section title or
 * divider, or as a group entry with its name, icon and localized member count. setGroups swaps the
 * data and, while no selection is stored, picks the first item's group URI as the selected one;
 * setSelectedUri and getSelectedUri read and write that same field. getView reuses rows through a
 * GroupViewHolder kept in the view tag. isEnabled applies the same -2147483648 check as getView,
 * so header rows stay unclickable.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.android.contacts.R;

import java.text.NumberFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Rows whose group id is -2147483648 are section headers or dividers and cannot be clicked; every
 * other row is a group.
 */
public class GroupBrowseListAdapter extends BaseAdapter {

    private static final String TAG = "GroupBrowseListAdapter";

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The adapter treats this list as its own: setGroups and clearGroups empty it in place, so a
     * caller still holding the list sees it cleared.
     */
    public List<GroupListItem> groups;
    /**
     * Selected group URI; setGroups fills it automatically only while it is null.
     */
    public Uri groupUri;
    public GroupHelper groupHelper;
    public HashSet<String> selectedGroupIds = new HashSet<>();

    public GroupBrowseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        groupHelper = new GroupHelper(context);
    }

    /**
     * 设置联系人组中的成员数量。
     */
    public static void setGroupMemberCount(TextView text, int count) {
        if (text == null) {
            SwitchableLogger.error(TAG, "setGroupMemberCount: text is null!");
            return;
        }
        // Arabic locales other than Algeria, Morocco and Tunisia format the count with the ar-EG
        // NumberFormat; those three countries and all other languages get String.valueOf digits.
        // For example, 12 in ar-MA shows "12".
        String country = Locale.getDefault().getCountry();
        if ("ar".equals(Locale.getDefault().getLanguage())
                && !("DZ".equals(country) || "MA".equals(country) || "TN".equals(country))) {
            Locale locale = new Locale("ar", "EG");
            NumberFormat format = NumberFormat.getInstance(locale);
            String num = format.format(count);
            text.setText(num);
        } else {
            text.setText(String.valueOf(count));
        }
    }

    public final void applyItemDividerStyle(View divider) {
        // The new theme uses a 25dp transparent spacer with no margins. Otherwise the divider is a
        // 1dp gray line inset 12dp vertically and 24dp horizontally.
        if (ListItemStyle.getInstance().isNewTheme()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(25));
            params.topMargin = DensityUtil.dpToPx(0);
            params.bottomMargin = DensityUtil.dpToPx(0);
            divider.setLayoutParams(params);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(1));
            params.topMargin = DensityUtil.dpToPx(12);
            params.bottomMargin = DensityUtil.dpToPx(12);
            params.leftMargin = DensityUtil.dpToPx(24);
            params.rightMargin = DensityUtil.dpToPx(24);
            divider.setLayoutParams(params);
            divider.setBackgroundColor(
                    divider.getContext().getColor(R.color.os_gray_quinary_color));
        }
    }

    /**
     * name and account are not used; the URI depends only on groupId, so id 7 gives
     * Groups.CONTENT_URI with "/7" appended.
     */
    public final Uri buildGroupUri(long groupId, String name, String account) {

        Uri groupUri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId);
        return groupUri;
    }

    public Uri getGroupUri(int position) {
        GroupListItem groupItem = getItem(position);
        long groupId = groupItem.getGroupId();
        Uri groupUri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId);
        return groupUri;
    }

    @Override
    public GroupListItem getItem(int position) {
        // Indexes groups directly, so a null list (after clearGroups) or an out-of-range position
        // throws; getCount reports 0 for the null case.
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow a group across setGroups calls.
        return position;
    }

    public Uri getSelectedUri() {
        return groupUri;
    }

    /**
     * Clear resources used by this adapter.
     */
    public void clearGroups() {
        // The list is emptied before the reference is dropped, so any other holder of the same
        // list also sees it empty.
        if (groups != null) {
            groups.clear();
            groups = null;
        }
    }

    /**
     * Swaps the groups data.
     */
    public void setGroups(List groupList) {

        // A different old list is emptied in place before the new one is stored; passing the
        // current list again keeps its contents.
        if (this.groups != null && this.groups != groupList) {
            this.groups.clear();
        }
        this.groups = groupList;

        // 当之前的 URI 失效时，它们将被重置为第一项（如果存在）。否则，保留旧值。
        if (groupUri == null && (groups != null) && (groups.size() > 0)) {
            GroupListItem groupItem = getItem(0);
            if (groupItem != null) {
                long groupId = groupItem.getGroupId();

                // The first row is used as it is, so a header row at position 0 yields a URI
                // ending in -2147483648.
                groupUri =
                        ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (groups == null) ? 0 : groups.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupListItem item = getItem(position);
        GroupViewHolder holder;
        // Recycled rows carry the GroupViewHolder that was stored in their tag when they were
        // first inflated.
        if (convertView != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            View itemView = inflater.inflate(R.layout.os_group_list_item, parent, false);
            holder = new GroupViewHolder(itemView);
            itemView.setTag(holder);
            convertView = itemView;
        }

        // A null item returns the view without rebinding, so a recycled view keeps whatever its
        // last bind set.
        if (item == null) {
            return convertView;
        }
        long groupId = item.getGroupId();
        String accountName = item.getAccountName();
        String accountType = item.getAccountType();
        // Header row: a title of "divider" shows only the divider view, and any other title
        // is shown as the section title.
        if (groupId == -2147483648L) {
            holder.contentLayout.setVisibility(View.GONE);
            if ("divider".equals(item.getTitle())) {
                holder.titleView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                applyItemDividerStyle(holder.dividerView);
            } else {
                holder.dividerView.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setPaddingRelative(
                        ListItemStyle.getInstance().getListPadding(), 0, 0, 0);
                holder.titleView.setText(item.getTitle());
            }
            // Combined with isEnabled returning false, header rows take no clicks or press state.
            convertView.setEnabled(false);
        } else {
            // labelView is switched to RTL only when the default locale is RTL; nothing here
            // switches it back.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_RTL) {
                holder.labelView.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            // Both branches set every visibility and the enabled flag because a recycled
            // convertView may last have shown the other kind of row.
            convertView.setEnabled(true);
            holder.dividerView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.setBoundUri(buildGroupUri(groupId, accountName, accountType));
            holder.labelView.setText(item.getDisplayName());
            setGroupMemberCount(holder.memberCountView, item.getMemberCount()); // 显示成员数量
            holder.labelIcon.setImageResource(R.drawable.os_ic_label);
            ListItemStyle.getInstance().applyBackground(holder.contentLayout, item.getPriority());
        }
        return convertView;
    }

    public void setSelectedUri(Uri uri) {
        groupUri = uri;
    }

    @Override
    public boolean isEnabled(int position) {
        GroupListItem item = getItem(position);
        // Null items and header rows are not clickable.
        return (item != null) && (item.getGroupId() != -2147483648L);
    }

    /**
     * Looks up each row's child views once, at inflation, so getView does not repeat findViewById
     * on every bind.
     */
    public static class GroupViewHolder {

        public final View itemView;
        public final TextView titleView;
        public final LinearLayout contentLayout;
        public final TextView labelView;
        public final TextView memberCountView; // 用于显示成员数量的视图
        public ImageView labelIcon;
        public Uri boundUri;
        public View dividerView;

        public GroupViewHolder(View view) {
            itemView = view;
            titleView = (TextView) view.findViewById(R.id.group_title);
            contentLayout = (LinearLayout) view.findViewById(R.id.group_content);
            labelView = (TextView) view.findViewById(R.id.tv_label);
            memberCountView = (TextView) view.findViewById(R.id.group_member_count);
            labelIcon = (ImageView) view.findViewById(R.id.ic_lable);
            dividerView = view.findViewById(R.id.divider);
        }

        public void setBoundUri(Uri uri) {
            boundUri = uri;
        }
    }
}
