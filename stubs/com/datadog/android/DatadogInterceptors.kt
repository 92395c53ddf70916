// Stand-in for the Datadog Android SDK (1.x API): OkHttp interceptors and event listener that pass every call on unchanged and record nothing.
package com.datadog.android

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Response

open class DatadogInterceptor(val firstPartyHosts: List<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

class DatadogEventListener private constructor() : EventListener() {
    class Factory : EventListener.Factory {
        override fun create(call: okhttp3.Call): EventListener = DatadogEventListener()
    }
}
