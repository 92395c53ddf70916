/*
 * Sorts a subscription payload's alerts into its GPS offset and CDMA alert fields by category,
 * then returns the full alert list.
 */
package app.domain.mapping

import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertActivity

fun SubscriptionGetPayload.extractAlerts() = apply {
    // When several alerts share a category, the last one wins. Other categories are ignored, and a
    // null list sets nothing.
    this.alerts?.forEach {
        when (it.category) {
            VehicleSubscriptionAlertActivity.CategoryConstants.GPS_OFFSET.catogery -> {
                gpsOffsetAlert = it
            }
            VehicleSubscriptionAlertActivity.CategoryConstants.CDMA.catogery -> {
                cdmaAlert = it
            }
        }
    }
}.alerts
