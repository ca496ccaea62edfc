package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.torvavo.platform.PlatformSelector;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CallShowsUtils {
    public static final Uri hithemeVideoUri = Uri.parse("content://com.transsion.hitheme.VsUsingProvider/vsinfo");
    public static final Uri xthemeVideoUri = Uri.parse("content://com.transsion.xtheme.VsUsingProvider/vsinfo");
    public static final Uri itelVideoUri = Uri.parse("content://com.transsion.xtheme.itel.VsUsingProvider/vsinfo");
    public static String videoPath;
    public static String localeVideoPath;
    public static boolean isSpecialOs;

    /**
     * Maps each character of allowedChars to itself, and is filled once in the static block below.
     */
    public static final Map<String, String> validChars = new HashMap<>();

    static {
        // True only when osType is 1, the same value for which getVideoUri returns xthemeVideoUri.
        isSpecialOs = PlatformSelector.osType == 1;

        final String allowedChars = "abcdefghijklmnopqrstuvwxyz_1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ./\\()";

        if (!TextUtils.isEmpty(allowedChars)) {
            for (int i = 0, l = allowedChars.length(); i < l; i++) {
                final String c = String.valueOf(allowedChars.charAt(i));
                validChars.put(c, c);
            }
        }
    }

    /**
     *
     * @return true if the video path is set and the file exists
     */
    public static boolean videoFileExists() {
        try {
            if (!TextUtils.isEmpty(videoPath)) {
                DefaultTagLogger.log("CallShowsUtils.checkIfFileExist", ",videoPath = " + videoPath + " boomcolorpath:" + localeVideoPath);
                // Writes the resolved form back into the shared field, so getVideoPath afterwards
                // returns the storage path rather than the content uri.
                videoPath = resolveVideoPath(videoPath);
                File f = new File(videoPath);
                return f.exists();
            }
        } catch (Exception e) {
            // Any exception here, including one thrown inside resolveVideoPath, ends in a false
            // result.
            e.printStackTrace();
        }
        return false;
    }

    public static String resolveVideoPath(String videoPath) {
        if (videoPath.startsWith("content://")) {
            String videoPathDecoded = URLDecoder.decode(videoPath);
            String[] split = videoPathDecoded.split(":");
            String rootPath = "/storage/emulated/0/";
            return rootPath + split[3];
        }
        return videoPath;
    }

    public static String getVideoPath() {
        return videoPath;
    }

    public static Uri getVideoUri() {
        int osType = PlatformSelector.osType;
        // osType 0 selects hithemeVideoUri, 1 selects xthemeVideoUri, and every other value keeps
        // itelVideoUri.
        Uri mVideoUri = itelVideoUri;
        if (osType == 0) {
            mVideoUri = hithemeVideoUri;
        } else if (osType == 1) {
            mVideoUri = xthemeVideoUri;
        }
        return mVideoUri;
    }

    public static boolean isVideoShowOn(Context mContext) {
        if (null == mContext) {
            return false;
        }
        // Cleared first so that a failed query or an empty cursor leaves null, which
        // videoFileExists treats as false.
        videoPath = null;
        Uri videoUri = getVideoUri();
        Cursor cr = null;
        try {
            // Query the path of the video in use
            cr = mContext.getContentResolver().query(videoUri, null, null, null, null);
            if (cr != null) {
                // Each row overwrites the path, so the last row's value is the one kept.
                while (cr.moveToNext()) {
                    videoPath = cr.getString(cr.getColumnIndex("video_used_video_path"));
                }
            }
        } catch (Exception ex) {
            DefaultTagLogger.logError("CallShowsUtils.isVideoShowOnAndQueryPath", "Exception: " + ex.toString());
        } finally {
            if (cr != null) {
                cr.close();
            }
        }

        // When this check holds, a non-null locale path replaces the provider value, and a null
        // one leaves it as is.
        if (AppInfo.isFeatureDisabledByDefault()) {
            localeVideoPath = CallShowManager.get().getLocaleVideoPath(mContext);
            DefaultTagLogger.log("CallShowUtils", "videoPath:" + videoPath + " localeVideoPath:" + localeVideoPath);
            if (null != localeVideoPath) {
                videoPath = localeVideoPath;
            }
        }
        if (!videoFileExists()) {
            DefaultTagLogger.log("CallShowsUtils.getVideoShowPath", "file not exists!");
            return false;
        }
        return true;
    }

    public static Uri queryContactPhotoUri(Context mContext, String mLookupKey) {
        // A null or empty lookup key returns null without querying the resolver.
        if (TextUtils.isEmpty(mLookupKey)) {
            return null;
        }
        Uri photoUri = null;
        Uri contactUri = ContactUriUtils.getContactUri(mLookupKey);
        String[] contact = new String[]{"photo_uri"};
        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(contactUri, contact, null, null, null);
            // Only the first row is read, and a null column value leaves photoUri null.
            if (cursor != null && cursor.moveToFirst()) {
                int photoUri_index = cursor.getColumnIndex("photo_uri");
                if (photoUri_index != -1 && cursor.getString(photoUri_index) != null) {
                    String photo_uri_str = cursor.getString(photoUri_index);
                    photoUri = Uri.parse(photo_uri_str);
                } else {
                    DefaultTagLogger.log("CallShowsUtils", "photo uri is null");
                }
            }
        } catch (Exception ex) {
            // Returns the value held so far, and the finally block still closes the cursor and
            // logs.
            return photoUri;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DefaultTagLogger.log("queryContactPhotoUri", ",photoUri = " + photoUri);
        }
        return photoUri;
    }
}
