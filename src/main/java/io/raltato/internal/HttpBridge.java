/*
 * Installs a global VZP_HTTP_BRIDGE object whose fetch function lets JavaScript make an HTTP
 * request and get the outcome through an error-first callback. FetchCallback.invoke reads the url,
 * options and callback, chooses a binary or text body and starts the request with Http. The
 * ResponseCallback never builds V8 objects itself: onSuccess and onFailure post their replies to
 * the runtime through EventLoop. A reply carries a fetch-like object with ok, status, statusText
 * and headers. Its body is a byte array for CBOR or octet-stream content and a UTF-8 string
 * otherwise.
 */
package io.raltato.internal;

import androidx.annotation.NonNull;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.utils.V8ObjectUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import runtime.EventLoop;

/**
 * Exposes HTTP requests to JavaScript as VZP_HTTP_BRIDGE.fetch.
 */
public class HttpBridge {

    /**
     * Implements the fetch callback.
     */
    private static class FetchCallback implements JavaCallback {

        /**
         * Builds the Http.ResponseCallback for one request, capturing the runtime, url, method and
         * JavaScript callback so the deferred reply reaches the right function.
         */
        @NonNull
        private Http.ResponseCallback createResponseHandler(V8 runtime,
                                                            String url,
                                                            V8Function callback,
                                                            String method) {
            return new Http.ResponseCallback() {
                // Names and values are lowercased into a copy so the content-type lookup ignores
                // case, and any parameters after a semicolon are dropped. For example,
                // Application/Octet-Stream; foo=1 still counts as binary.
                private boolean isBinaryContent(Map<String, String> headers) {
                    Map<String, String> lowercaseHeaders = new HashMap<>();
                    headers.entrySet().forEach(e -> {
                        lowercaseHeaders.put(e.getKey().toLowerCase(), e.getValue().toLowerCase());
                    });
                    final String[] contentType = new String[1];
                    contentType[0] = Optional.ofNullable(
                            lowercaseHeaders.get("content-type")).orElse("");
                    contentType[0] = contentType[0].split(";")[0];
                    return "application/cbor".equals(contentType[0])
                            || "application/octet-stream".equals(contentType[0]);
                }

                private void replyWithError(String method, String url, Exception e,
                                            V8 runtime, String message,
                                            V8Function callback) {
                    String.format("Request failed: %s %s:", method, url);
                    // The first callback argument is the error message, and a response object is
                    // appended only when the failure carries an HttpResponse.
                    V8Array errorArray = new V8Array(runtime).push(message);
                    V8Object v8Response = null;
                    if (e instanceof Http.RequestFailedException) {
                        Http.HttpResponse response = ((Http.RequestFailedException) e)
                                .getResponse();
                        if (response != null) {
                            v8Response = toV8Response(response);
                            errorArray.push(v8Response);
                        }
                    }
                    callback.call(null, errorArray);
                    // v8Response was added into errorArray, so its own handle is released
                    // separately after the call.
                    V8Helper.closeAll(callback, errorArray);
                    if (v8Response != null) {
                        v8Response.release();
                    }
                }

                private void replyWithResponse(Http.HttpResponse response, V8Function callback,
                                               V8 runtime) {
                    V8Object v8Response = toV8Response(response);
                    // pushNull fills the error slot so JavaScript can tell success from failure.
                    V8Array args = new V8Array(runtime).pushNull().push(v8Response);
                    callback.call(null, args);
                    V8Helper.closeAll(callback, v8Response, args);
                }

                private V8Object toV8Response(Http.HttpResponse response) {
                    V8Object r = new V8Object(runtime);
                    // ok is true for any status from 200 through 299, so 204 gives true and 304
                    // gives false.
                    r.add("ok", response.statusCode >= 200 && response.statusCode <= 299);
                    r.add("status", response.statusCode);
                    r.add("statusText", response.message);
                    // Multi-valued headers are joined first so each header becomes one string
                    // entry.
                    Map<String, String> headers = flattenHeaders(response.headers);
                    V8Object v8Headers = V8ObjectUtils.toV8Object(runtime, headers);
                    r.add("headers", v8Headers);
                    v8Headers.release();

                    if (isBinaryContent(headers)) {
                        V8Array bodyArray = new V8Array(runtime);
                        // Each byte is pushed as a signed Java value, so 0xFF arrives in
                        // JavaScript as -1.
                        for (byte b : response.body) {
                            bodyArray.push(b);
                        }
                        r.add("body", bodyArray);
                        bodyArray.release();
                    } else {
                        r.add("body", new String(response.body, StandardCharsets.UTF_8));
                    }
                    return r;
                }

                @Override
                public void onSuccess(Http.HttpResponse response) {
                    // The reply is posted to the runtime's EventLoop instead of touching V8 inside
                    // the Http callback.
                    EventLoop.getInstance().post(runtime,
                            () -> replyWithResponse(response, callback, runtime));
                }

                @Override
                public void onFailure(Exception e) {
                    String genericErrorMessage =
                            String.format("Request failed: %s %s", method.toUpperCase(), url);
                    // A missing exception or message falls back to the generic text: method post
                    // and url /items give Request failed: POST /items.
                    String message = (e != null) && (e.getMessage() != null)
                            ? e.getMessage()
                            : genericErrorMessage;
                    EventLoop.getInstance()
                            .post(runtime, () -> replyWithError(method, url, e, runtime, message,
                                    callback));
                }
            };
        }

