/*
 * Carries the optional fields of one tracked analytics event. Every field has a default, so
 * callers set only what applies, and the location is read through a computed fallback.
 */
package analytics

import app.screen.FailureReason
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.utils.AnalyticsEvent
import app.analytics2.TrackingProperty

/**
 * Equality and copy cover every constructor field, including the properties list.
 */
data class AnalyticsEventData(
    val eventName: String? = null,
    val analyticsEvent: AnalyticsEvent? = null,
    val eventLocation: String? = null,
    val analyticsScreen: AnalyticsScreen? = null,
    val assetType: String? = null,
    val baseErrorId: FailureReason? = null,
    val actionType: String? = null,
    val excludeVehicleModelData: Boolean = false,
    val properties: List<TrackingProperty> = emptyList(),
    val isBridgeOnly: Boolean = false,
) {

    /**
     * The path of [analyticsScreen] when available, otherwise [eventLocation]
     */
    val effectiveLocation: String? get() = analyticsScreen?.screenPath ?: eventLocation
}
