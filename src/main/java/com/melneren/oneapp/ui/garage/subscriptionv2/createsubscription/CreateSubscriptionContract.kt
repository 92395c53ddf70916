/*
 * Defines how the create-subscription screen and its view model talk to each other. The screen
 * calls submitSubscriptions, and the view model answers by emitting CreateSubscriptionState values
 * on a SharedFlow that the screen collects. These states cover loading, errors, analytics, the
 * activation result and a request to show the legal disclaimer dialog.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription

import kotlinx.coroutines.flow.SharedFlow

import analytics.AnalyticsEventData
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.utils.bases.binding.vm.BaseViewModel
import subscription.SubmitSubscriptionData
import subscription.Subscription

interface CreateSubscriptionContract {
    fun submitSubscriptions(selectedProducts: List<String>, vin: String, checkedSubscriptions: Set<String>?, isDeepLink: Boolean)

    sealed interface CreateSubscriptionState {
        object Empty : CreateSubscriptionState

        data class Loading(val loading: Boolean) : CreateSubscriptionState

        data class Error(val error: BaseViewModel.ErrorEvent) : CreateSubscriptionState

        data class Analytics(val analyticsEventData: AnalyticsEventData) : CreateSubscriptionState

        // Every field except isDeepLink is nullable, so a consumer must handle a partial result in
        // which any of them is missing.
        data class ActivateSubscriptionsResult(
            val melraNixCountDown: MelraNixCountDown?,
            val melraNixStatus: MelraNixStatus?,
            val submitSubscriptionData: SubmitSubscriptionData?,
            val subscriptionAuthorization: SubscriptionAuthorization?,
            val successProductCodes: List<String>?,
            val trialSubscriptions: List<Subscription>?,
            val isDeepLink: Boolean
        ) : CreateSubscriptionState

        // This state carries callbacks as well as text, so the dialog reports accept, cancel and
        // checkbox changes straight back to whoever emitted it. Because it is a data class with
        // lambda fields, equality depends on the lambda references.
        data class ShowLegalDisclaimerDialog(
            val message: String,
            val legalAcknowledgeCheckboxLabel: String,
            val onLegalDisclaimerDialogAccepted: () -> Unit,
            val onLegalDisclaimerDialogCanceled: () -> Unit,
            val onLegalDisclaimerCheckboxChanged: (Boolean) -> Unit,
        ) : CreateSubscriptionState
    }

    /**
     * A SharedFlow, unlike a StateFlow, needs no initial value and does not drop an emission equal
     * to the previous one, so a repeated Error or dialog request still reaches collectors.
     */
    val state: SharedFlow<CreateSubscriptionState>
}
