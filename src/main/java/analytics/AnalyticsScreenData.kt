/*
 * Carries the optional fields of one screen or page view report, such as vehicle model details,
 * VIN and login state, and resolves its name through a screen path fallback.
 */
package analytics

import oneapp.analytics.flows.AnalyticsScreen
import app.analytics2.TrackingProperty

/**
 * The isScreenView and isPageView flags are independent of each other, so both may be set.
 */
data class AnalyticsScreenData(
    val screenName: String? = null,
    val analyticsScreen: AnalyticsScreen? = null,
    val tmeModelId: String? = null,
    val modelName: String? = null,
    val fuelType: String? = null,
    val excludeVehicleModelData: Boolean = false,
    val properties: List<TrackingProperty> = emptyList(),
    val isScreenView: Boolean = false,
    val isPageView: Boolean = false,
    val modelYear: String? = null,
    val isLoggedIn: Boolean = false,
    val vin: String? = null,
) {
    /**
     * The path of [analyticsScreen] when available, otherwise [screenName]
     */
    val effectiveScreenName: String? get() = analyticsScreen?.screenPath ?: screenName
}
