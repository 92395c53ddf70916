// Stand-in for the sign-in SDK's (org.forgerock.android.auth) connection to its sign-in server, an outside host: the
// journeys go to the server's authenticate endpoint (json/realms/root/authenticate, the node's authId and callbacks
// as JSON), the tokens to its OAuth endpoints (oauth2/realms/root/...), at the server URLs the app configures
// (Config). Calls run on one background thread; an answer other than 2xx becomes the SDK's ApiException
// (AuthenticationException for 401, its message the server's JSON body).
package org.forgerock.android.auth;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.forgerock.android.auth.exception.ApiException;
import org.forgerock.android.auth.exception.AuthenticationException;
import org.json.JSONObject;

final class AuthServer {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AuthServer() {
    }

    /** Submits a node (none to start) of the journey of the service, and hands the next node or the user on. */
    static void authenticate(String service, Node node, NodeListener<FRUser> listener) {
        EXECUTOR.execute(() -> {
            try {
                JSONObject body = node == null ? new JSONObject() : node.toJson();
                JSONObject answer = post(Config.serverUrl() + "json/realms/root/authenticate?authIndexType=service&authIndexValue="
                        + service, "application/json", body.toString());
                if (answer.has("tokenId")) {
                    listener.onSuccess(FRUser.signIn(token("authorization_code", "code", answer.getString("tokenId"))));
                } else {
                    listener.onCallbackReceived(Node.fromJson(answer, service));
                }
            } catch (Exception e) {
                listener.onException(e);
            }
        });
    }

    /** The tokens of a grant (the session of a finished journey, or a refresh token). */
    static AccessToken token(String grantType, String name, String value) throws Exception {
        JSONObject answer = post(Config.oAuthServerUrl() + "oauth2/realms/root/access_token",
                "application/x-www-form-urlencoded", "grant_type=" + grantType + "&" + name + "="
                        + URLEncoder.encode(value, "UTF-8"));
        return new AccessToken(answer.getString("access_token"), answer.getString("id_token"),
                answer.getString("refresh_token"), new Date(System.currentTimeMillis() + answer.getLong("expires_in") * 1000));
    }

    /** Ends the session of the refresh token: its tokens are no longer accepted. */
    static void revoke(String refreshToken) throws Exception {
        post(Config.oAuthServerUrl() + "oauth2/realms/root/token/revoke", "application/x-www-form-urlencoded",
                "token=" + URLEncoder.encode(refreshToken, "UTF-8"));
    }

    private static JSONObject post(String url, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        String text = bytes.toString("UTF-8");
        if (code == 401) {
            throw new AuthenticationException(code, "Unauthorized", text);
        }
        if (code >= 300) {
            JSONObject error = new JSONObject(text.isEmpty() ? "{}" : text);
            throw new ApiException(code, error.optString("error"), text);
        }
        return new JSONObject(text);
    }
}
