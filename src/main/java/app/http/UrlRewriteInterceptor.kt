/*
 * OkHttp interceptor that swaps the built-in base URL prefix of each request for the value held in
 * SdkState.clientSecret, when that value is set and well formed.
 */
package app.http

import app.logging7.CDLog
import com.zenrevo.junoappsdk.SdkState
import okhttp3.Interceptor
import okhttp3.Response

class UrlRewriteInterceptor : Interceptor {

    private fun isValidBaseUrl(url: String): Boolean {
        // Both checks ignore case and require an http or https scheme plus a trailing slash; a
        // value without the final slash is rejected and only logged.
        return url.endsWith("/", true) &&
            (url.startsWith("http://", true) || url.startsWith("https://", true))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val alternativeBaseUrl = SdkState.clientSecret
        if (alternativeBaseUrl.isNotEmpty()) {
            if (isValidBaseUrl(alternativeBaseUrl)) {
                // replace built-in base url
                val oldUrl = request.url.toString()
                // This is a plain string replace, so a URL that lacks the built-in prefix is sent
                // unchanged.
                val newUrl = oldUrl.replace("https://charger-api.example/evci/", alternativeBaseUrl)
                requestBuilder.url(newUrl)
            } else {
                CDLog.warn("Invalid alternative base url. Use built-in instead.")
            }
        }
        return chain.proceed(requestBuilder.build())
    }
}
