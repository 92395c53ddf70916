/*
 * Attaches authorization headers to each request and refuses the request when no token can be
 * obtained. intercept picks a fresh or a cached access token through the AuthTokenPolicy
 * extensions, treating PIN setup URLs as the PIN case. It then adds the Authorization header and,
 * for the listed subscription endpoints, an att-token header. A failed token lookup is logged and
 * leaves the token empty, which ends in LoginRequiredError.
 */
package oneapp.framework.network.interceptor

import android.text.TextUtils
import app.env.AppEnvironment
import app.logging5.CrashReporter
import okhttp3.Interceptor
import okhttp3.Response
import oneapp.utilsnative.api.errors.LoginRequiredError
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty

internal class TokenInterceptor(
    private val provider: AppEnvironment,
    private val dataDogManager: CrashReporter
) : AuthTokenPolicy, Interceptor {

    private fun addAttTokenHeader(headers: MutableMap<String, String>, requestUrl: String) {
        val attRequestUrls = listOf(
            "/v1/subscription/subscriptions",
            "/v1/subscription/cancel",
            "/v1/vehicle-subscriptions",
            "/v1/external/vehicle-subscriptions"
        )

        // Endpoints are matched by URL suffix, so a query string after the path prevents a match.
        // The first match adds the header and stops the loop.
        for (attRequestUrl in attRequestUrls) {
            if (requestUrl.endsWith(attRequestUrl)) {
                headers["att-token"] = provider.attToken().orEmpty()
                break
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var token = String.empty

        val requestUrl = chain.request().url.toString()
        try {
            // A fresh token is fetched only for PIN setup URLs whose refresh token fails the
            // isRefreshTokenValid(120) check.
            token = if (isFreshTokenRequired(
                    requestUrl,
                    provider.isRefreshTokenValid(120)
                )
            ) {
                provider.freshAccessToken()
            } else {
                provider.accessToken()
            }
        } catch (exception: Throwable) {
            dataDogManager.logException( "TokenValidation [TokenInterceptor] error ${provider.dataDogLogForExpireToken}", exception)
            TokenInterceptor::class.java.logThrowable(exception)
        }

        // An empty token, whether it was returned or left behind by a caught exception, is
        // reported and thrown as LoginRequiredError instead of sending the request.
        if (!TextUtils.isEmpty(token)) {
            val headerMap = mutableMapOf<String, String>().apply {
                putAll(buildAuthorizationHeaders(requestUrl, token, provider.refreshToken()))
                addAttTokenHeader(this, requestUrl)
            }

            val newRequestBuilder = chain.request().newBuilder()
            for ((key, value) in headerMap) {
                newRequestBuilder.addHeader(key, value)
            }
            return chain.proceed(newRequestBuilder.build())
        } else {
            TokenInterceptor::class.java.logMessage("Token is empty for url $requestUrl")
            val error = LoginRequiredError
            dataDogManager.logException("TokenValidation [TokenInterceptor] error ${provider.dataDogLogForExpireToken}", error)
            throw error
        }
    }

    override fun isPinRequest(requestUrl: String) = isPinSetupRequest(requestUrl)
}
