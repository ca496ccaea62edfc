/*
 * Helpers for decoding MIME content: unfolding and decoding header text, pulling parameters out of
 * header values, matching wildcards and decoding bodies by their transfer encoding. decodeBody
 * uses decodeTransferEncoding, which reads the leading field of the encoding with
 * getHeaderParameter, and getHeaderParameter unfolds the header first. decodeHeader chains unfold
 * and decodeEncodedWords, so null input stays null.
 */
package unnamed;

import android.util.Base64DataException;
import android.util.Base64InputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.james.mime4j.codec.DecodeMonitor;
import org.apache.james.mime4j.codec.DecoderUtil;
import org.apache.james.mime4j.codec.QuotedPrintableInputStream;

public class MimeUtil {
    /**
     * Matches a single CR or LF character; unfold deletes each match.
     */
    public static final Pattern CRLF_PATTERN = Pattern.compile("\r|\n");

    public static String decodeEncodedWords(String text) {
        if (text == null) {
            return null;
        }
        return DecoderUtil.decodeEncodedWords(text, DecodeMonitor.STRICT);
    }

    public static Body decodeBody(InputStream inputStream, String encoding) throws IOException {
        InputStream decodedStream = decodeTransferEncoding(inputStream, encoding);
        WritableBody body = new WritableBody();
        OutputStream outputStream = body.getOutputStream();
        try {
            // Reads the decoded stream fully into the body's output stream, which is closed even
            // when copying throws.
            IoUtils.copy(decodedStream, outputStream);
        } catch (Base64DataException ignored) {
            // keep whatever was decoded before the malformed base64 data
        } finally {
            outputStream.close();
        }
        return body;
    }

    public static String getHeaderParameter(String header, String name) {
        if (header == null) {
            return null;
        }
        // Unfolding first joins folded continuation lines before splitting on semicolons, e.g.
        // 'text/plain; charset="utf-8"' splits into 'text/plain' and ' charset="utf-8"'.
        String[] parts = unfold(header).split(";");
        // A null name selects the value before the first semicolon, 'text/plain' in the example.
        if (name == null) {
            return parts[0].trim();
        }
        String lowerName = name.toLowerCase();
        for (String part : parts) {
            // Matching is a case-insensitive prefix test and the first matching part wins, so
            // asking the example for 'CHARSET' returns utf-8 with its surrounding quotes stripped.
            if (part.trim().toLowerCase().startsWith(lowerName)) {
                String[] nameValue = part.split("=", 2);
                // A matching part without '=' ends the search with null instead of trying later
                // parts.
                if (nameValue.length < 2) {
                    return null;
                }
                String value = nameValue[1].trim();
                return (value.startsWith("\"") && value.endsWith("\"")) ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    public static InputStream decodeTransferEncoding(InputStream inputStream, String encoding) {
        // Only the leading field of the encoding value counts, compared ignoring case; a null
        // encoding or any other value returns the input stream unchanged.
        String headerParameter = encoding != null ? getHeaderParameter(encoding, null) : null;
        // Flag 0 is android.util.Base64.DEFAULT.
        return "quoted-printable".equalsIgnoreCase(headerParameter) ? new QuotedPrintableInputStream(inputStream) : "base64".equalsIgnoreCase(headerParameter) ? new Base64InputStream(inputStream, 0) : inputStream;
    }

    public static boolean matchesWildcard(String value, String wildcard) {
        // only '*' is a wildcard, every other character matches literally
        return Pattern.compile(Pattern.quote(wildcard).replace("*", "\\E.*\\Q"), 2).matcher(value).matches();
    }

    public static String unfold(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = CRLF_PATTERN.matcher(text);
        // When no line break is present, the original string is returned as is.
        if (matcher.find()) {
            matcher.reset();
            return matcher.replaceAll("");
        }
        return text;
    }

    public static String decodeHeader(String text) {
        return decodeEncodedWords(unfold(text));
    }
}
