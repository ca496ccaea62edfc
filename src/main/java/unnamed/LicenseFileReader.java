package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a licence file shipped in the app's assets. */
public final class LicenseFileReader {
    private static final String TAG = "LicenseFileReader";

    private LicenseFileReader() {}

    /** The file's text, or null when the assets hold no such file. */
    public static String read(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            AppLogger.error(TAG, "no licence file " + fileName);
            return null;
        }
    }
}
