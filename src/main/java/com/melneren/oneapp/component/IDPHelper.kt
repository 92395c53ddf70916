/*
 * Keeps IDP tokens in PreferenceHolder's IDP data and refreshes them through FRNative.
 * fetchAccessToken serves the stored access token while it is fresh and otherwise refreshes under
 * a mutex, saving the result. An invalid_grant failure clears the stored tokens and restarts the
 * app at LoginActivity. refreshWithRetry refreshes asynchronously and reports each outcome through
 * callbacks.
 */
package com.melneren.oneapp.component

import android.content.Context
import android.content.Intent
import com.auth0.android.jwt.JWT
import com.melneren.oneapp.ui.LoginActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.logDebug
import oneapp.utilsnative.extensions.logWithTag
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.exception.AuthenticationRequiredException
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.FRNativeResponse
import org.forgerock.android.auth.ui.FRNativeResultListener

class IDPHelper(private val context: Context, private val sharePreferenceManager: PreferenceHolder) {

	private val mutex = Mutex()

	companion object {
		@JvmStatic
		fun isRefreshTokenValid(sharePreferenceManager: PreferenceHolder, interval: Int): Boolean {
			return try {
				val refreshToken = sharePreferenceManager.getIDPData2().refreshToken ?: ""
				val iat = JWT(refreshToken).getClaim("iat").asLong()
				if (iat == null) {
					false
				} else {
					val now = System.currentTimeMillis()/1000
					iat+interval>now
				}
			} catch (ex: Throwable) {
				ex.javaClass.logWithTag(message = "isRefreshTokenValid error", throwable = ex)
				false
			}
		}
	}

	private fun maskToken(token: String?): String = if (token.isNullOrEmpty()) "<empty>" else "<redacted>"

	private fun saveToken(accessToken: AccessToken?) {
		// A null response empties the access token, but the previous refresh token is kept when
		// the new one is null.
		sharePreferenceManager.getIDPData2().accessToken = accessToken?.accessToken ?: ""
		sharePreferenceManager.getIDPData2().refreshToken =
			accessToken?.refreshToken ?: sharePreferenceManager.getIDPData2().refreshToken
		sharePreferenceManager.getIDPData2().idToken =
			accessToken?.idToken
		// Expire the stored token three minutes early unless it already expires sooner
		val refreshWindow = System.currentTimeMillis() + 180000L
		// With no expiration, the time becomes the window itself and is kept, so it is three
		// minutes from now. An expiry ten minutes ahead is stored as seven minutes ahead.
		var time = accessToken?.expiration?.time ?: refreshWindow
		time = if (time > refreshWindow) {
			time - 180000L
		} else {
			time
		}
		sharePreferenceManager.getIDPData2().accessTokenExpireTime = time
		IDPHelper::class.java.logDebug(
			String.format(
				"[ updated refresh Token: %s]",
				maskToken(sharePreferenceManager.getIDPData2().refreshToken)
			)
		)
		IDPHelper::class.java.logDebug(
			String.format(
				"[ updated access Token: %s]",
				maskToken(sharePreferenceManager.getIDPData2().accessToken)
			)
		)
		IDPHelper::class.java.logDebug(
			String.format(
				"[ updated id Token: %s]",
				maskToken(sharePreferenceManager.getIDPData2().idToken)
			)
		)
	}

	private fun redirectToLogin() {
		val intentToBeNewRoot = Intent(context, LoginActivity::class.java)
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intentToBeNewRoot.putExtra("show_generic_error", true)
		intentToBeNewRoot.putExtra("Logout", true)
		context.startActivity(intentToBeNewRoot)
	}

	private fun handleRefreshFailure(exception: Exception) {
		// Failures without a message are ignored. Only invalid_grant clears the tokens and opens
		// LoginActivity as a new task root, with the generic-error and Logout extras.
		val message = exception.message ?: return
		if (message.contains("invalid_grant")) {
			sharePreferenceManager.getIDPData2().clearToken()
			redirectToLogin()
		}
	}

	/**
	 * runBlocking blocks the calling thread. The mutex lets only one caller refresh at a time, so
	 * callers that wait see the token saved by the first. A null forceFetch behaves like false.
	 */
	fun fetchAccessToken(forceFetch: Boolean? = false): String? = runBlocking {
		mutex.withLock {
			if (forceFetch != true && isAccessTokenFresh()) {
				sharePreferenceManager.getIDPData2().accessToken
			} else {
				try {
					// The invalid_grant message sends a missing or expired refresh token through
					// handleRefreshFailure, which redirects to login.
					if (!isRefreshTokenUsable()) throw AuthenticationRequiredException("invalid_grant")
					val accessToken = FRNative.refreshTokenKeepOneOnly().accessToken
					// Without a non-blank refresh token, the access token is returned but not
					// stored.
					if (accessToken?.refreshToken.isNullOrBlank().not()) {
						saveToken(accessToken)
					}
					accessToken?.accessToken
				} catch (e: Exception) {
					handleRefreshFailure(e)
					null
				}
			}
		}
	}

	@Synchronized
	fun refreshAndGetAccessToken(): String? {
		return try {
			val accessToken = FRNative.refreshTokenKeepOneOnly().accessToken
			IDPHelper::class.java.logDebug("ATT TOKEN: " + maskToken(accessToken?.accessToken))
			accessToken?.accessToken
		} catch (e: Exception) {
			if (e.message?.contains("invalid_grant") == true) {
				sharePreferenceManager.getIDPData2().refreshToken = ""
			}
			null
		}
	}

	fun isRefreshTokenUsable(): Boolean = sharePreferenceManager.getIDPData2().refreshToken.isNullOrEmpty().not()
			&& sharePreferenceManager.getIDPData2().isRefreshTokenExpired().not()

	private fun isAccessTokenFresh(): Boolean {
		val accessToken = sharePreferenceManager.getIDPData2().accessToken
		val accessTokenExpireTime = sharePreferenceManager.getIDPData2().accessTokenExpireTime
		return accessToken.isNullOrEmpty().not() && System.currentTimeMillis() < accessTokenExpireTime
	}

	fun refreshWithRetry(
		attempts: Int,
		onSuccess: ((AccessToken) -> Unit)?,
		onRetry: ((Int, Exception?) -> Unit)?,
		onInvalidGrant: ((Exception) -> Unit)?,
		onFailure: ((Exception) -> Unit)?
	) {
		// With zero or fewer attempts, no callback fires. With 3 attempts, two ordinary failures
		// call onRetry with 3 and then 2, and a third failure calls onFailure. invalid_grant stops
		// retrying at once.
		if (attempts > 0) {
			FRNative.refreshAccessToken(object : FRNativeResultListener {
				override fun onResult(result: FRNativeResponse) {
					if (result.success) {
						saveToken(result.accessToken)
						// FRNative reports success only together with a token.
						onSuccess?.invoke(result.accessToken ?: return)
					} else {
						if (result.message?.contains("invalid_grant") == true) {
							//Refresh token Expired
							onInvalidGrant?.invoke(Exception(result.message))
						} else {
							if (attempts <= 1) {
								onFailure?.invoke(Exception(result.message))
							} else {
								onRetry?.invoke(attempts, null)
								refreshWithRetry(attempts - 1, onSuccess, onRetry, onInvalidGrant, onFailure)
							}
						}
					}
				}
			})
		}
	}
}
