/*
 * Adds an optional create-new-contact row at position 0 in front of the base contact list and
 * shifts every other row down by one. getCreateItemOffset is 1 only outside search mode when
 * showCreateContact is set. The count, item, view type, view, enabled and partition lookups add or
 * subtract that offset around their calls to the base adapter.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.contacts.R;
import com.android.contacts.list.BaseContactListAdapter;

public class CreateContactListAdapter extends BaseContactListAdapter {

    public boolean showCreateContact;

    public CreateContactListAdapter(Context context) {
        super(context);
    }

    public void setShowCreateContact(boolean showCreateContact) {
        this.showCreateContact = showCreateContact;
        // invalidate follows the flag change because the offset, and so every mapped position,
        // depends on it.
        invalidate();
    }

    @Override
    public int getCount() {
        return super.getCount() + getCreateItemOffset();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position - getCreateItemOffset());
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && getCreateItemOffset() > 0) {
            // The create row uses the extra view type added in getViewTypeCount, so it shares no
            // type with the base rows.
            return getViewTypeCount() - 1;
        }
        return super.getItemViewType(position - getCreateItemOffset());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0 && getCreateItemOffset() > 0) {
            return LayoutInflater.from(getContext()).inflate(R.layout.os_create_new_contact_item, null);
        }
        return super.getView(position - getCreateItemOffset(), convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public void bindView(View itemView, int partition, Cursor cursor, int position) {
        super.bindView(itemView, partition, cursor, position + getCreateItemOffset());
    }

    @Override
    public boolean isEnabled(int position) {
        return position < getCreateItemOffset() || super.isEnabled(position - getCreateItemOffset());
    }

    @Override
    public boolean hasCreateItem() {
        return (getCreateItemOffset() > 0);
    }

    @Override
    public int getPartitionForPosition(int position) {
        return super.getPartitionForPosition(position - getCreateItemOffset());
    }

    public final int getCreateItemOffset() {
        // Example: with the flag set outside search this is 1, so list position 3 maps to base
        // position 2; in search mode positions pass through unchanged.
        return !isSearchMode() && showCreateContact ?1 : 0;
    }
}
