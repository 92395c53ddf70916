/*
 * Declares what the stop-engine screen's view model offers beyond the shared contract: loading a
 * vehicle by VIN and moving on to a loading step.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import oneapp.domain.dto.subscriptions.SubscriptionActivationType

interface MVStopEngineContract : MVViewModelContract {
    fun setupVehicle(vin: String, subscriptionActivationType: SubscriptionActivationType)
    fun showLoading()
}
