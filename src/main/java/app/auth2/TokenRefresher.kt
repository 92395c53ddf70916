/*
 * Refreshes the token through FRManager and saves the returned tokens into PreferenceHolder's IDP
 * data. Each refreshWithRetry call makes one request. Its callback either saves the tokens and
 * reports success, stops on invalid_grant, or calls refreshWithRetry again with one fewer attempt
 * until the last failure goes to onFailure. A retry starts only inside the previous callback, so
 * attempts never overlap.
 */
package app.auth2

import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.logDebug
import org.forgerock.android.auth.AccessToken

class TokenRefresher(
    private val sharePreferenceManager: PreferenceHolder,
    private val frManager: FRManager
) {

    fun refreshWithRetry(
        times: Int = 1,
        onSuccess: ((AccessToken?) -> Unit)? = null,
        onRetry: ((Int, Exception?) -> Unit)? = null,
        onInvalidGrant: ((Exception) -> Unit)? = null,
        onFailure: ((Exception) -> Unit)? = null,
    ) {
        // Zero or fewer attempts makes no request and calls no callback.
        if (times <= 0) return

        frManager.refreshToken(object : ResultCallback {
            override fun onResult(result: FRManagerResponse) {
                if (result.success) {
                    saveTokens(result.accessToken)
                    onSuccess?.invoke(result.accessToken)
                    return
                }

                // invalid_grant is checked before the attempt count, so it ends the chain with no
                // retry.
                if (result.message?.contains("invalid_grant") == true) {
                    onInvalidGrant?.invoke(Exception(result.message))
                    return
                }

                if (times <= 1) {
                    onFailure?.invoke(Exception(result.message))
                } else {
                    // onRetry gets the number of the attempt that just failed and a null
                    // exception; times = 3 reports 3 then 2, and the third failure goes to
                    // onFailure.
                    onRetry?.invoke(times, null)
                    refreshWithRetry(
                        times - 1,
                        onSuccess,
                        onRetry,
                        onInvalidGrant,
                        onFailure
                    )
                }
            }
        })
    }

    private fun saveTokens(accessToken: AccessToken?) {
        // A missing access token stores an empty string, while a missing refresh token keeps the
        // stored one.
        sharePreferenceManager.getIDPData2().accessToken = accessToken?.accessToken ?: ""
        sharePreferenceManager.getIDPData2().refreshToken =
            accessToken?.refreshToken ?: sharePreferenceManager.getIDPData2().refreshToken
        sharePreferenceManager.getIDPData2().idToken = accessToken?.idToken
        // An expiry later than now + 3 minutes is stored 3 minutes early; e.g. now + 60 min stores
        // now + 57 min, now + 2 min is kept as is, and a missing expiry stores now + 3 min.
        val safeTimeMillis = 3 /*minutes*/ * 60 * 1000
        val expirationTime = System.currentTimeMillis() + safeTimeMillis
        val finalExpirationTime = accessToken?.expiration?.time ?: expirationTime
        sharePreferenceManager.getIDPData2().accessTokenExpireTime = if (finalExpirationTime > expirationTime) {
            finalExpirationTime - safeTimeMillis
        } else {
            finalExpirationTime
        }

        logDebug(
            TokenRefresher::class.java,
            String.format(
                "[ updated refresh Token: %s]",
                redact(sharePreferenceManager.getIDPData2().refreshToken)
            )
        )

        logDebug(
            TokenRefresher::class.java,
            String.format(
                "[ updated access Token: %s]",
                redact(sharePreferenceManager.getIDPData2().accessToken)
            )
        )


        logDebug(
            TokenRefresher::class.java,
            String.format(
                "[ updated id Token: %s]",
                redact(sharePreferenceManager.getIDPData2().idToken)
            )
        )
    }

    // Token values are never written to the log, only whether one is set.
    private fun redact(token: String?): String = if (token.isNullOrEmpty()) "<empty>" else "<redacted>"
}
