/*
 * Drives the external subscription marketing page. loadSubscription fills the page state once from
 * a vin and subscription. The browser action emits an OpenBrowser event with the redirect URL and
 * marks a refresh as pending. The next onResume then observes the subscription through the use
 * case. Each refreshed state replaces the current subscription, remaps the texts and emits a
 * SubscriptionResult telling whether the status differs from the first load. loadSubscription must
 * run before the other actions, since they read the lateinit fields.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.subscriptions.ExternalSubscriptionState
import app.subscriptions.ExternalSubscriptionUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty

@StabilityInferred(parameters = 0)
class ExternalSubscriptionMarketingPageVM(
    private val stringsProvider: MarketingPageStrings,
    private val refreshExternalSubscriptionUC: ExternalSubscriptionUseCase,
    private val contextProvider: CoroutineDispatchers
) : IExternalSubscriptionMarketingPageVM() {
    /**
     * Set on the first load only; every refresh compares its status against this one.
     */
    private lateinit var initialSubscription: ExternalSubscription
    /**
     * Current subscription, replaced by each refresh and used for the redirect URL and the next
     * refresh request.
     */
    private lateinit var subscription: ExternalSubscription
    private lateinit var vin: String

    /**
     * Set by the first loadSubscription; later calls return early and keep any refreshed data.
     */
    private var initialized = false
    /**
     * Set when the browser is opened and cleared by the next onResume, so one browser visit
     * triggers at most one refresh.
     */
    private var pendingRefresh = false

    private val stateFlow = MutableStateFlow(
        ExternalSubscriptionMarketingPageState(
            title = String.empty(),
            imageUrl = String.empty(),
            description = String.empty(),
            activationDate = String.empty(),
            buttonText = String.empty()
        )
    )

    private val eventFlow = MutableSharedFlow<MarketingPageEvent>()

    override val state: MutableStateFlow<ExternalSubscriptionMarketingPageState>
        get() = stateFlow

    override fun getEvents(): MutableSharedFlow<MarketingPageEvent> = eventFlow

    @VisibleForTesting
    fun sendNavigationEvent(event: MarketingPageEvent) {
        // Emitted in a coroutine because emit suspends; with no replay, an event sent while
        // nothing collects is lost.
        viewModelScope.launch(contextProvider.mainContext) {
            getEvents().emit(event)
        }
    }

    override fun loadSubscription(vin: String, subscription: ExternalSubscription) {
        if (initialized) return

        // Sent only on the first call, so a repeat call does not replace a change a refresh has
        // already reported.
        sendNavigationEvent(
            MarketingPageEvent.SubscriptionResult(
                statusChanged = false
            )
        )

        initialized = true
        initialSubscription = subscription
        this.subscription = subscription
        this.vin = vin

        stateFlow.updateState { currentState ->
            currentState.mapToState(subscription)
        }
    }

    override fun onOpenBrowserClicked() {
        // The subscription is refreshed when the user comes back from the browser
        pendingRefresh = true

        val subscription = subscription

        sendNavigationEvent(
            MarketingPageEvent.OpenBrowser(
                subscription.redirectURL
            )
        )
    }

    override fun onResume() {
        // A resume without a preceding browser click, such as the first display, does nothing.
        if (!pendingRefresh) return

        pendingRefresh = false

        refreshSubscription()
    }

    private fun refreshSubscription() {
        val serviceCallbacks = serviceCallback

        launchSubscribeState(
            function = {
                refreshExternalSubscriptionUC.observeExternalSubscription(vin, subscription)
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = ExternalSubscriptionErrorHandler(serviceCallbacks),
            onStateUpdate = {
                onSubscriptionRefreshed(it)
            }
        )
    }

    private fun onSubscriptionRefreshed(state: ExternalSubscriptionState) {
        subscription = state.externalSubscription

        // Example: loaded INACTIVE and refreshed ACTIVE gives true; a later refresh that is still
        // ACTIVE also gives true, because the comparison is always with the first load.
        val statusChanged = initialSubscription.status != subscription.status

        sendNavigationEvent(
            MarketingPageEvent.SubscriptionResult(
                statusChanged = statusChanged
            )
        )

        stateFlow.updateState { currentState ->
            currentState.mapToState(state.externalSubscription)
        }
    }

    /**
     * All five fields are replaced, so nothing from the previous state survives the copy.
     */
    private fun ExternalSubscriptionMarketingPageState.mapToState(subscription: ExternalSubscription): ExternalSubscriptionMarketingPageState {
        return copy(
            title = stringsProvider.getTitleText(subscription),
            imageUrl = subscription.imageURL,
            description = stringsProvider.getDescriptionText(subscription),
            activationDate = stringsProvider.getActivationDateText(subscription),
            buttonText = stringsProvider.getButtonText(subscription)
        )
    }

    private fun MutableStateFlow<ExternalSubscriptionMarketingPageState>.updateState(updateStateFunction: (ExternalSubscriptionMarketingPageState) -> ExternalSubscriptionMarketingPageState) {
        update { currentState ->
            updateStateFunction(currentState)
        }
    }
}
