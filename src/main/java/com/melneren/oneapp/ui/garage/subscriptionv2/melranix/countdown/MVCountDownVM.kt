/*
 * Runs the countdown screen. initialize stores the activation type and loads the vehicle; success
 * and failure both log the screen analytics and then start the mileage countdown. Each countdown
 * emission writes its mileage into remainingSeconds and, once it is no longer loading, decides
 * whether to leave. A mileage of zero or less goes to the stop-engine screen, and a known sub
 * state other than WAITING_FOR_TRIP_MILEAGE goes to calculateNextScreen. Leaving clears the
 * countdown use case, fetches mileage for the VIN and navigates once that fetch reports a state.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown

import androidx.databinding.ObservableInt
import garage.subscription.analytics.SubscriptionActivationAnalytics
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import json.GsonDomain
import mileage.MileageCountdownUseCase
import mileage.MileageStatus
import mileage.VehicleMileageResult
import mileage.VehicleMileageUseCase
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import kotlin.reflect.KClass

class MVCountDownVM(
    private val getMelraNixStatusCountDownUC: MileageCountdownUseCase,
    private val clearMelraNixTimeStampUC: VehicleMileageUseCase,
    private val contextProvider: CoroutineDispatchers,
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val gsonDomain: GsonDomain,
) : MVBaseVM(mvRouteNavigatorProvider), MVCountDownContract {

    companion object {}

    /**
     * Set from each emission's mileage, so an emission with null mileage keeps the previous value.
     */
    override val remainingSeconds = ObservableInt()
    override val screenClass: KClass<out MelraNixNavArgs> = MelraNixNavArgs.CountDownDestination::class
    /**
     * Null until the vehicle loads, and stays null if the load fails, so analytics are then built
     * without a vehicle.
     */
    private var vehicle: VehicleAggregator? = null
    /**
     * Must be set before the vehicle callbacks run, because updateLogScreenAction reads it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType

    /**
     * The countdown use case is cleared before the mileage fetch starts. The VIN falls back to an
     * empty string when no status is stored. Navigation is triggered from onStateUpdate alone, so
     * it waits for the fetch to report a state.
     */
    private fun cleanCountDown(mvNavigation: MelraNixNavArgs) {
        getMelraNixStatusCountDownUC.clear()
        launchSubscribeState(
            function = {
                clearMelraNixTimeStampUC.fetchMileage(
                    getMelraNixStatus()?.vin.orEmpty()
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { routeNavigation(mvNavigation, it) }
        )
    }

    /**
     * The fetch result is ignored: any reported state leads to the same destination.
     */
    private fun routeNavigation(mvNavigation: MelraNixNavArgs, it: VehicleMileageResult) {
        navigate(mvNavigation)
    }

    private fun handleCountDownState(it: MileageStatus?) {
        // The status is stored first, so the destination arguments built below read this
        // emission's status.
        it?.status?.let { melraNixStatus ->
            setMelraNixStatus(
                melraNixStatus
            )
        }
        (it?.mileage ?: 0).let { mileage ->
            if (mileage <= 0) {
                cleanCountDown(
                    MelraNixNavArgs.StopEngineDestination(
                        isDeepLink = isDeepLink(),
                        melraNixCountDown = getMelraNixCountDown(),
                        melraNixStatus = getMelraNixStatus(),
                        submitSubscriptionData = getSubmitSubscriptionData(),
                        gsonDomain = gsonDomain
                    )
                )
            } else if (it?.status?.subState != null &&
                it.status?.subState != MelraNixStatusSubState.WAITING_FOR_TRIP_MILEAGE
            ) {
                // Only a known sub state other than waiting for trip mileage leaves the countdown
                cleanCountDown(calculateNextScreen(melraNixStatus = it.status))
            }
        }
    }

    private fun initVehicle(vin: String) {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.Primary,
                    VehicleAggregatorRule.Details
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                // A failed vehicle load still logs the analytics, with vehicle null, and starts
                // the countdown, so the screen never waits on the vehicle.
                override fun onError(errors: List<Resource.Error<*>>, data: VehicleAggregatorProvider?) {
                    updateLogScreenAction()
                    errors.logErrors(javaClass)
                    startCountDown()
                }
            },
            onStateUpdate = { onVehicleLoaded(it) },
            onStateLoading = { loading, data -> onLoadingChanged(loading, data) }
        )
    }

    private fun onVehicleLoaded(it: VehicleAggregatorProvider) {
        // The vehicle is assigned before the analytics are built, so they include it.
        vehicle = it.aggregator
        updateLogScreenAction()
        startCountDown()
    }

    private fun onLoadingChanged(loading: Boolean, data: VehicleAggregatorProvider) {
        // Only the loading flag is used; the data passed alongside it is ignored.
        loadingScreenEvent.value = loading
    }

    private fun updateLogScreenAction() {
        logScreenAction.value = SubscriptionActivationAnalytics.buildCarEntitlementCountdownFlow(subscriptionActivationType, vehicle)
    }

    private fun startCountDown() {
        // Each call starts another subscription, and it is reached from both the success and the
        // error path of the vehicle load.
        launchSubscribeState(
            function = {
                getMelraNixStatusCountDownUC.verifyMileage(
                    getMelraNixStatus()?.vin.orEmpty(),
                    getMelraNixCountDown()
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::onCountDownState
        )
    }

    /**
     * The mileage is written even while loading, but navigation decisions wait for an emission
     * whose isLoading is false. NOT_HANDLED is returned for every state.
     */
    private fun onCountDownState(state: MileageStatus): StateUpdateStatus {
        state.mileage?.let {
            remainingSeconds.set(it)
        }

        if (!state.isLoading) {
            handleCountDownState(state)
        }
        return StateUpdateStatus.NOT_HANDLED
    }

    override fun initialize(vin: String, subscriptionActivationType: SubscriptionActivationType) {
        // Assigned before initVehicle, because the vehicle callbacks read it.
        this.subscriptionActivationType = subscriptionActivationType
        initVehicle(vin)
    }

    override fun onCleared() {
        // Clears the countdown use case before the base class cleanup runs.
        getMelraNixStatusCountDownUC.clear()
        super.onCleared()
    }
}
