package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;

import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.RawContactDeltaList;
import com.android.contacts.model.ValuesDelta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What merging copies from one contact's raw contacts into another's. */
@RunWith(RobolectricTestRunner.class)
public class ContactMergeUtilTest {

    private static RawContactDelta raw(String accountType, String... mimeAndData) {
        ContentValues account = new ContentValues();
        account.put(RawContacts.ACCOUNT_TYPE, accountType);
        RawContactDelta delta = new RawContactDelta(ValuesDelta.fromBefore(account));
        for (int i = 0; i < mimeAndData.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put("mimetype", mimeAndData[i]);
            row.put("data1", mimeAndData[i + 1]);
            delta.addEntry(ValuesDelta.fromBefore(row));
        }
        return delta;
    }

    private static RawContactDeltaList list(RawContactDelta delta) {
        RawContactDeltaList list = new RawContactDeltaList();
        list.add(delta);
        return list;
    }

    @Test
    public void phonesAreAppended_nicknameOnlyWhenMainHasNone() {
        RawContactDelta main = raw("Local Phone Account", Phone.CONTENT_ITEM_TYPE, "111",
                Nickname.CONTENT_ITEM_TYPE, "Ann");
        RawContactDelta other = raw("Local Phone Account", Phone.CONTENT_ITEM_TYPE, "222",
                Nickname.CONTENT_ITEM_TYPE, "Annie");

        ContactMergeUtil.mergeContacts(list(main), list(other));

        assertEquals(2, main.getMimeEntries(Phone.CONTENT_ITEM_TYPE).size());
        assertEquals("222", main.getMimeEntries(Phone.CONTENT_ITEM_TYPE).get(1).getAsString("data1"));
        assertEquals(1, main.getMimeEntries(Nickname.CONTENT_ITEM_TYPE).size());
    }

    @Test
    public void googleGroups_winOverLocalOnes_andAreNotMixedIn() {
        RawContactDelta google = raw("com.google", GroupMembership.CONTENT_ITEM_TYPE, "7");
        RawContactDelta local = raw("Local Phone Account", GroupMembership.CONTENT_ITEM_TYPE, "3");
        ContactMergeUtil.mergeContacts(list(google), list(local));
        assertEquals(1, google.getMimeEntries(GroupMembership.CONTENT_ITEM_TYPE).size());

        RawContactDelta localMain = raw("Local Phone Account", GroupMembership.CONTENT_ITEM_TYPE, "3");
        ContactMergeUtil.mergeContacts(list(localMain),
                list(raw("com.google", GroupMembership.CONTENT_ITEM_TYPE, "7")));
        assertEquals("7", localMain.getMimeEntries(GroupMembership.CONTENT_ITEM_TYPE).get(0).getAsString("data1"));
        assertEquals(1, localMain.getMimeEntries(GroupMembership.CONTENT_ITEM_TYPE).size());
    }

    @Test
    public void nullSide_isNotMerged() {
        assertFalse(ContactMergeUtil.mergeContacts(null, new RawContactDeltaList()));
    }
}
