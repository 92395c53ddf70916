/*
 * Adds locale, guid and region session headers that the caller did not set itself. When the caller
 * flags a request with oldGuidLowercase set to true, it replaces GUID with a lowercase guid header
 * and strips the flag before the request is sent.
 */
package oneapp.framework.network.interceptor

import app.env.AppEnvironment
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import oneapp.framework.network.utils.addHeaderIfAbsent

internal class HeaderInterceptor2(private val provider: AppEnvironment) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest = addSessionHeaders(chain.request().newBuilder(), chain.request())
        val originalHeaderState = chain.request().headers

        val oldGuid = originalHeaderState["oldGuidLowercase"]

        // OkHttp header names are case-insensitive, so removing GUID first keeps the lowercase
        // guid added below from sitting beside a duplicate. The flag is read from the original
        // request, not the builder.
        if (oldGuid == "true") {
            newRequest.removeHeader("GUID")
            newRequest.removeHeader("oldGuidLowercase")
            newRequest = newRequest.addHeader(
                "GUID".lowercase(Locale.ROOT),
                provider.guid()
            )
        }

        return chain.proceed(
            newRequest.build()
        )
    }

    private fun addSessionHeaders(
        requestBuilder: Request.Builder,
        originalRequest: Request
    ): Request.Builder {
        return requestBuilder
            .addHeaderIfAbsent(originalRequest, "X-locale", provider.locale())
            .addHeaderIfAbsent(originalRequest, "X-guid", provider.guid())
            .addHeaderIfAbsent(originalRequest, "GUID", provider.guid())
            .addHeaderIfAbsent(originalRequest, "X-user-region", provider.userRegion())
    }
}
