/*
 * Holds the consent intro screen's state and actions on top of BaseConsentVM. setup stores the
 * consent purposes, consent settings and VIN in the base class, records the activation type,
 * starts observing the vehicle and calls saveConsents. Continue rejects every purpose and Skip
 * accepts every purpose. Either one sends the resulting list through the consent use case, and a
 * successful update emits CloseDestination on destinationEvent2. Back emits NavigateToDetails
 * instead. Each vehicle update or load error publishes an analytics activation event built from
 * the activation type and the last loaded vehicle.
 */
package com.melneren.oneapp.ui.consents.intro

import app.analytics.SubscriptionAnalyticsBuilder
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentPurpose
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources.AppDefaults
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.usecase.VehicleConsentUseCase
import app.vehicle.usecase.VehicleMarkerUseCase
import com.melneren.oneapp.ui.consents.base.BaseConsentVM
import consent.ConsentTracker
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty

class ConsentIntroVM(
    private val setConsentsStatusUC: VehicleConsentUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val checkedConsentCache: ConsentTracker,
    private val getVehicleUC: VehicleRuleByVinUseCase,
) : BaseConsentVM(checkedConsentCache), ConsentIntroContract {

    /**
     * Must be set by setup before publishLogScreenAction runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType

    override fun setup(
        consentDomain: ConsentDomain?,
        consentDataSubject: ConsentDataSubject?,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType
    ) {
        super.setConsentPurposes(consentDomain)
        super.setConsentSettings(consentDataSubject)
        super.setSavedSelection(vin)
        // Assigned before loadVehicle starts, so that the vehicle callbacks can read it when they
        // build the analytics event.
        this.subscriptionActivationType = subscriptionActivationType
        loadVehicle(vin)
        saveConsents()
    }

    sealed class Destination {
        object NavigateToDetails : Destination()
    }

    override val destinationEvent = SingleLiveEvent<Destination>()

    override fun onContinueClicked() {
        // Sets the base selection to all rejected, then sends the list built with areAllAccepted =
        // false.
        rejectAll()
        runConsentsUseCase(buildAcceptedPurposes(areAllAccepted = false))
    }

    override fun onSkipClicked() {
        // Sets the base selection to all accepted, then sends the list built with areAllAccepted =
        // true.
        acceptAll()
        runConsentsUseCase(buildAcceptedPurposes(areAllAccepted = true))
    }

    override fun onBackClicked() {
        destinationEvent.value = Destination.NavigateToDetails
    }

    /**
     * Stays null until the first vehicle state arrives. An event published before then, for
     * example on a load error, is built without a vehicle.
     */
    private var vehicle: VehicleAggregator? = null

    private fun loadVehicle(vin: String) {
        // Observes the Primary and Secondary rules for the VIN. Each state update replaces the
        // stored vehicle and publishes the activation event.
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = {
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.Primary,
                    VehicleAggregatorRule.Secondary
                )
            },
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    // The activation event is still logged on failure, using whichever vehicle was
                    // last loaded, which may be null.
                    publishLogScreenAction()
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = ::onVehicleLoaded,
            onStateLoading = ::onLoadingChanged
        )
    }

    private fun onVehicleLoaded(state: VehicleAggregatorProvider) {
        vehicle = state.aggregator
        publishLogScreenAction()
    }

    private fun onLoadingChanged(loading: Boolean, state: VehicleAggregatorProvider) {
        // Only the loading flag is forwarded to the screen, and the provider state is ignored.
        loadingScreenEvent.value = loading
    }

    private fun publishLogScreenAction() {
        logScreenAction.value = SubscriptionAnalyticsBuilder.buildActivationEvent(subscriptionActivationType, vehicle)
    }

    /**
     * Sends the saved VIN, the consent purpose id (with orEmpty applied when no purposes are set),
     * the chosen purposes and the default brand's display name. Errors and loading use the base
     * class's handlers.
     */
    private fun runConsentsUseCase(consents: List<ConsentPurpose>) {
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider),
            function = {
                setConsentsStatusUC.requestConsents(
                    getSavedSelection(),
                    getConsentPurposes()?.id.orEmpty(),
                    consents,
                    AppDefaults.DEFAULT_BRAND.displayName
                )
            },
            errorHandler = getErrorHandler(),
            onStateUpdate = ::onConsentsSaved,
            onStateLoading = getLoadingCallback()
        )
    }

    /**
     * The use case result is not read, so every successful update ends the flow with the shared
     * close destination.
     */
    private fun onConsentsSaved(it: VehicleMarkerUseCase) {
        destinationEvent2.value = BaseConsentVM.BaseConsentDestination.CloseDestination
    }

}
