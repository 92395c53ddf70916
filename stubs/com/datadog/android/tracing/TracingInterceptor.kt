// Stand-in for the Datadog Android SDK (1.x API): the tracing interceptor; it passes every call on unchanged and records nothing.
package com.datadog.android.tracing

import okhttp3.Interceptor
import okhttp3.Response

open class TracingInterceptor(val tracedHosts: List<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
