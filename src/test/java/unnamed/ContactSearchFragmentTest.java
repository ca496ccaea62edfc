package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.R;
import com.torsario.base.BaseApplication;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.DialerSearchBar;
import com.transsion.widgetslib.util.search.SearchAnimManager;
import com.transsion.widgetslib.widget.SearchBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The contact search page as the main screen opens it (tag "new_search_contact"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactSearchFragmentTest {

    public static class Host extends TransactionSafeActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.contact_search_fragment);
            setContentView(container);
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void typedNameShowsTheContactAndAnOpenedContactIsSavedToHistory() throws Exception {
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS);
        AppContextHolder.context = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(SearchContactLoaderTest.FakeContactsProvider.class,
                "com.android.contacts");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The list page binds its own search bar as the first page before it opens search.
        FrameLayout firstPage = new FrameLayout(host);
        SearchBar firstBar = new SearchBar(host);
        firstPage.addView(firstBar);
        SearchAnimManager.getInstance().setActionPolicy(0);
        SearchAnimManager.getInstance().bindFirstPage(firstBar, firstPage);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.contact_search_fragment,
                ContactSearchFragment.newInstance(), "new_search_contact").commitNow();
        ContactSearchFragment page = (ContactSearchFragment) host.getSupportFragmentManager()
                .findFragmentByTag("new_search_contact");

        ((DialerSearchBar) page.getView().findViewById(R.id.search_bar)).getEditText()
                .setText("ali");
        settle();
        RecyclerView results = page.getView().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());

        page.onContactSelected("0803 555 1234", 0, "Alice Smith", null, null, 0);
        settle();
        try (Cursor history = host.getContentResolver().query(SearchHistoryContract.CONTENT_URI,
                null, null, null, null)) {
            history.moveToFirst();
            assertEquals("Alice Smith", history.getString(history.getColumnIndex("query_detial")));
        }
    }
}
