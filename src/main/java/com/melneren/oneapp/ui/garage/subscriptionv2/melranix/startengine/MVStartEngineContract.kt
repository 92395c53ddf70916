/*
 * Declares what the start-engine screen needs from its view model: an observable list of
 * instruction steps, a vehicle load by VIN and activation type, a startup call and a continue
 * action.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt
import steps.ui.StepItem

interface MVStartEngineContract : MVViewModelContract {
    val steps: ObservableFieldKt<List<StepItem>>

    fun loadVehicle(vin: String, subscriptionActivationType: SubscriptionActivationType)
    fun init()
    fun onContinueClicked()
}
