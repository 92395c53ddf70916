/*
 * API of the success screen's view model: start it with a VIN and activation data, handle
 * continue, and observe UI state.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess

import androidx.lifecycle.LiveData
import subscription.success.SubscriptionSuccessData

interface SubscriptionSuccessContract {

    fun start(vin: String, data: SubscriptionSuccessData)

    fun onContinue()

    fun getUiState(): LiveData<SubscriptionSuccessViewModel.UiState>
}
