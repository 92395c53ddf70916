// Stand-in for the Datadog Android SDK (1.x API): the SDK configuration and credentials, kept as given.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy

class Configuration private constructor(
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val logsEnabled: Boolean,
    val site: DatadogSite,
) {
    class Builder(
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean,
        private val logsEnabled: Boolean,
    ) {
        private var site = DatadogSite.EU1

        fun useViewTrackingStrategy(strategy: FragmentViewTrackingStrategy): Builder = this

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        /** Tracks user interactions. */
        fun g(): Builder = this

        /** Tracks long tasks. */
        fun i(): Builder = this

        /** Sets whether background events are tracked. */
        fun e(enabled: Boolean): Builder = this

        fun build(): Configuration = Configuration(tracesEnabled, crashReportsEnabled, rumEnabled, logsEnabled, site)
    }

    /** The settings of each feature: where it uploads to ([d]) and its event mapper ([e]). */
    sealed class c_2(private val endpointUrl: String) {
        fun d(): String = endpointUrl
        fun e(): Any? = null

        /** Crash reports. */
        class a_2(endpointUrl: String) : c_2(endpointUrl)

        /** Logs. */
        class b_2(endpointUrl: String) : c_2(endpointUrl)

        /** RUM. */
        class c_3(endpointUrl: String) : c_2(endpointUrl)

        /** Traces. */
        class d_2(endpointUrl: String) : c_2(endpointUrl)
    }

    object Feature {
        /** Web logs; [endpoint] is where they upload to. */
        class Logs(endpointUrl: String) : c_2(endpointUrl) {
            fun endpoint(): String = d()
        }
    }
}

class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String? = null,
)
