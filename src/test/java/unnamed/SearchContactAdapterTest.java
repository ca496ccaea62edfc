package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.BaseApplication;
import com.transsion.contactslib.search.cp2.SearchContactViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Result rows of the contact search: what a row shows and what a tap hands to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchContactAdapterTest {
    private String selectedNumber;
    private String selectedName;

    private final ContactSearchListener page = new ContactSearchListener() {
        @Override
        public void onContactSelected(String callNumber, int callDuration, String displayName,
                Uri uri, ImageView photo, long time) {
            selectedNumber = callNumber;
            selectedName = displayName;
        }

        @Override
        public void setSearchText(String query) {
        }
    };

    private SearchContactViewHolder bindFirstRow(String query, ContactCursor cursor) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        SearchContactAdapter adapter = new SearchContactAdapter(activity, page, null, false);
        adapter.setQuery(query);
        adapter.swapCursor(cursor);
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent,
                adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return (SearchContactViewHolder) holder;
    }

    @Test
    public void nameRowShowsNameAndTypedNumberAndTapOpensIt() {
        ContactCursor cursor = new ContactCursor(false);
        cursor.addContact(1, 11, 0, null, "0803 555 1234", "Alice Smith", 0, null, "a");
        SearchContactViewHolder row = bindFirstRow("ali", cursor);
        assertEquals("Alice Smith", row.primaryText.getText().toString());
        assertEquals("0803 555 1234", row.secondaryText.getText().toString());

        row.itemView.findViewById(R.id.ll_root).performClick();
        assertEquals("Alice Smith", selectedName);
        assertEquals("0803 555 1234", selectedNumber);
    }

    @Test
    public void digitsRowReadsTheDigitsLayout() {
        ContactCursor cursor = new ContactCursor(true);
        cursor.addContact(2, 12, 0, null, "+234 70 9999", "Bob Jones", 0, null, "b");
        SearchContactViewHolder row = bindFirstRow("709", cursor);
        assertEquals("Bob Jones", row.primaryText.getText().toString());
        assertEquals("+234 70 9999", row.number);
        assertEquals(12, row.contactId);
    }
}
