/*
 * Declares what the marketing page UI relies on: a state flow to render, a flow of one-shot
 * events, and the load, browser-click and resume actions that drive the flow of a subscription
 * check.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.subscriptions.ExternalSubscription

@StabilityInferred(parameters = 1)
abstract class IExternalSubscriptionMarketingPageVM : UIViewModel() {
    abstract fun loadSubscription(vin: String, subscription: ExternalSubscription)

    abstract fun getEvents(): SharedFlow<MarketingPageEvent>
    abstract val state: StateFlow<ExternalSubscriptionMarketingPageState>

    abstract fun onOpenBrowserClicked()
    abstract fun onResume()
}
