// Stand-in for the Datadog Android SDK (1.x API): initialization and user info, which record nothing.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    @JvmStatic
    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
    }

    @JvmStatic
    fun setUserInfo(id: String? = null) {
    }
}

enum class DatadogSite { EU1 }
