/*
 * Runs the verification result screen. startVerification stores the config and activation type,
 * then loads the vehicle, and showConfig branches on the config once that load ends, whether it
 * succeeds or fails. For Loading, the status stream either moves the screen to Success or hands
 * off to calculateNextScreenAndOpen. Success submits the carried subscription, clears the vin's
 * time stamp and emits VerificationCompleted when the success timeout updates. verificationConfig,
 * vehicle and activationType are shared by these steps, and startVerification must run first
 * because showConfig reads the lateinit activationType.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.dealers.DealerFlowUseCase
import app.dealers.SelectedDealerUseCase
import app.errorlog.logErrors
import app.subscriptions.SubscriptionUseCaseMarker
import app.subscriptions.VehicleSubscriptionUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.VerificationConfig
import garage.subscription.analytics.SubscriptionActivationAnalytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import mileage.MileageCompletionState
import mileage.MileageResetUseCase
import mileage.MileageStreamUseCase
import mileage.VehicleMileageUseCase
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import kotlin.reflect.KClass

/**
 * Verification result screen. Loading polls the status a limited number of times; Success submits
 * the carried subscription data and ends the flow after a short timeout; the timeout and
 * no-more-tries results offer a retry or the dealer.
 */
class MVVerificationVM(
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val getMelraNixStatusLimitedTryUC: MileageStreamUseCase,
    private val startMelraNixSuccessTimeoutUC: MileageResetUseCase,
    private val submitSubscriptionsUC: VehicleSubscriptionUseCase,
    private val getSelriVexUC: DealerFlowUseCase,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val clearMelraNixTimeStampUC: VehicleMileageUseCase,
    private val contextProvider: CoroutineDispatchers,
) : MVBaseVM(mvRouteNavigatorProvider), MVVerificationContract {

    override val screenClass: KClass<out MelraNixNavArgs> = MelraNixNavArgs.VerificationDestination::class

    /**
     * updateAttempts sets attempts and remainingTrips; maxAttempts keeps MAX_ATTEMPTS because
     * nothing here changes it.
     */
    override val countDownSeconds = ObservableInt()
    override val attempts = ObservableInt()
    override val stateView = ObservableFieldKt<OAStateView.IconState?>()
    override val isSubmitting = ObservableBoolean(false)
    override val remainingTrips = ObservableInt()
    override val maxAttempts = ObservableInt(MAX_ATTEMPTS)

    /**
     * The flow has no replay, so an event emitted while nothing collects is not kept for a later
     * collector.
     */
    private val eventFlow = MutableSharedFlow<MVVerificationContract.MVVerificationEvent>()
    override val events: SharedFlow<MVVerificationContract.MVVerificationEvent> get() = eventFlow

    /**
     * Stays null until the vehicle load updates, so if that load fails the analytics builders get
     * null.
     */
    private var vehicle: VehicleAggregator? = null
    /**
     * startVerification replaces it and onStatusState may switch it to Success; showConfig and
     * onRetry both branch on its current value.
     */
    private var verificationConfig: VerificationConfig = VerificationConfig.Loading

    /**
     * Assigned first in startVerification; the load callbacks read it for analytics.
     */
    private lateinit var activationType: SubscriptionActivationType

    override fun startVerification(
        verificationConfig: VerificationConfig,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType
    ) {
        // activationType is set before loadVehicle because the load's callbacks reach showConfig,
        // which reads it.
        this.verificationConfig = verificationConfig
        activationType = subscriptionActivationType
        // Reads the status stored earlier in the flow, so the counters are filled before any new
        // status arrives.
        updateAttempts()
        loadVehicle(vin)
    }

    private fun loadVehicle(vin: String) {
        launchSubscribeState(
            {
                getVehicleUC.observeRulesForVin(
                    false, vin, VehicleAggregatorRule.General, VehicleAggregatorRule.Details,
                )
            },
            SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                // The screen still shows its state without vehicle details.
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                    errors.logErrors(javaClass)
                    showConfig()
                }
            },
            onStateUpdate = {
                vehicle = it.aggregator
                showConfig()
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
        )
    }

    /**
     * Each call with Loading starts a new status stream, so every vehicle update during Loading
     * starts one more.
     */
    private fun showConfig() {
        when (verificationConfig) {
            VerificationConfig.Loading -> {
                stateView.set(OAStateView.IconState.LoadingIcon)
                logScreenAction.value =
                    SubscriptionActivationAnalytics.buildCarEntitlementMileageVerifyFlow(activationType, vehicle)
                startStatusCheck()
            }

            // Success sets no icon here; submitSubscription and showSuccess set stateView instead.
            VerificationConfig.Success -> {
                logScreenAction.value =
                    SubscriptionActivationAnalytics.buildCarEntitlementSuccessFlow(activationType, vehicle)
                submitSubscription()
            }

            // Both results get the error icon and the blocked analytics, and onRetry sends both to
            // the dealer.
            VerificationConfig.NoMoreTries,
            VerificationConfig.BlockingTimeOut -> {
                stateView.set(OAStateView.IconState.ErrorIcon)
                logScreenAction.value =
                    SubscriptionActivationAnalytics.buildCarEntitlementBlockedFlow(activationType, vehicle)
            }

            VerificationConfig.WarningTimeOut -> {
                stateView.set(OAStateView.IconState.ErrorIcon)
                logScreenAction.value =
                    SubscriptionActivationAnalytics.buildCarEntitlementFailFlow(activationType, vehicle)
            }
        }
    }

    /**
     * With 1 stored attempt the screen shows 1 used and 2 remaining. With 5 attempts remaining is
     * clamped to 0, and with no stored status it shows 0 used and 3 remaining.
     */
    private fun updateAttempts() {
        val used = getMelraNixStatus()?.attempts ?: 0
        attempts.set(used)
        remainingTrips.set((MAX_ATTEMPTS - used).coerceAtLeast(0))
    }

    private fun startStatusCheck() {
        // Polls the vin of the stored status; without one the vin is an empty string.
        launchSubscribeState(
            { getMelraNixStatusLimitedTryUC.streamMileage(getMelraNixStatus()?.vin.orEmpty()) },
            SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<MileageCompletionState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: MileageCompletionState?) {
                    errors.logErrors(javaClass)
                    showSubscriptionErrors(errors)
                }
            },
            onStateUpdate = ::onStatusState,
        )
    }

    /**
     * The new status is stored before updateAttempts and calculateNextScreenAndOpen read it.
     */
    private fun onStatusState(state: MileageCompletionState) {
        state.status?.let { setMelraNixStatus(it) }
        updateAttempts()
        val subState = state.status?.subState
        // While the device still reports a waiting state, polling goes on until the last call.
        val stillWaiting = subState == MelraNixStatusSubState.WAITING_FOR_DEVICE_MILEAGE ||
            subState == MelraNixStatusSubState.WAITING_FOR_IGNITION
        // SUCCESS moves to Success. Any other state, null included, ends polling, and so does a
        // waiting state once isComplete. A waiting state before completion does nothing and waits
        // for the next update, e.g. WAITING_FOR_IGNITION with isComplete false.
        if (subState == MelraNixStatusSubState.SUCCESS) {
            // The stream is cleared before the screen changes, as onCleared also does.
            getMelraNixStatusLimitedTryUC.clear()
            verificationConfig = VerificationConfig.Success
            showConfig()
        } else if (!stillWaiting || state.isComplete) {
            getMelraNixStatusLimitedTryUC.clear()
            // Hands over the last status, which may be null, for calculateNextScreenAndOpen to
            // choose the next step.
            calculateNextScreenAndOpen(melraNixStatus = state.status)
        }
    }

    /**
     * Submits the subscription carried through the flow. Without payload or capabilities there is
     * nothing to submit and the success screen only waits for its timeout.
     */
    private fun submitSubscription() {
        // If either value is missing the flow goes straight to showSuccess without a network call.
        val data = getSubmitSubscriptionData()
        val payload = data?.subscriptionPayload
        val capabilities = data?.capabilities
        if (payload == null || capabilities == null) {
            showSuccess()
            return
        }
        // isSubmitting follows the loading state and is reset on both the result and the error
        // path.
        launchSubscribeState(
            { submitSubscriptionsUC.subscribeToCapabilities(payload, capabilities) },
            SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<SubscriptionUseCaseMarker>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionUseCaseMarker?) {
                    errors.logErrors(javaClass)
                    isSubmitting.set(false)
                    stateView.set(OAStateView.IconState.ErrorIcon)
                    showSubscriptionErrors(errors)
                }
            },
            onStateUpdate = {
                isSubmitting.set(false)
                showSuccess()
            },
            onStateLoading = { isLoading, _ -> isSubmitting.set(isLoading) },
        )
    }

    /**
     * The verification is done, so the stored countdown time stamp of the vin is cleared before
     * the success timeout runs.
     */
    private fun showSuccess() {
        // Clears the icon that an earlier Loading or error state set.
        stateView.set(null)
        // Clearing the time stamp runs next to the timeout without holding it back, and a failure
        // is only logged.
        launchSubscribeState(
            { clearMelraNixTimeStampUC.fetchMileage(getMelraNixStatus()?.vin.orEmpty()) },
            SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
        )
        // Each update of the timeout emits one VerificationCompleted.
        launchSubscribeState(
            { startMelraNixSuccessTimeoutUC() },
            SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { sendEvent(MVVerificationContract.MVVerificationEvent.VerificationCompleted) },
        )
    }

    override fun onCancel() {
        getViewEvent().value = MVBaseVM.ViewEvent2.Dismiss
    }

    /**
     * A warning timeout goes back into the flow; the blocking results can only be solved by the
     * dealer, so retry opens the selected dealer there.
     */
    override fun onRetry() {
        // Loading and WarningTimeOut call calculateNextScreenAndOpen without a status, and Success
        // completes at once.
        when (verificationConfig) {
            VerificationConfig.WarningTimeOut,
            VerificationConfig.Loading -> calculateNextScreenAndOpen()

            VerificationConfig.Success -> sendEvent(MVVerificationContract.MVVerificationEvent.VerificationCompleted)

            VerificationConfig.NoMoreTries,
            VerificationConfig.BlockingTimeOut -> askForSelriVex()
        }
    }

    /**
     * The dealer screen opens only when the use case returns a dealer; a null dealer sends
     * nothing.
     */
    private fun askForSelriVex() {
        launchSubscribeState(
            { getSelriVexUC() },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<SelectedDealerUseCase>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: SelectedDealerUseCase?) {
                    // Errors here are not logged and show the generic unexpected error.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                }
            },
            { state ->
                state.getDealer()?.let {
                    sendEvent(MVVerificationContract.MVVerificationEvent.OpenDealerScreen(it))
                }
            },
            { loading, _ -> loadingScreenEvent.value = loading }
        )
    }

    /**
     * Each event gets its own coroutine on the main context, so this returns before the event is
     * delivered.
     */
    private fun sendEvent(event: MVVerificationContract.MVVerificationEvent) {
        viewModelScope.launch(contextProvider.mainContext) {
            eventFlow.emit(event)
        }
    }

    /**
     * Both use cases are cleared before the base class is cleared.
     */
    override fun onCleared() {
        getMelraNixStatusLimitedTryUC.clear()
        startMelraNixSuccessTimeoutUC.clear()
        super.onCleared()
    }

    companion object {
        /** Same limit as MelraNixNavigator's attempt check. */
        private const val MAX_ATTEMPTS = 3
    }
}
