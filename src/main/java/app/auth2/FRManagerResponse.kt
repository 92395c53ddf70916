/*
 * Outcome of a token refresh: success flag, token on success, failure message otherwise.
 */
package app.auth2

import org.forgerock.android.auth.AccessToken

data class FRManagerResponse(
    val success: Boolean,
    val accessToken: AccessToken?,
    val message: String? = null
)
