/*
 * Supplies ContactCardLayout with the card layout to use and a row view for each title and text
 * pair.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.contacts.R;

public class ContactCardItemAdapter extends ContactCardLayout {
    public Context context;

    public ContactCardItemAdapter(Context context,boolean isLargeFont) {
        super(context, isLargeFont);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // A true largeText picks the normal layout; otherwise the limit layout is used.
        return largeText ? R.layout.os_contact_card_style4_normal_layout :
                R.layout.os_contact_card_style4_limit_layout;
    }

    @Override
    public View createItemView(int index,String title, String text) {
        // Inflated with a null parent, so the row gets layout params only once the card adds it to
        // a parent.
        View mView = LayoutInflater.from(context).inflate(R.layout.os_contact_card_style3_item, null);
        setTexts((TextView) mView.findViewById(android.R.id.title), (TextView) mView.findViewById(android.R.id.summary), title, text);
        return mView;
    }
}
