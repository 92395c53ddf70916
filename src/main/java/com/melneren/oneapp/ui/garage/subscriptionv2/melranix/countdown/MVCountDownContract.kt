/*
 * Declares what the countdown screen's view model offers: an observable seconds counter for the
 * layout, and a start call taking a VIN and activation type.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown

import androidx.databinding.ObservableInt
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import oneapp.domain.dto.subscriptions.SubscriptionActivationType

interface MVCountDownContract : MVViewModelContract {

    val remainingSeconds: ObservableInt

    fun initialize(vin: String, subscriptionActivationType: SubscriptionActivationType)
}
