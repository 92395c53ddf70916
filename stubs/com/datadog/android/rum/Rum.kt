// Stand-in for the Datadog Android SDK (1.x API): the global RUM monitor, its errors and attributes, which record nothing.
package com.datadog.android.rum

import okhttp3.Interceptor
import okhttp3.Response

enum class RumErrorSource { SOURCE }

open class RumMonitor internal constructor() {
    fun addError(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) {
    }

    fun addErrorWithStacktrace(message: String, source: RumErrorSource, stacktrace: String?, attributes: Map<String, Any?>) {
    }

    class Builder {
        fun build(): RumMonitor = RumMonitor()
    }
}

object GlobalRum {
    @Volatile
    private var monitor: RumMonitor = RumMonitor()

    @Volatile
    private var registered = false

    @JvmStatic
    fun registerIfAbsent(monitor: RumMonitor): Boolean = synchronized(this) {
        if (registered) return false
        this.monitor = monitor
        registered = true
        true
    }

    @JvmStatic
    fun get(): RumMonitor = monitor

    /** The registered monitor. */
    @JvmStatic
    fun c(): RumMonitor = monitor

    @JvmStatic
    fun addAttribute(key: String, value: Any?) {
    }
}

/** Passes every call on unchanged and records nothing. */
open class RumInterceptor(val firstPartyHosts: List<String>, val traceSamplingRate: Float = 20f) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
