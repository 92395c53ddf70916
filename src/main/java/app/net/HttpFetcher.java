/*
 * Implements Fetcher with the platform HttpURLConnection: the string is parsed into a URL, a GET
 * connection is opened and connected, and the live connection is handed to HttpUrlResponse.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpFetcher implements Fetcher {
    @Override
    @NonNull
    public HttpResponse fetch(@NonNull String urlString) throws IOException {
        // An unparsable string throws MalformedURLException, which is an IOException.
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.connect();
        return new HttpUrlResponse(conn);
    }
}
