/*
 * Adds the app's standard identification headers to every outgoing request before passing it on.
 * Each helper is a Request.Builder extension that reads values from AppEnvironment and calls
 * addHeaderIfAbsent with the original request, and intercept chains them in a fixed order on one
 * builder. Several values go out under more than one header name.
 */
package oneapp.framework.network.interceptor

import app.env.AppEnvironment
import oneapp.framework.network.utils.addHeaderIfAbsent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor add additional required header to request
 */
class HeaderInterceptor(private val provider: AppEnvironment
) : Interceptor {
	/**
	 * Region is sent as both X-region and REGION, and the brand under three names, all from the
	 * same provider calls.
	 */
	private fun Request.Builder.addAppHeaders(req: Request): Request.Builder =
		this
			.addHeaderIfAbsent(req, HEADER_X_APP_VERSION, provider.version())
			.addHeaderIfAbsent(req, HEADER_X_CHANNEL, provider.appName())
			.addHeaderIfAbsent(req, "X-region", provider.appRegion())
			.addHeaderIfAbsent(req, "REGION", provider.appRegion())
			.addHeaderIfAbsent(req, "X-brand", provider.appBrand())
			.addHeaderIfAbsent(req, "brand", provider.appBrand())
			.addHeaderIfAbsent(req, "X-appbrand", provider.appBrand())
			.addHeaderIfAbsent(req, "X-app-language", provider.currentlocale().toLanguageTag())

	/**
	 * The same API key is sent under two header names.
	 */
	private fun Request.Builder.addApiKeyHeaders(req: Request): Request.Builder =
			this
					.addHeaderIfAbsent(req, "X-api-key", provider.apiKey())
					.addHeaderIfAbsent(req, "API_KEY", provider.apiKey())

	private fun Request.Builder.addCorrelationHeader(req: Request): Request.Builder =
			addHeaderIfAbsent(req, "X-correlationid", provider.correlationID())

	private fun Request.Builder.addAcceptHeaders(req: Request): Request.Builder =
			this
					.addHeaderIfAbsent(req, "accept", ACCEPT_HEADER_VALUE)
			.also { builder ->
				if (req.url.toString().contains("/oa21mm"))
					// Only URLs whose full string contains /oa21mm, wherever it appears, also get
					// X-apiversion v1.
					builder.addHeaderIfAbsent(req, "X-apiversion", "v1")
			}

	private fun Request.Builder.addTimezoneHeader(req: Request): Request.Builder =
		addHeaderIfAbsent(req, "X-device-timezone", provider.deviceTimeZone())

	private fun Request.Builder.addOsHeaders(req: Request): Request.Builder =
		this
			.addHeaderIfAbsent(req, "X-osversion", provider.release())
			.addHeaderIfAbsent(req, "X-osname", provider.appType())

	companion object {
		const val HEADER_X_APP_VERSION = "X-appversion"
		const val HEADER_X_CHANNEL = "X-channel"
		const val ACCEPT_HEADER_VALUE = "application/json"
	}

	/**
	 * Values are read from the provider on each call, so a changed locale or time zone shows up in
	 * the next request.
	 */
	override fun intercept(chain: Interceptor.Chain): Response =
		chain.request().let { originalRequest ->
			chain.proceed(
				originalRequest
					.newBuilder()
					.addApiKeyHeaders(originalRequest)
					.addOsHeaders(originalRequest)
					.addAppHeaders(originalRequest)
					.addTimezoneHeader(originalRequest)
					.addAcceptHeaders(originalRequest)
					.addCorrelationHeader(originalRequest)
					.build()
			)
		}
}
