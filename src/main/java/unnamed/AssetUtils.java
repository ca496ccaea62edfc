package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** Copies files out of the app's assets. */
public class AssetUtils {

    /** Copies the asset to the given path, replacing the file there; false when it can't be read or written. */
    public static boolean copyAsset(Context context, String assetName, String path) {
        try (InputStream in = context.getAssets().open(assetName);
                OutputStream out = new FileOutputStream(path)) {
            ByteStreamsKt.copyTo(in, out, 8192);
            return true;
        } catch (IOException e) {
            AppLogger.error("AssetUtils", "copyAsset " + assetName + " failed: " + e);
            return false;
        }
    }
}
