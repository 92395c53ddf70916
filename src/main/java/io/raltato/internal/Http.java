/*
 * Sends HTTP requests with HttpURLConnection on a new thread per call and reports the outcome
 * through a callback. request tags each call with a random request-id header and starts the
 * thread. executeRequest then sets up the connection, writes the optional body, reads the whole
 * response and fills an HttpResponse. Every HTTP status, error codes included, goes to onSuccess
 * with its status code, while onFailure only sees exceptions. Both callbacks run on the worker
 * thread, not on the caller's.
 */
package io.raltato.internal;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class Http {
    /**
     * Plain holder filled by executeRequest; body is never null there, and it is an empty array
     * when the server sends no body.
     */
    public static class HttpResponse{
        public byte[] body;
        public Map<String, List<String>> headers;
        public String message;
        public int statusCode;
    }
    public interface ResponseCallback {
        void onFailure(@Nullable Exception exception);
        void onSuccess(HttpResponse response);
    }


    private void setHeader(HttpURLConnection connection, String key, String value){
        connection.setRequestProperty(key, value);
    }

    /**
     * Copies the stream in chunks of up to 65535 bytes until read returns -1, so a 100000-byte
     * body needs at least two reads; closing the stream is left to the caller.
     */
    private static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[65535];
        int readLen;
        while ((readLen = inputStream.read(buf)) != -1)
            outputStream.write(buf, 0, readLen);

        return outputStream.toByteArray();
    }
    /**
     * Runs on the worker thread started by request. Any exception from setup, I/O or a bad header
     * ends in onFailure; an exception thrown inside onSuccess is also caught here and then passed
     * to onFailure.
     */
    private void executeRequest(String urlString, String method, @Nullable byte[] body, Map headers, String reqId, ResponseCallback responseCallback){
        try{
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // A read timeout of 0 waits without limit; only connecting is bounded, at 15000 ms.
            connection.setReadTimeout(0);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod(method.toUpperCase());
            connection.setRequestProperty("connection", "close");


            // Output is enabled only when there is a body, so a null body sends no request body.
            if(body != null)
                connection.setDoOutput(true);
            connection.setDoInput(true);

            // Header keys and values are cast to String; a non-String entry throws and is reported
            // through onFailure.
            for (Map.Entry entry: ((Set<Map.Entry>)headers.entrySet())){
                setHeader(connection, (String)entry.getKey(), (String)entry.getValue());
            }
            // Set after the caller's headers, so it replaces any value the caller gave under the
            // same name.
            setHeader(connection, "x-vouch-request-id", reqId);

            if (body != null) {
                OutputStream os = connection.getOutputStream();
                os.write(body);
                os.flush();
                os.close();
            }
            // This call sends the request and waits for the status line.
            int responseCode = connection.getResponseCode();

            // For status 400 and above the body comes from the error stream, which may be null;
            // that case gives an empty body instead of failing.
            InputStream rawInputStream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            HttpResponse httpResponse = new HttpResponse();
            try {
                httpResponse.body = rawInputStream == null ? new byte[0] : readAllBytes(rawInputStream);
            } finally {
                if (rawInputStream != null)
                    rawInputStream.close();
            }
            httpResponse.statusCode = responseCode;
            httpResponse.message = connection.getResponseMessage();
            httpResponse.headers = connection.getHeaderFields();
            connection.disconnect();
            responseCallback.onSuccess(httpResponse);
        } catch (Exception e) {
            responseCallback.onFailure(e);
        }
    }


    /**
     * A null body stays null; any other body is sent as its UTF-8 bytes.
     */
    public void requestText(String method, String url, Map<String, String> headers, @Nullable String body, ResponseCallback responseCallback){
        request(method, url, headers, body == null ? null : body.getBytes(StandardCharsets.UTF_8), responseCallback);
    }
    public void request(String method, String url, Map<String, String> headers, @Nullable byte[] body, ResponseCallback responseCallback){
        // A fresh random UUID per call, sent as the request-id header.
        String reqId = UUID.randomUUID().toString();
        String.format("Fetching url: %s, method: %s, x-vouch-request-id: %s", url, method, reqId);
        // Returns at once; each call starts its own thread, with no pooling or limit on concurrent
        // requests.
        new Thread(() -> executeRequest(url, method, body, headers, reqId, responseCallback)).start();
    }


    /**
     * Carries an optional HttpResponse, which is null when the message-only constructor is used.
     */
    public static class RequestFailedException extends RuntimeException {
        private HttpResponse response;

        public RequestFailedException(String message) {
            super(message);
        }

        public RequestFailedException(String message, HttpResponse response) {
            this(message);
            this.response = response;
        }

        @Nullable
        public HttpResponse getResponse() {
            return response;
        }
    }
}
