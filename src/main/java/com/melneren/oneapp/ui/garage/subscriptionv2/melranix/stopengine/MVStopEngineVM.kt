/*
 * Runs the stop-engine screen. It loads the vehicle for a VIN, reports loading state, records an
 * analytics screen event and navigates to the loading verification step. setupVehicle must be
 * called first, because it stores the activation type that every analytics update reads, and then
 * it starts observing the vehicle's General and Details rules. Each successful result stores the
 * aggregator and logs the screen again. An error logs the screen with whatever aggregator is
 * already held, which may be null.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import garage.subscription.analytics.SubscriptionActivationAnalytics
import json.GsonDomain
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.VerificationConfig
import kotlin.reflect.KClass

class MVStopEngineVM(
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val gsonDomain: GsonDomain
) : MVBaseVM(mvRouteNavigatorProvider), MVStopEngineContract {

    override val screenClass: KClass<out MelraNixNavArgs>
        get() = MelraNixNavArgs.StopEngineDestination::class
    /**
     * This stays null until the first successful load, so a failure before that builds the
     * analytics event with a null vehicle.
     */
    private var vehicleAggregator: VehicleAggregator? = null
    /**
     * Reading this before setupVehicle throws UninitializedPropertyAccessException, and
     * updateLogScreen reads it on both the success path and the error path.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType

    /**
     * The activation type is assigned before loading starts, so it is set by the time any callback
     * fires.
     */
    override fun setupVehicle(vin: String, subscriptionActivationType: SubscriptionActivationType) {
        this.subscriptionActivationType = subscriptionActivationType
        initVehicle(vin)
    }

    private fun initVehicle(vin: String) {
        // Connects the rule observation for this VIN to the error handler below, to
        // onVehicleLoaded for results and to onLoadingChanged for the loading flag.
        launchSubscribeState({
            getVehicleUC.observeRulesForVin(
                false,
                vin,
                VehicleAggregatorRule.General,
                VehicleAggregatorRule.Details
            )
        }, SubscribeStateConfig(contextProvider), object :
            ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
            override fun onError(
                errors: List<Resource.Error<*>>,
                state: VehicleAggregatorProvider?
            ) {
                // The screen is still logged when the vehicle cannot be loaded
                updateLogScreen()
                errors.logErrors(javaClass)
            }
        }, ::onVehicleLoaded, ::onLoadingChanged)
    }

    private fun onVehicleLoaded(state: VehicleAggregatorProvider) {
        vehicleAggregator = state.aggregator
        updateLogScreen()
    }

    private fun onLoadingChanged(
        loading: Boolean,
        @Suppress("UNUSED_PARAMETER") state: VehicleAggregatorProvider
    ) {
        // Only the flag is passed on to the loading event; the state that comes with it is
        // ignored.
        loadingScreenEvent.value = loading
    }

    private fun updateLogScreen() {
        logScreenAction.value =
            SubscriptionActivationAnalytics.buildCarEntitlementMileageStopEngineFlow(subscriptionActivationType, vehicleAggregator)
    }

    /**
     * Moves to the verification step in its Loading configuration, carrying the deep-link flag,
     * the three MelraNix values from the base getters, and gsonDomain.
     */
    override fun showLoading() {
        navigate(
            MelraNixNavArgs.VerificationDestination(
                VerificationConfig.Loading,
                isDeepLink(),
                getMelraNixCountDown(),
                getMelraNixStatus(),
                getSubmitSubscriptionData(),
                gsonDomain
            )
        )
    }
}
