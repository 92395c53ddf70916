/*
 * Asks the server for an uncompressed response body by setting Accept-Encoding to identity unless
 * the request already carries that header.
 */
package oneapp.framework.network.interceptor

import oneapp.framework.network.utils.addHeaderIfAbsent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for disable GZip encoding
 */
class IdentityEncodingInterceptor : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response =
			chain.request().newBuilder()
					.addHeaderIfAbsent(chain.request(), "Accept-Encoding", "identity")
					.let { chain.proceed(it.build()) }
}
