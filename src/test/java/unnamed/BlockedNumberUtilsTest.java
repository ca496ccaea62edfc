package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.QueryOnlyProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/** Blocking from the call log writes the number to the system block list, where calls are checked. */
@RunWith(RobolectricTestRunner.class)
public class BlockedNumberUtilsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void blockingStoresTheNumberInE164AndUnblockingRemovesBothForms() {
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        // The country falls back to the locale's (US) on a device without a SIM.
        assertTrue(BlockedNumberUtils.addBlockedNumber(context, "650 253 0000", null));
        List<ContentProviderOperation> ops = resolver.getContentProviderOperations(BlockedNumberContract.AUTHORITY);
        assertEquals(1, ops.size());
        assertTrue(ops.get(0).isInsert());
        assertEquals("+16502530000", ops.get(0).resolveValueBackReferences(new ContentProviderResult[0], 0)
                .getAsString(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER));

        assertTrue(BlockedNumberUtils.unblockNumber(context, "650 253 0000"));
        assertArrayEquals(new String[] {"6502530000", "+16502530000"},
                resolver.getDeleteStatements().get(0).getSelectionArgs());
    }

    @Test
    public void emptyNumbersAreNeverBlocked() {
        assertFalse(BlockedNumberUtils.addBlockedNumber(context, "", "name"));
        assertFalse(BlockedNumberUtils.unblockNumber(context, null));
        assertFalse(BlockedNumberUtils.isBlocked(context, null));
    }

    /** The block list as it answers an app that is not the default phone app. */
    public static class RefusingProvider extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            throw new SecurityException("not the default phone app");
        }
    }

    @Test
    public void blockingANamedNumberWithoutBlockingRightsReturnsFalse() {
        Robolectric.buildContentProvider(RefusingProvider.class).create(BlockedNumberContract.AUTHORITY);
        assertFalse(BlockedNumberUtils.addBlockedNumber(context, "650 253 0000", "Alice"));
    }

    @Test
    public void sipAddressesAreKeptAsTheyAre() {
        assertEquals("alice@example.com", BlockedNumberUtils.formatToE164("alice@example.com", "US"));
        assertEquals("", BlockedNumberUtils.formatToE164("12", "US"));
    }
}
