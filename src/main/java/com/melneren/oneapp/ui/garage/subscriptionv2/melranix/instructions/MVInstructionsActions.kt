/*
 * Declares the instructions screen's view-model surface: a start-click handler, setup from a VIN
 * and activation type, a screen-ready hook and an observable banner title.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt

interface MVInstructionsActions : MVViewModelContract {

    fun onStartClick()

    fun init(vin: String, subscriptionActivationType: SubscriptionActivationType)

    fun onScreenReady()

    val bannerTitle: ObservableFieldKt<String>

}
