/*
 * Declares what the verification screen's view model exposes: observable counters and state for
 * data binding, the call that starts verification, cancel and retry actions, and a stream of
 * one-off events that the fragment turns into navigation.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.VerificationConfig
import kotlinx.coroutines.flow.SharedFlow
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt

interface MVVerificationContract : MVViewModelContract {
    val countDownSeconds: ObservableInt
    val attempts: ObservableInt
    /**
     * Takes the verification outcome to show, along with the vehicle and activation type the
     * verification applies to.
     */
    fun startVerification(
        verificationConfig: VerificationConfig,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType
    )
    val stateView: ObservableFieldKt<OAStateView.IconState?>
    val isSubmitting: ObservableBoolean
    val remainingTrips: ObservableInt
    val maxAttempts: ObservableInt

    fun onCancel()
    fun onRetry()
    /**
     * A SharedFlow, so events are delivered to current collectors and are not kept as screen
     * state.
     */
    val events: SharedFlow<MVVerificationEvent>
    /**
     * Sealed, so the fragment's when over events is exhaustive without an else branch.
     */
    sealed interface MVVerificationEvent {
        data class OpenDealerScreen(val dealer: Dealer) : MVVerificationEvent

        object VerificationCompleted : MVVerificationEvent
    }
}
