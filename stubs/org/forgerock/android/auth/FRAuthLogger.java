// Stand-in for the sign-in SDK's (org.forgerock.android.auth) request/response log hook.
package org.forgerock.android.auth;

public interface FRAuthLogger {
    void onRecordRequestLog(String url, String headerStr, String bodyStr);

    void onRecordResponseLog(String url, String headerStr, String responseStr);
}
