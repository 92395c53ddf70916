/*
 * Adds Datadog RUM, request and tracing interceptors plus the Datadog event listener to an OkHttp
 * builder, scoped to the given service URLs.
 */
package app.monitoring

import com.datadog.android.DatadogEventListener
import com.datadog.android.DatadogInterceptor
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addDatadogInterceptors(
    serviceUrls: List<String>
) {
    addInterceptor(RumInterceptor(serviceUrls, traceSamplingRate = 100f))

    addInterceptor(DatadogInterceptor(serviceUrls))

    // As a network interceptor, tracing sees each real network request, redirects included.
    addNetworkInterceptor(
        TracingInterceptor(serviceUrls)
    )

    eventListenerFactory(DatadogEventListener.Factory())
}
