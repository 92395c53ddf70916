/*
 * Declares what the mileage view model exposes to its screen and fragment: a StateFlow of fully
 * resolved display State, plus handlers for subscription activation, the start and end buttons,
 * and mileage text input. It builds on MVViewModelContract.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.subscriptions.SubscriptionActivationType

interface MVMileageContract : MVViewModelContract {
    val state: StateFlow<State>
    fun activateSubscription(vin: String, subscriptionActivationType: SubscriptionActivationType)
    fun onStartClick()
    fun onEndClick()
    /**
     * Takes raw text. State likewise keeps mileageToSubmit as a String rather than a number.
     */
    fun onMileageInput(value: String)

    /**
     * All labels arrive as ready strings, so the UI only reads them. attemptsLabel is the only
     * nullable field.
     */
    data class State(
        val title: String,
        val description1: String,
        val description2: String,
        val description3: String,
        val mileageToSubmit: String,
        val mileageToSubmitLabel: String,
        val unitData: String,
        val unitDataLabel: String,
        val startButtonText: String,
        val endButtonText: String,
        val isSubmitEnabled: Boolean,
        val attemptsLabel: MVAttemptsData?
    )
}
