package com.transsion.contacts.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.contacts.R;
import com.android.contacts.model.ContactInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torsario.base.BaseApplication;
import com.transsion.os9_0.share.ShareContactBusinessCardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ContactCardLayout;
import com.sh.smart.caller.QueryOnlyProvider;

/** My profile card (loaded from the profile in the contacts provider, saved as an image) and the business-card sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileCardTest {

    /** The contacts provider's profile data rows, in MyProfileUtils' projection. */
    public static class ProfileProvider extends QueryOnlyProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/profile/data")) {
                for (Object[] row : ROWS) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
    }

    /** The media store: an inserted image is a file written through openFile. */
    public static class MediaProvider extends ProfileProvider {
        static File dir;
        static int inserted;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted++;
            return uri.buildUpon().appendPath(String.valueOf(inserted)).build();
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment() + ".png"),
                    ParcelFileDescriptor.parseMode(mode));
        }
    }

    private static Object[] row(String value, int type, String mime, String label) {
        return new Object[]{"Ann Lee", value, type, mime, 0, null, "lookup-ann", label};
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void profileActionShowsCardsAndSavesTheCardImage() throws Exception {
        ProfileProvider.ROWS.clear();
        ProfileProvider.ROWS.add(row("Ann Lee", 0, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, null));
        ProfileProvider.ROWS.add(row("555-0101", Phone.TYPE_MOBILE, Phone.CONTENT_ITEM_TYPE, null));
        ProfileProvider.ROWS.add(row("555-0102", Phone.TYPE_CUSTOM, Phone.CONTENT_ITEM_TYPE, "Boat"));
        ProfileProvider.ROWS.add(row("555-0103", Phone.TYPE_HOME, Phone.CONTENT_ITEM_TYPE, null)); // third in a row: left out
        ProfileProvider.ROWS.add(row("ann@example.com", Email.TYPE_WORK, Email.CONTENT_ITEM_TYPE, null));
        Robolectric.setupContentProvider(ProfileProvider.class, ContactsContract.AUTHORITY);
        MediaProvider.dir = java.nio.file.Files.createTempDirectory("media").toFile();
        MediaProvider.inserted = 0;
        Robolectric.setupContentProvider(MediaProvider.class, "media");

        Intent intent = new Intent("com.transsion.contacts.action.MYPROFILE")
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName())
                .putExtra("my_profile_id", 7L);
        assertNotNull(ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, 0));
        intent.setClassName(ApplicationProvider.getApplicationContext(), MyProfileActivity.class.getName());
        ActivityController<MyProfileActivity> controller = Robolectric.buildActivity(MyProfileActivity.class, intent).setup();
        MyProfileActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager2);
        await(() -> pager.getAdapter() != null && ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);

        assertEquals(3, pager.getAdapter().getItemCount());
        ContactCardLayout card = (ContactCardLayout) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        assertEquals("Ann Lee", card.titleView.getText().toString());
        List<String> rows = texts(card.itemLayout, new ArrayList<>());
        assertEquals(List.of("555-0101", "Mobile", "555-0102", "Boat", "ann@example.com", "Work"), rows);
        assertNotNull(((BitmapDrawable) card.qrCodeView.getDrawable()).getBitmap());

        unnamed.ClickUtil.lastClickTime = 0; // an earlier test's tap may still hold the click guard
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the click guard's interval
        activity.findViewById(R.id.bt_save_button).performClick();
        await(() -> new File(MediaProvider.dir, "1.png").length() > 0);
    }

    @Test
    public void shareSheetCardCarriesTheContactInItsQrCode() throws Exception {
        ContactInfo.DataItemInfo phone = new ContactInfo.DataItemInfo();
        phone.setData("555-0199");
        phone.setMimeType(Phone.CONTENT_ITEM_TYPE);
        List<ContactInfo.DataItemInfo> items = new ArrayList<>();
        items.add(phone);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareContactBusinessCardDialog.class)
                .putExtra("contactInfo", new ContactInfo("Bo Chan", null, 0, null, items))
                .putExtra("phoneAndEmailCount", 1);
        ShareContactBusinessCardDialog sheet = Robolectric.buildActivity(ShareContactBusinessCardDialog.class, intent).setup().get();
        ViewPager2 pager = sheet.binding.viewPager;
        await(() -> ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);

        ContactCardLayout card = (ContactCardLayout) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        assertEquals("Phone", texts(card.itemLayout, new ArrayList<>()).get(1)); // no label: the default one
        Bitmap qr = ((BitmapDrawable) card.qrCodeView.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(text, text.contains("FN:Bo Chan") && text.contains("TEL:555-0199"));
    }
}
