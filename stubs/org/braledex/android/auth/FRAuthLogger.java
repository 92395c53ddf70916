// Stand-in for the sign-in SDK's (org.braledex.android.auth) request/response log hook.
package org.braledex.android.auth;

public interface FRAuthLogger {
    void onRecordRequestLog(String url, String headerStr, String bodyStr);

    void onRecordResponseLog(String url, String headerStr, String responseStr);
}
