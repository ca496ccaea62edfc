/*
 * Helpers for the "my profile" screen, whose card pages sit in a ViewPager2. They supply the
 * profile data projection, find the current page's view and label entries by mimetype. They also
 * start ProfileLoadTask on a background thread, capture the current page as a bitmap to save to
 * MediaStore or share, load the profile photo through ImageLoader with a gray fallback, and give
 * views a white rounded background. Saving and sharing capture the bitmap on the calling thread;
 * the background step only hands it on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.contacts.R;
import com.android.contacts.model.ContactInfo;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.contacts.widget.Vp2IndicatorView;

public class MyProfileUtils {

    /**
     * ProfileLoadTask reads these columns by index: 0 name, 1 value, 2 type, 3 mimetype, 4 photo
     * id, 5 photo URI, 6 lookup key, 7 custom label. Reordering them breaks that reader.
     */
    public static  final String[] PROJECTION = new String[] {
            "display_name",
            "data1",
            "data2",
            "mimetype",
            "photo_id",
            "photo_uri",
            "lookup",
            "data3"
    };

    /**
     * Returns the shared array itself, not a copy.
     */
    public static String[] getProjection(){
        return PROJECTION;
    }

    public static View getCurrentPageView(ViewPager2 mViewPager2){
        return findCurrentPageView(mViewPager2);
    }

    /**
     * get current Page View
     * @return view
     */
    public static View findCurrentPageView(ViewPager2 mViewPager2){
        // ViewPager2 keeps its pages in a RecyclerView as its first child. The current item index
        // is used to find that RecyclerView's view holder for the page. The result is null when the
        // first child is not a RecyclerView or the page is not laid out.
        View mRecyclerView = mViewPager2.getChildAt(0);
        if (mRecyclerView instanceof RecyclerView) {
            int position = mViewPager2.getCurrentItem();
            RecyclerView.ViewHolder holder = ((RecyclerView) mRecyclerView).findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        } else {
            return null;
        }
    }

    /**
     * Email rows get the email header and phone rows the phone header. Anything else, including a
     * missing DataKind, gets the empty string, and null data is logged and also gives the empty
     * string.
     */
    public static String getDefaultLabel(CardData data, Context context) {
        String mimetype = null;
        if ((data == null)) {
            SwitchableLogger.error("MyProfileUtils", "getDefaultLabel: entry is null.");
            return "";
        }

        DataKind dataKind = data.getDataKind();
        mimetype = (dataKind == null) ? null : dataKind.getMimeType();
        if (Email.CONTENT_ITEM_TYPE.equals(mimetype)) {
            return context.getResources().getString(R.string.header_email_entry);
        } else if (Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
            return context.getResources().getString(R.string.header_phone_entry);
        } else {
            return "";
        }
    }

    public static void loadProfile(Context mContext, long profileID, ViewPager2 mViewPager2, Vp2IndicatorView mIndicatorView,int position) {
        // The task carries the pager, the page position and the indicator so that its onSuccess
        // can build the pages.
        ThreadUtils.execute(new ProfileLoadTask(mContext, profileID, mViewPager2, position, mIndicatorView));
    }

    public static void saveProfileImage(final Context mContext, ViewPager2 mViewPager2) {
            // The page is captured on the calling thread. The MediaStore insert and the toast run in
            // onSuccess.
            final Bitmap pageBitmap = ViewDisplayUtils.captureViewBitmap(getCurrentPageView(mViewPager2));
            // doInBackground just returns the bitmap captured above.
            ThreadUtils.execute(new ThreadUtils.SimpleTask<Bitmap>() {

                @Nullable
                @Override
                public Bitmap doInBackground() throws Throwable {
                    return pageBitmap;
                }

                @Override
                public void onSuccess(@Nullable Bitmap bitmap) {
                    // A null bitmap ends here, with nothing saved and no toast.
                    if (bitmap == null) {
                        return;
                    }
                    String path = ViewDisplayUtils.insertImageToMediaStore(mContext.getContentResolver(), bitmap, null, null);
                    // The toast appears only when the insert returned a path.
                    if (!TextUtils.isEmpty(path)) {
                        Toast.makeText(mContext, R.string.os_save_successed, Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    public static void loadProfilePhoto(Context mContext, ContactInfo mContactInfo, ImageView image) {
        // Without contact info, the default gray drawable is shown.
        if (mContactInfo == null) {
            image.setImageResource(R.drawable.contact_detail_photo_default_gray_profiler);
        } else {
            ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest(mContactInfo.getDisplayName(),
                    mContactInfo.getLookupKey(), 1, true);
            // A photo URI is preferred over a photo id; when the load falls back,
            // applyDefaultImage picks the hios drawable under the new theme and the default one
            // otherwise.
            if (null != mContactInfo.getPhotoUri()) {
                ImageLoader.getInstance(mContext).loadPhotoByUri(image, mContactInfo.getPhotoUri() == null ? null :
                                mContactInfo.getPhotoUri(), -1, false, true,
                        imageRequest, new ImageLoader.ImageLoadListener() {
                            @Override
                            public void applyDefaultImage(ImageView imageView, int extent, boolean darkTheme, ImageLoader.ImageRequest imageRequest) {
                                boolean isNewTheme = ListItemStyle.getInstance().isNewTheme();
                                imageView.setImageResource(isNewTheme ? R.drawable.contact_detail_photo_hios_gray_profiler : R.drawable.contact_detail_photo_default_gray_profiler);
                            }
                        });

            } else if (mContactInfo.getPhotoId() > -1) {
                ImageLoader.getInstance(mContext).loadPhotoById(image, mContactInfo.getPhotoId(), false,
                        true, imageRequest, new ImageLoader.ImageLoadListener() {
                            @Override
                            public void applyDefaultImage(ImageView imageView, int extent, boolean darkTheme, ImageLoader.ImageRequest imageRequest) {
                                boolean isNewTheme = ListItemStyle.getInstance().isNewTheme();
                                imageView.setImageResource(isNewTheme ? R.drawable.contact_detail_photo_hios_gray_profiler : R.drawable.contact_detail_photo_default_gray_profiler);
                            }
                        });
            } else {
                image.setImageResource(R.drawable.contact_detail_photo_default_gray_profiler);
            }

        }
    }

    public static void setRoundedBackground(View view, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The radius is given in dp and converted to pixels.
        shape.setCornerRadius(DensityUtil.dpToPx(radius));
        shape.setColor(Color.WHITE);
        view.setBackground(shape);
    }

    /**
     * Captures the current page like saveProfileImage, stores it in MediaStore, and shares the
     * stored image.
     */
    public static void shareProfileImage(final Context context, ViewPager2 mViewPager2) {
        final Bitmap pageBitmap = ViewDisplayUtils.captureViewBitmap(getCurrentPageView(mViewPager2));
        ThreadUtils.execute(new ThreadUtils.SimpleTask<Bitmap>() {

            @Nullable
            @Override
            public Bitmap doInBackground() {
                return pageBitmap;
            }

            @Override
            public void onSuccess(@Nullable Bitmap bitmap) {
                String path = ViewDisplayUtils.insertImageToMediaStore(context.getContentResolver(), bitmap, null, null);
                AppLogger.e("MyProfileUtils", "shareImage:" + path);
                // The stored path is parsed as a Uri and sent as EXTRA_STREAM of an image/jpeg
                // ACTION_SEND chooser; when there is no path, nothing is shared.
                if (!TextUtils.isEmpty(path)) {
                    Uri uri = Uri.parse(path);
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(shareIntent, "share"));
                }

            }
        });
    }
}
