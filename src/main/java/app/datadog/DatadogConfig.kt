/*
 * Holds the Android context, environment name, service name and tracking consent that are passed
 * to DatadogCore.initialize.
 */
package app.datadog

import android.content.Context
import com.datadog.android.privacy.TrackingConsent

class DatadogConfig(
    private val context: Context,
    private val envName: String,
    private val serviceName: String,
    private val trackingConsent: TrackingConsent
)
