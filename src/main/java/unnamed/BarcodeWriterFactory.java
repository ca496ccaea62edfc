/*
 * Chooses a barcode writer for the requested BarcodeFormat and returns that writer's BitMatrix as
 * is. Each call builds a new writer, so nothing is kept between calls. encodeDefault takes the
 * same path with no hints.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

public final class BarcodeWriterFactory implements BarcodeEncoder {

    @Override
    public BitMatrix encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // A null format throws NullPointerException at this switch. A format with no case below
        // reaches default and throws IllegalArgumentException, not WriterException.
        switch (format) {
            case EAN_8:
                return new Ean8Writer().encode(content, format, width, height, hints);
            case UPC_E:
                return new UpcEWriter().encode(content, format, width, height, hints);
            case EAN_13:
                return new Ean13Writer().encode(content, format, width, height, hints);
            case UPC_A:
                return new UpcAWriter().encode(content, format, width, height, hints);
            case QR_CODE:
                return new QrCodeWriter().encode(content, format, width, height, hints);
            case CODE_39:
                return new Code39Writer().encode(content, format, width, height, hints);
            case CODE_93:
                return new Code93Writer().encode(content, format, width, height, hints);
            case CODE_128:
                // Code128Writer comes from the ZXing library; the other cases use writers from
                // this package.
                return new Code128Writer().encode(content, format, width, height, hints);
            case ITF:
                return new ItfWriter().encode(content, format, width, height, hints);
            case PDF_417:
                return new Pdf417Writer().encode(content, format, width, height, hints);
            case CODABAR:
                return new CodabarWriter().encode(content, format, width, height, hints);
            case DATA_MATRIX:
                return new DataMatrixWriter().encode(content, format, width, height, hints);
            case AZTEC:
                return new AztecWriter().encode(content, format, width, height, hints);
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
    }

    /**
     * Passes null hints, so the chosen writer gets no EncodeHintType map.
     */
    public BitMatrix encodeDefault(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }
}
