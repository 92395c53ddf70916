/*
 * Builds the Authorization header and decides when a fresh token is needed, based on the request
 * URL. Implementers supply isPinRequest, and the extensions branch on it.
 */
package oneapp.framework.network.interceptor

import oneapp.utilsnative.extensions.logDebug

interface AuthTokenPolicy {

    fun isPinRequest(requestUrl: String): Boolean
}

fun AuthTokenPolicy.buildAuthorizationHeaders(
    requestUrl: String,
    token: String,
    refreshToken: String?
): MutableMap<String, String> {
    return mutableMapOf<String, String>().also { headers ->
        if (isPinRequest(requestUrl)) {
            javaClass.logDebug("Inside Add PIN Token")
            // PIN requests carry both tokens joined by a comma, e.g. "Bearer abc,xyz". A null
            // refreshToken is formatted as the text null.
            headers["Authorization"] =
                String.format("Bearer %s,%s", token, refreshToken)
        } else {
            javaClass.logDebug("Inside Add Token")
            headers["Authorization"] = String.format("Bearer %s", token)
        }
    }
}

fun AuthTokenPolicy.isFreshTokenRequired(
    requestUrl: String,
    isRefreshTokenValid: Boolean
): Boolean {
    return isPinRequest(requestUrl) && !isRefreshTokenValid
}

fun AuthTokenPolicy.isPinSetupRequest(requestUrl: String): Boolean {
    // This is a plain substring match, so any URL containing either word counts, including a match
    // in its query.
    return requestUrl.contains("pinRegistration") ||
            requestUrl.contains("pinReset")
}
