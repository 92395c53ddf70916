/*
 * Retries a rejected request once with fresh authorization headers, or throws RequireLoginError so
 * the user must log in again. OkHttp calls authenticate with the failed response; the retry is
 * marked with AFTER-AUTHORIZATION, and a rejection of an already marked request throws instead of
 * looping. Exceptions are logged to both loggers and rethrown.
 */
package oneapp.framework.network.interceptor

import androidx.annotation.Keep
import app.crashlytics2.Logger2
import app.env.AppEnvironment
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import oneapp.utilsnative.api.errors.RequireLoginError
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.logTrace
import oneapp.utilsnative.extensions.orEmpty

/**
 * Authenticate request when is expired message received
 */
@Keep
class TokenAuthenticator(
		private val networkProvider: AppEnvironment,
		private val crashlyticsManager: Logger2
) : AuthTokenPolicy, Authenticator {

	@Throws(RequireLoginError::class)
	override fun authenticate(route: Route?, response: Response): Request? =
			try {
				response.request.let { req ->
					val url = req.url.toString()

					// The name comparison is exact-case, matching the header this method adds.
					val afterAuthHeaderNames = req.headers.names().filter { it == "AFTER-AUTHORIZATION" }
					if (!afterAuthHeaderNames.isNullOrEmpty()) {
						throw RequireLoginError("TokenAuthenticator - AFTER_AUTHORIZATION Header")
					} else {
						try {
							TokenAuthenticator::class.java.logTrace("TOKEN AUTHENTICATOR INVOKED!!! For request $req")
						} catch (ex: Throwable) {
							throw RequireLoginError("TokenAuthenticator - nullableProfile threw exception")
						}
					}

					// A null fresh token becomes empty and leads to RequireLoginError rather than
					// a retry.
					val accessToken = networkProvider.freshAccessToken().orEmpty()
					val tokenHeaders = buildAuthorizationHeaders(url, accessToken, networkProvider.refreshToken())

					if (accessToken.isNotEmpty()) {
						req.newBuilder()
								.apply {
									// header() replaces any value of the same name, so
									// authorization headers from the rejected request are
									// overwritten.
									tokenHeaders.entries.forEach { entry -> header(entry.key, entry.value) }
								}
								.header("AFTER-AUTHORIZATION", true.toString())
								.build()
					} else
						throw RequireLoginError("TokenAuthenticator - token is null or empty")
				}
			} catch (ex: Exception) {
				TokenAuthenticator::class.java.logThrowable(ex)
				crashlyticsManager.logException("Error from TokenAuthenticator", ex)
				throw ex
			}

	override fun isPinRequest(requestUrl: String) = isPinSetupRequest(requestUrl)
}
