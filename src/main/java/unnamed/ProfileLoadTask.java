/*
 * A background task that reads the device owner's profile data rows from the Contacts provider
 * into a ContactInfo, then fills a ViewPager2 of profile cards on success. doInBackground queries
 * the profile data with MyProfileUtils' projection, skips name and note rows and caps runs of
 * phone and email rows. The name, photo and lookup key come from the last row read. onSuccess
 * counts entries that have data, sets a ContactAdapter, jumps to the saved page and registers
 * ProfilePageChangeListener. When the context is an Activity it sizes the pager and its padding by
 * orientation and entry count, then links the indicator.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Profile;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.contacts.model.ContactInfo;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.contacts.widget.Vp2IndicatorView;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.ArrayList;
import java.util.List;

public class ProfileLoadTask extends ThreadUtils.Task<ContactInfo> {

    /**
     * context and pager are public because ProfilePageChangeListener reads them.
     */
    public final long profileId;
    public final Context context;
    public final ViewPager2 pager;
    public final int position;
    public final Vp2IndicatorView indicatorView;

    public ProfileLoadTask(Context context, long profileID, ViewPager2 pager, int position, Vp2IndicatorView indicatorView) {
        this.context = context;
        this.profileId = profileID;
        this.pager = pager;
        this.position = position;
        this.indicatorView = indicatorView;
    }

    @SuppressLint("Range")
    @Override
    @Nullable
    public ContactInfo doInBackground() throws Throwable {
        // The profile's data directory: Profile.CONTENT_URI with the data path segment appended.
        Uri profileUri = Profile.CONTENT_URI.buildUpon().appendPath(
                Contacts.Data.CONTENT_DIRECTORY).build();

        Cursor cursor = context.getContentResolver()
                .query(profileUri, MyProfileUtils.getProjection(), null, null, null);
        ArrayList<ContactInfo.DataItemInfo> vals = new ArrayList<>();

        String displayName = null;
        String photoThumUri = null;
        String lookupKey = null;
        int photoId = 0;
        int phoneType = 0;
        int emailType = 0;
        try {
        // A null cursor gives an empty item list and a ContactInfo with a zero photo id and null
        // name, lookup key and photo URI.
        while (cursor != null && cursor.moveToNext()) {
            ContactInfo.DataItemInfo itemInfo = new ContactInfo.DataItemInfo();
            // Name, photo and lookup key are overwritten on every row, so the last row's values
            // win.
            displayName = cursor.getString(0);
            String value = cursor.getString(1);
            int type = cursor.getInt(2);
            String mimeType = cursor.getString(3);
            photoId = cursor.getInt(4);
            photoThumUri = cursor.getString(5);
            lookupKey = cursor.getString(6);
            String label = cursor.getString(7);

            if (mimeType.equals(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    || mimeType.equals(CommonDataKinds.Note.CONTENT_ITEM_TYPE)) {
                continue;
            }

            // count consecutive phone / email rows, keeping at most two in a row
            if (TextUtils.equals(mimeType, Phone.CONTENT_ITEM_TYPE)) {
                phoneType++;
                emailType = 0;
            }
            if (TextUtils.equals(mimeType, Email.CONTENT_ITEM_TYPE)) {
                emailType++;
                phoneType = 0;
            }

            // Example: phone, phone, phone, email, phone keeps the first two phones, skips the
            // third, keeps the email (which resets the phone count) and keeps the last phone.
            // Other mimetypes reset neither count, so phone, address, phone, phone skips the final
            // phone.
            if (phoneType > 2 || emailType > 2) {
                continue;
            }

            itemInfo.setData(value);
            if (TextUtils.equals(mimeType, Phone.CONTENT_ITEM_TYPE)) {
                // An empty custom label falls back to the localized label for the row's type, for
                // example TYPE_MOBILE.
                if (TextUtils.isEmpty(label)) {
                    label = context.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(type));
                }
                itemInfo.setLabel(label);
            } else if (TextUtils.equals(mimeType, Email.CONTENT_ITEM_TYPE)) {
                if (TextUtils.isEmpty(label)) {
                    label = context.getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(type));
                }
                itemInfo.setLabel(label);
            }
            // Rows that are neither phone nor email keep their value and mimetype but get no
            // label.
            itemInfo.setMimeType(mimeType);
            vals.add(itemInfo);
        }
        } finally {
            // The cursor is closed even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setContactId(profileId);
        contactInfo.setDataItems(vals);
        contactInfo.setPhotoId(photoId);
        contactInfo.setLookupKey(lookupKey);
        contactInfo.setDisplayName(displayName);
        // The photo URI is parsed only when the column held a value.
        contactInfo.setPhotoUri(photoThumUri != null ? Uri.parse(photoThumUri) : null);
        return contactInfo;
    }

    @Override
    public void onSuccess(@Nullable ContactInfo contactInfo) {
        List<ContactInfo.DataItemInfo> data = contactInfo.getDataItems();
        int itemNum = 0;
        if (data != null) {
            // Entries with empty data are not counted; the count goes to the adapter and also
            // selects the spacing below.
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty(data.get(i).getData())) {
                    itemNum++;
                }
            }
        }

        ContactAdapter contactAdapter = new ContactAdapter(context, contactInfo, itemNum);
        pager.setAdapter(contactAdapter);
        // Passing false jumps straight to the saved page with no scroll animation.
        pager.setCurrentItem(position, false);

        // ViewPager2's first child is its internal RecyclerView, which receives the padding below.
        RecyclerView mRecyclerView = (RecyclerView) pager.getChildAt(0);
        pager.registerOnPageChangeCallback(new ProfilePageChangeListener(this));

        OverScrollDecorHelper.setUpOverScroll(pager);

        // Example: portrait with 2 entries gives a 44dp margin and 57dp padding; with 5 entries,
        // 54dp and 67dp. The height is 484dp in portrait and 394dp in landscape.
        boolean isLessThree = itemNum < 3;
        if(context instanceof Activity) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pager.getLayoutParams();
            int pageMargin, pagePadding;
            if (DeviceUtil.isLandscape((Activity) context)) {
                pageMargin = DensityUtil.dpToPx(isLessThree ? 73f : 83f);
                pagePadding = DensityUtil.dpToPx(isLessThree ? 85f : 95f);
                params.height = DensityUtil.dpToPx(394f);
            } else {
                pageMargin = DensityUtil.dpToPx(isLessThree ? 44f : 54f);
                pagePadding = DensityUtil.dpToPx(isLessThree ? 57f : 67f);
                params.height = DensityUtil.dpToPx(484f);
            }

            pager.setLayoutParams(params);
            pager.setPageTransformer(new MarginPageTransformer(pageMargin));
            // One page is kept alive on each side of the current page.
            pager.setOffscreenPageLimit(1);
            if (mRecyclerView != null) {
                // The top padding is 65dp in portrait or 17dp in landscape on full-screen
                // displays, and 60dp or 12dp otherwise.
                int topPadding = DimenUtils.isFullScreenDisplay() ?
                        DensityUtil.dpToPx(DeviceUtil.isLandscape((Activity) context) ? 17f : 65f)
                        : DensityUtil.dpToPx(DeviceUtil.isLandscape((Activity) context) ? 12f : 60f);
                // Horizontal padding with clipping turned off leaves the neighbouring pages
                // visible at the edges.
                mRecyclerView.setPadding(pagePadding, topPadding, pagePadding, 0);
                mRecyclerView.setClipToPadding(false);
            }
        }
        indicatorView.setupWithViewPager(pager);
    }

    /**
     * Cancelling leaves the pager untouched.
     */
    @Override
    public void onCancel() {

    }

    /**
     * A failure is ignored, so the pager stays empty.
     */
    @Override
    public void onFail(Throwable th) {

    }
}
