/*
 * Drives the subscription success dialog. start stores the VIN and data, shows the confirmation
 * dialog immediately, then loads the vehicle so the success analytics event can include it. On
 * continue, the flow dismisses at once unless an activated code matches the standard services
 * product code, ignoring case. In that case it first streams the vehicle's consent status and
 * opens the consents screen if that status reports available. Loading flags from both streams feed
 * the shared loading event, and outcomes leave through uiState and the inherited confirmation
 * event.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEventData
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.usecase.VehicleAvailabilityUseCase
import app.vehicle.usecase.VehicleStreamUseCase
import errorcodes.FetchConsentsFailedError
import garage.subscription.analytics.SubscriptionActivationAnalytics
import subscription.success.SubscriptionSuccessData
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.subscriptions.SubscriptionCode
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.equalsIgnoreCase

class SubscriptionSuccessViewModel(
    private val getConsentsStatusForOpenUC: VehicleStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringFactory: SubscriptionStringFactory,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : UIViewModel(), SubscriptionSuccessContract {

    private val uiState = MutableLiveData<UiState>()

    /**
     * Stays null until the vehicle stream delivers, so a success event logged from the error path
     * carries no vehicle.
     */
    private var vehicle: VehicleAggregator? = null
    /**
     * These are lateinit, so start must run before onContinue; reading them earlier throws.
     */
    private lateinit var subscriptionData: SubscriptionSuccessData
    private lateinit var vin: String

    sealed class UiState {
        object Idle : UiState()

        data class OpenConsentsScreen(
            val consentDomain: ConsentDomain?,
            val consentDataSubject: ConsentDataSubject?
        ) : UiState()
    }

    override fun getUiState(): LiveData<UiState> = uiState

    /**
     * Order matters: vin and data must be set before setupConfirmationScreen reads
     * subscriptionCodes and before initVehicle reads vin.
     */
    override fun start(vin: String, data: SubscriptionSuccessData) {
        this.vin = vin
        this.subscriptionData = data
        setupConfirmationScreen()
        initVehicle()
    }

    private fun initVehicle() {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.Primary,
                    VehicleAggregatorRule.Secondary
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(
                external = serviceCallback
            ) {
                // The success event is still logged on failure, so the screen view is recorded
                // either way, possibly with a null vehicle.
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                    logSuccessScreen()
                    logErrors(errors, javaClass)
                }
            },
            onStateUpdate = { onVehicleLoaded(it) },
            onStateLoading = { loading, state -> onVehicleLoadingChanged(loading, state) },
        )
    }

    /**
     * Each time this runs, vehicle is overwritten and another success event is logged.
     */
    private fun onVehicleLoaded(state: VehicleAggregatorProvider) {
        this.vehicle = state.aggregator
        logSuccessScreen()
    }

    private fun onVehicleLoadingChanged(loading: Boolean, state: VehicleAggregatorProvider?) {
        loadingScreenEvent.value = loading
    }

    override fun onContinue() {
        // Only standard services require the consent check before finishing
        if (subscriptionData.subscriptionCodes.any { it.equalsIgnoreCase(SubscriptionCode.ProdStandardServices.productCode) })
            checkConsents()
        else showDone()
    }

    private fun checkConsents() {
        launchSubscribeState(
            function = { getConsentsStatusForOpenUC.streamByVin(vin) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAvailabilityUseCase>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAvailabilityUseCase?) {
                    logErrors(errors, javaClass)
                    logFailure()
                    showDone()
                }
            },
            onStateUpdate = { onConsentsLoaded(it) },
            onStateLoading = { loading, state -> onConsentsLoadingChanged(loading, state) },
        )
    }

    private fun onConsentsLoaded(state: VehicleAvailabilityUseCase) {
        // isAvailable is nullable, and null is treated the same as false, which ends the flow.
        if (state.isAvailable() == true) {
            // The vehicle status and info are passed as the consent domain and data subject for
            // the consents screen.
            showOpenConsentsScreen(
                state.vehicleStatus,
                state.vehicleInfo,
            )
        } else {
            showDone()
        }
    }

    private fun onConsentsLoadingChanged(loading: Boolean, state: VehicleAvailabilityUseCase?) {
        loadingScreenEvent.value = loading
    }

    /**
     * Dismissing the dialog and resetting uiState to Idle together mark the end of the flow.
     */
    private fun showDone() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.DismissConfirmation
        uiState.value = UiState.Idle
    }

    private fun showOpenConsentsScreen(
        consentDomain: ConsentDomain?,
        consentDataSubject: ConsentDataSubject?
    ) {
        uiState.value = UiState.OpenConsentsScreen(
            consentDomain,
            consentDataSubject,
        )
    }

    private fun logFailure() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.Failure,
            baseErrorId = FetchConsentsFailedError
        )
    }

    /**
     * vehicle may still be null here, depending on whether the vehicle stream has delivered yet.
     */
    private fun logSuccessScreen() {
        logScreenAction.value = SubscriptionActivationAnalytics.buildSubscriptionSuccessEvent(
            vehicle,
            subscriptionData
        )
    }

    /**
     * The description depends on subscriptionCodes: one code gives the product-specific text,
     * several give the generic text plus the vehicle-action line when standard services is among
     * them.
     */
    private fun setupConfirmationScreen() {
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            ConfirmationConfig(
                title = stringFactory.title,
                description = stringFactory.getDescription(subscriptionData.subscriptionCodes),
                startButtonText = stringFactory.continueButtonText,
            )
        )
    }
}
