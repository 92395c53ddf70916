/*
 * One-shot events from the view model: open a URL in the browser, or report whether the
 * subscription status changed since the first load.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import androidx.compose.runtime.internal.StabilityInferred

sealed interface MarketingPageEvent {

    @StabilityInferred(parameters = 1)
    data class OpenBrowser(val url: String) : MarketingPageEvent

    @StabilityInferred(parameters = 1)
    data class SubscriptionResult(val statusChanged: Boolean) : MarketingPageEvent
}
