/*
 * Wraps an HttpURLConnection as an HttpResponse. Success is judged from the status code, error()
 * builds a readable failure message, and close() disconnects.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The response of an HttpURLConnection; closing it disconnects the connection.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpUrlResponse implements HttpResponse {

    @NonNull
    private final HttpURLConnection connection;

    public HttpUrlResponse(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean isSuccessful() {
        try {
            // Integer division keeps only the status class. 204 / 100 is 2, so it counts as a
            // success, while 302 gives 3 and the -1 returned for a non-HTTP reply gives 0.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // An I/O failure while reading the status counts as unsuccessful instead of being
            // thrown.
            return false;
        }
    }

    @NonNull
    @Override
    public InputStream getInputStream() throws IOException {
        // For error statuses HttpURLConnection throws here instead of returning a stream, so
        // callers should check isSuccessful first.
        return connection.getInputStream();
    }

    @Nullable
    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    @Nullable
    @Override
    public String error() {
        // Null on success; otherwise the URL and status, or the exception's message if reading the
        // status fails again.
        try {
            return isSuccessful() ? null
                    : "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
