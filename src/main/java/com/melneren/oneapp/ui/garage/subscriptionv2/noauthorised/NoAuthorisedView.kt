package com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised

import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface NoAuthorisedView {

    /**
     * Emits Idle when back is pressed and FindDealer after a dealer lookup succeeds.
     */
    val stateEvent: SingleLiveEvent<NoAuthorisedVM.ActivationState>
    /**
     * Filled once the vehicle lookup finishes, using the nickname or, on failure, the VIN.
     */
    val description: ObservableFieldKt<String>

    /**
     * Initialise the fragment with the vin and the subscription activation type
     * @param vin - VIN of current vehicle
     * @param subscriptionActivationType - type of activation
     */
    fun initialize(vin: String, subscriptionActivationType: SubscriptionActivationType)

    fun onBackClicked()

    fun onContinueClicked()
}
