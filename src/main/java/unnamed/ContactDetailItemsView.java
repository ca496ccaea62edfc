package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.contacts.R;

import java.util.List;

/**
 * One group of the contact detail's entries (DetailAdapter's ITEM_CONTACT_ENTITIES row): a row
 * per CardData, bound like a single card row. An entry the screen added itself (a custom entry)
 * runs its own click. Compact shows only the first entry.
 */
public class ContactDetailItemsView extends LinearLayout {
    private DetailItemListener listener;

    public ContactDetailItemsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContactDetailItemListener(DetailItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CardData> items, boolean compact) {
        removeAllViews();
        if (items == null) {
            return;
        }
        int count = compact ? Math.min(1, items.size()) : items.size();
        for (int i = 0; i < count; i++) {
            CardData item = items.get(i);
            ViewGroup row = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.contact_item_detail_info, this, false);
            DetailBasicInfoItemHelper helper = new DetailBasicInfoItemHelper(row);
            helper.setListener(listener);
            helper.bind(item);
            if (item.isCustomEntry() && item.getOnEntryClick() != null) {
                View.OnClickListener click = item.getOnEntryClick();
                row.setOnClickListener(click);
            }
            addView(row);
        }
    }
}
