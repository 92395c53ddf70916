/*
 * Waits for the MelraNix device to report mileage, then sends the user on to the next screen.
 * startVerification records the activation type and subscribes to the vehicle for the VIN. Whether
 * that load succeeds or fails, it then starts a stream of MelraNix status states. Each non-loading
 * state is stored and then routed. A Warning or Blocking timeout opens the verification screen
 * with the matching config. An error-free state whose sub-state is not one of the two waiting ones
 * is passed to calculateNextScreenAndOpen. The stream use case is cleared when the view model is
 * cleared.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.VerificationConfig
import garage.subscription.analytics.SubscriptionActivationAnalytics
import json.GsonDomain
import mileage.MileageTimeOutState
import mileage.MelraNixStreamUseCase
import melranix.MelraNixStatus
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.domain.dto.melranix.MelraNixTimeOut
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import kotlin.reflect.KClass

class MVWaitingForDeviceVM(
    getMelraNixStatusInLoopUC: MelraNixStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val vehicleUC: VehicleRuleByVinUseCase,
    private val gsonDomain: GsonDomain,
) : MVBaseVM(mvRouteNavigatorProvider), MVWaitingForDeviceActions {

    /**
     * Kept as a property so that onCleared can clear the same use case that the status loop
     * streams from.
     */
    private val melraNixUC = getMelraNixStatusInLoopUC

    /**
     * This getter reads verificationConfigClass on each call, and that property is declared below
     * and set during construction.
     */
    override val screenClass: KClass<out MelraNixNavArgs> get() =
        verificationConfigClass

    /**
     * Stays null until the vehicle subscription emits, so analytics gets a null vehicle when the
     * load fails.
     */
    private var vehicle: VehicleAggregator? = null
    /**
     * Set only by startVerification, and read by updateLogScreenAction, so reading it before
     * startVerification throws UninitializedPropertyAccessException.
     */
    private lateinit var activationType: SubscriptionActivationType

    override fun startVerification(
        melraNixTimeOut: MelraNixTimeOut,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType,
    ) {
        // This must come before loadVehicle, because every loadVehicle callback logs analytics
        // with this type.
        activationType = subscriptionActivationType
        loadVehicle(vin, melraNixTimeOut)
    }

    private fun handleMileageStatus(
        melraNixStatus: MelraNixStatus?,
    ) {
        // A null status gives a null sub-state, which matches neither waiting state, so it also
        // reaches calculateNextScreenAndOpen.
        melraNixStatus?.subState.let {
            if (it == MelraNixStatusSubState.WAITING_FOR_IGNITION ||
                it == MelraNixStatusSubState.WAITING_FOR_DEVICE_MILEAGE
            ) {
                // still waiting
            } else {
                calculateNextScreenAndOpen(melraNixStatus = melraNixStatus)
            }
        }
    }

    private fun handleStatusResult(
        melraNixState: MileageTimeOutState?,
    ) {
        // A timeout comes first: a Warning or Blocking state navigates even when it also carries
        // errors or a status.
        melraNixState?.timeOut.let {
            if (it == MelraNixTimeOut.Warning) {
                showWarningTimeOut()
            } else if (it == MelraNixTimeOut.Blocking) {
                showBlockingTimeOut()
            } else {
                // A state that has errors but no timeout is dropped, and the loop waits for the
                // next emission.
                if (melraNixState?.errors.isNullOrEmpty()) {
                    handleMileageStatus(melraNixState?.status)
                }
            }
        }
    }

    private val verificationConfigClass: KClass<out MelraNixNavArgs> =
        MelraNixNavArgs.WaitingForDeviceDestination::class

    private fun loadVehicle(
        vin: String,
        melraNixTimeOut: MelraNixTimeOut,
    ) {
        launchSubscribeState(
            {
                // Observes the General and Details rules for this VIN, with false passed as the
                // first argument.
                vehicleUC.observeRulesForVin(
                    false, vin, VehicleAggregatorRule.General, VehicleAggregatorRule.Details,
                )
            },
            SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                // A failed vehicle load does not stop verification: analytics is logged without a
                // vehicle, and the status loop still starts.
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                    updateLogScreenAction()
                    errors.logErrors(this::class.java)
                    startStatusCheckLoop(melraNixTimeOut)
                }
            },
            onStateUpdate = {
                vehicle = it.aggregator
                updateLogScreenAction()
                startStatusCheckLoop(melraNixTimeOut)
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
        )
    }

    /**
     * Both timeout screens carry the same deep-link flag, countdown, stored status and
     * subscription data, and differ only in their VerificationConfig.
     */
    private fun showBlockingTimeOut() {
        navigate(
            MelraNixNavArgs.VerificationDestination(
                verificationConfig = VerificationConfig.BlockingTimeOut,
                isDeepLink = isDeepLink(),
                melraNixCountDown = getMelraNixCountDown(),
                melraNixStatus = getMelraNixStatus(),
                submitSubscriptionData = getSubmitSubscriptionData(),
                gsonDomain = gsonDomain,
            ),
        )
    }

    private fun showWarningTimeOut() {
        navigate(
            MelraNixNavArgs.VerificationDestination(
                verificationConfig = VerificationConfig.WarningTimeOut,
                isDeepLink = isDeepLink(),
                melraNixCountDown = getMelraNixCountDown(),
                melraNixStatus = getMelraNixStatus(),
                submitSubscriptionData = getSubmitSubscriptionData(),
                gsonDomain = gsonDomain,
            ),
        )
    }

    private fun updateLogScreenAction() {
        logScreenAction.value = SubscriptionActivationAnalytics.buildCarEntitlementMileageProcessFlow(
            activationType,
            vehicle,
        )
    }

    private fun startStatusCheckLoop(
        melraNixTimeOut: MelraNixTimeOut,
    ) {
        launchSubscribeState(
            {
                // The VIN comes from the stored MelraNix status, not from the startVerification
                // argument, so it is the empty string when no status is stored.
                melraNixUC.streamMelraNix(
                    vin = getMelraNixStatus()?.vin.orEmpty(),
                    melraNixTimeOut,
                )
            },
            SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {
                if (!it.isLoading) {
                    // Loading emissions are skipped. The status is stored before handling because
                    // the timeout destinations read melraNixStatus when they are built.
                    it.status?.let { status ->
                        setMelraNixStatus(status)
                    }
                    handleStatusResult(it)
                }
                StateUpdateStatus.NOT_HANDLED
            },
        )
    }

    override fun onCleared() {
        // Clears the stream use case before the base class runs its own cleanup.
        melraNixUC.clear()
        super.onCleared()
    }
}
