package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.contacts.R;

/** The third business-card page: the QR code beside the name, then the rows. */
public class ContactActionsView extends ContactCardLayout {

    public ContactActionsView(Context context, boolean largeText) {
        super(context, largeText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.os_contact_card_style2_layout;
    }

    @Override
    public View createItemView(int type, String content, String label) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.os_contact_card_style3_item, null);
        setTexts((TextView) view.findViewById(android.R.id.title), (TextView) view.findViewById(android.R.id.summary), content, label);
        return view;
    }
}
