package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** QR code bitmaps (ZXing). */
public final class QrCodes {
    private QrCodes() {
    }

    /**
     * Encodes text as a black-on-white QR code of the given size; a logo, if given, is drawn in the
     * middle at a fifth of the width. With noMargin the quiet zone is left out. Null on failure.
     */
    public static Bitmap generateQrCode(String text, int width, int height, Bitmap logo, boolean noMargin) {
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                int size = width / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
                Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(mutable).drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
                bitmap = mutable;
            }
            return bitmap;
        } catch (WriterException e) {
            SwitchableLogger.error("QrCodes", "generateQrCode: " + e);
            return null;
        }
    }
}
