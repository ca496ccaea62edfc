/*
 * Adapts an HttpURLConnection to FetchResult. The body stream, content type and success flag come
 * straight from the connection, and a failed request becomes a message built from the URL, the
 * status code and the error body. close disconnects the connection, so read nothing from it
 * afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpResponse implements FetchResult {
    @NonNull
    public final HttpURLConnection connection;

    public HttpResponse(@NonNull HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String readErrorBody(HttpURLConnection httpURLConnection) throws IOException {
        // The reader is closed in finally, and a failure while closing is ignored so it cannot
        // replace the read result. Each line gets a trailing newline, so two lines a and b give a,
        // newline, b, newline.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder builder = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    builder.append(readLine);
                    builder.append('\n');
                } else {
                    break;
                }
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return builder.toString();
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }

    @Override
    @Nullable
    public String contentType() {
        return this.connection.getContentType();
    }

    /**
     * HttpURLConnection.getInputStream throws for error statuses, so check isSuccessful before
     * reading the body.
     */
    @Override
    @NonNull
    public InputStream bodyStream() throws IOException {
        return this.connection.getInputStream();
    }

    @Override
    public boolean isSuccessful() {
        try {
            // Integer division keeps only the status class: 204 gives 2 and succeeds, while 304
            // gives 3 and fails. An IOException while reading the code also counts as failure.
            if (this.connection.getResponseCode() / 100 == 2) {
                return true;
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    @Nullable
    public String errorMessage() {
        try {
            if (isSuccessful()) {
                return null;
            }
            return "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n" + readErrorBody(this.connection);
        } catch (IOException e) {
            LibraryLogger.log("get error failed ", e);
            return e.getMessage();
        }
    }
}
