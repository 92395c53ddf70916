/*
 * The outcome of the alert flow, as built by parseResult.
 */
package com.melneren.oneapp.ui.dataconsent

sealed class VehicleSubscriptionAlertsResult {
    object Declined : VehicleSubscriptionAlertsResult()
    object Accepted : VehicleSubscriptionAlertsResult()
}