        @Override
        public Object invoke(V8Object thisObject, V8Array parameters) {
            // Arguments are url, options and callback, in that order, and the options object
            // supplies method (default get), headers and body.
            V8 runtime = parameters.getRuntime();
            String url = parameters.getString(0);
            V8Object request = parameters.getObject(1);
            V8Function callback = (V8Function) parameters.getObject(2);
            String method = V8Helper.getStringOr(request, "method", "get");
            V8Object requestHeaders = V8Helper.getObjectOrNull(request, "headers");
            Map<String, String> headers = V8Helper.toStringMap(requestHeaders);
            V8Helper.closeAll(requestHeaders);
            // An array body takes the binary path with content-type application/cbor, and anything
            // else is sent as text with application/edn. Either put replaces a lowercase
            // content-type the caller set.
            boolean binaryBody = V8Helper.hasArray(request, "body");
            if (binaryBody) {
                headers.put("content-type", "application/cbor");
                byte[] body = V8Helper.getBytesOr(request, "body", null);
                // request and parameters are closed before the request starts, while the callback
                // handle stays open for the response handler.
                V8Helper.closeAll(request, parameters);
                new Http()
                        .request(method, url, headers, body,
                                createResponseHandler(runtime, url, callback, method));
            } else {
                headers.put("content-type", "application/edn");
                String body = V8Helper.getStringOr(request, "body", null);
                V8Helper.closeAll(request, parameters);
                new Http()
                        .requestText(method, url, headers, body,
                                createResponseHandler(runtime, url, callback, method));
            }
            return null;
        }
    }

    /**
     * Joins each header's values with a comma and a space, so values a and b become a, b. An entry
     * with a null key is dropped.
     */
    private static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        return headers.entrySet().stream()
                .filter(e -> e.getKey() != null)
                .collect(Collectors.toMap(Map.Entry::getKey,
                        e -> e.getValue().stream().collect(Collectors.joining(", "))));
    }

    /**
     * Assigning the global replaces any earlier VZP_HTTP_BRIDGE with a fresh object holding fetch.
     */
    public static void installHttpBridge(V8 runtime) {
        V8Object bridge = runtime.executeObjectScript("VZP_HTTP_BRIDGE = { }");
        bridge.add("fetch", new V8Function(runtime, new FetchCallback()));
        V8Helper.closeAll(bridge);
    }
}
