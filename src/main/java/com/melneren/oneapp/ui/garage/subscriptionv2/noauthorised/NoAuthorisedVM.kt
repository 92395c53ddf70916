/*
 * Drives a screen that loads the vehicle for a VIN, fills a formatted description with the
 * vehicle's name and logs a screen analytics event once that load ends. Continue runs the dealer
 * flow use case and emits FindDealer with the resulting dealer; back emits Idle. Both paths post
 * analytics first and report loading through loadingScreenEvent. initialize must run first, since
 * it sets the activation type and starts the vehicle load that the description and screen event
 * depend on.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised

import garage.subscription.analytics.SubscriptionActivationAnalytics
import com.melneren.oneapp.base.vm.UIViewModel
import app.dealers.DealerFlowUseCase
import app.dealers.SelectedDealerUseCase
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.validNickname
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase

class NoAuthorisedVM(
    private val getSelriVexUC: DealerFlowUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : UIViewModel(), NoAuthorisedView {

    override val stateEvent: SingleLiveEvent<ActivationState> = SingleLiveEvent()

    override val description = ObservableFieldKt<String>()

    /**
     * Stays Manage until initialize replaces it; only logScreen reads it.
     */
    private var activationType = SubscriptionActivationType.Manage
    /**
     * Null until the vehicle load succeeds, and it stays null on the error path, so the screen
     * event then gets no vehicle.
     */
    private var vehicle: VehicleAggregator? = null

    /**
     * Initialise the fragment with the vin and the subscription activation type
     * @param vin - VIN of current vehicle
     * @param subscriptionActivationType - type of activation
     */
    override fun initialize(vin: String, subscriptionActivationType: SubscriptionActivationType) {
        // Assigned before initVehicle starts, so the screen event logged from its callbacks
        // carries the caller's type.
        activationType = subscriptionActivationType
        initVehicle(vin)
    }

    override fun onBackClicked() {
        logEventAction.value = SubscriptionActivationAnalytics.blacklistedCancelClick()
        stateEvent.value = ActivationState.Idle
    }

    override fun onContinueClicked() {
        logEventAction.value = SubscriptionActivationAnalytics.blacklistedContactDealerClick()
        askForSelriVex()
    }

    private fun askForSelriVex() {
        // Loading flags are forwarded to loadingScreenEvent while the dealer flow runs.
        launchSubscribeState(
            { getSelriVexUC() },
            SubscribeStateConfig(
                contextProvider
            ),
            object : ServiceErrorHandler<SelectedDealerUseCase>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: SelectedDealerUseCase?
                ) {
                    // The error list is dropped and a generic unexpected error is shown, so no
                    // stateEvent is emitted on failure.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                }
            },
            { state ->
                stateEvent.value = ActivationState.FindDealer(state.getDealer())
            },
            { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    private fun initVehicle(vin: String) {
        launchSubscribeState(
            {
                // Requests only the General and Details rules for this VIN.
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.General, VehicleAggregatorRule.Details
                )
            },
            SubscribeStateConfig(
                contextProvider
            ),
            object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    // When the load fails, the raw VIN stands in for the vehicle name and the
                    // screen is still logged.
                    errors.logErrors(javaClass)
                    logScreen()
                    updateDescription(vin)
                }
            },
            { result ->
                vehicle = result.aggregator
                logScreen()
                // A missing nickname becomes an empty name through orEmpty, so the description is
                // still set.
                updateDescription(vehicle?.validNickname.orEmpty())
            },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    /**
     * The name is inserted into the blocked user description string resource.
     */
    private fun updateDescription(vehicleName: String) {
        description.set(
            stringProvider.getFormattedString(
                StringResourceIds.verifyAccessToCar_blacklistedUser_description,
                vehicleName
            )
        )
    }

    private fun logScreen() {
        logScreenAction.value =
            SubscriptionActivationAnalytics.buildCarEntitlementBlockedFlow(activationType, vehicle)
    }

    /**
     * One-shot outcomes for the host screen: Idle after back, FindDealer after a successful dealer
     * flow.
     */
    sealed class ActivationState {
        object Idle : ActivationState()
        data class FindDealer(val dealer: Dealer?) : ActivationState()
    }
}
