/*
 * Drives a consent details screen whose checked state lives in the ConsentTracker cache rather
 * than in the rows. init stores the mode flags and subscribes to row clicks once. It then passes
 * the domain, subject, VIN and save-failed flag to the base class, rebuilds the rows and starts
 * loading the vehicle. Each click either shows a title and description or updates the cache, and
 * the list is then rebuilt from the cache. Start and confirm both send the cached purposes for the
 * saved VIN. A save update closes the screen unless the save-failed flag is set, and the vehicle
 * load only feeds the analytics screen event.
 */
package com.melneren.oneapp.ui.consents.details

import app.result.DataAdapter
import app.analytics.SubscriptionAnalyticsBuilder
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.resources.AppDefaults
import com.melneren.oneapp.ui.consents.base.BaseConsentVM
import com.melneren.oneapp.ui.consents.base.BaseConsentVM.BaseConsentDestination
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import app.consent.domain.ConsentPurpose
import app.consent.ConsentItem
import app.consent.ConsentItemWrapper
import app.vehicle.usecase.VehicleConsentUseCase
import consent.ConsentTexts
import consent.ConsentTracker
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.pipe
import app.rowlist.RowItem
import app.strings.StringResolver
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase

class ConsentDetailsVM(
    private val setConsentsStatusUC: VehicleConsentUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val checkedConsentCache: ConsentTracker,
    private val stringProvider: StringResolver,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : BaseConsentVM(checkedConsentCache), ConsentDetailsActions {

    /**
     * Assigned only in init. logScreen reads it only when initFromSubscriptions is true, which
     * init sets in the same step, before the vehicle load can call back.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType
    private var initFromSubscriptions: Boolean = false
    /**
     * Stays null until the vehicle load emits, so any screen event built before then gets a null
     * vehicle.
     */
    private var vehicle: VehicleAggregator? = null

    override val showMoreEvent = SingleLiveEvent<DetailsEvent>()
    override val consentsAdapter: ObservableFieldKt<DataAdapter<ConsentItemWrapper>> = ObservableFieldKt()

    /**
     * Stores the joined localization keys of the checked consents as the selection, then sends the
     * checked purposes.
     */
    override fun onConfirmClicked() {
        saveSelection(selectedTypes = getCheckedConsentNames())
        saveCheckedConsents()
    }

    /**
     * The cache is filled with every purpose id before the rows are rebuilt and the save is built,
     * so both the rows and the request include all purposes.
     */
    override fun onStart() {
        acceptAll()
        saveCheckedConsentsToCache()
        refreshAdapterItems()
        saveCheckedConsents()
    }

    override fun init(
        adapter: DataAdapter<ConsentItemWrapper>,
        consentDomain: ConsentDomain?,
        consentDataSubject: ConsentDataSubject?,
        vin: String,
        showDetailsOnly: Boolean,
        initFromSubscriptions: Boolean,
        subscriptionActivationType: SubscriptionActivationType
    ) {
        this.initFromSubscriptions = initFromSubscriptions
        this.subscriptionActivationType = subscriptionActivationType
        // The guard keeps a repeated init from adding a second click collector. Once an adapter is
        // held, any adapter passed later is neither stored nor listened to.
        if (consentsAdapter.get() == null) {
            // The collector runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            FlowRecyclerView.onItemClick(adapter)
                .onEach { onConsentItemAction(it) }
                .launchIn(scope = viewModelScope)

            consentsAdapter.set(adapter)
        }
        // These setters run before the save and the refresh, which read the purposes and the saved
        // selection back through the base class.
        setConsentPurposes(consentDomain)
        setConsentSettings(consentDataSubject)
        setSavedSelection(vin)
        setSaveFailed(showDetailsOnly)
        // Only details-only mode saves here; otherwise saving waits for onStart or
        // onConfirmClicked.
        if (showDetailsOnly) saveConsents()
        refreshAdapterItems()
        loadVehicle(vin)
    }

    sealed class DetailsEvent {
        data class ShowMore(val title: String, val content: String) : DetailsEvent()
    }

    fun updateCheckedCache(consentItem: ConsentItem) {
        // The cache follows the item's own isChecked flag: true adds its id, false removes it.
        if (consentItem.isChecked) {
            checkedConsentCache.addConsent(consentItem.consentId)
        } else {
            checkedConsentCache.removeConsent(consentItem.consentId)
        }
    }

    /**
     * Rebuilds every row from the purposes, with null keys and ids becoming empty strings. A row
     * is checked when the cache holds its id. For example, purposes a and b with cache {b} give a
     * unchecked and b checked. If there are no purposes or no adapter, nothing changes.
     */
    private fun refreshAdapterItems() {
        val checked = checkedConsentCache.getConsents()
        getConsentPurposes()?.purposes?.let {
            consentsAdapter.get()?.setList(newList = it.map { purpose ->
                ConsentItemWrapper(
                    ConsentItem(
                        consentKey = purpose.localizationKey.orEmpty(),
                        consentId = purpose.id.orEmpty(),
                        isChecked = checked.contains(purpose.id)
                    )
                )
            }
            )
        }
    }

    // The info tag opens the details dialog; any other tag toggles the consent.
    private fun onConsentItemAction(event: RowItem<ConsentItemWrapper>) {
        // A click event without an item changes nothing in the cache, but the list is still
        // rebuilt below.
        event.item?.item?.let { item ->
            when {
                event.tag == "CONSENTS_DETAILS_INFO" -> showMoreInfo(item)
                else -> updateCheckedCache(item)
            }
        }
        refreshAdapterItems()
    }

    private fun saveCheckedConsents() {
        saveConsents(consents = buildCheckedPurposes(checkedConsents = checkedConsentCache.getConsents()))
    }

    private fun saveCheckedConsentsToCache() {
        getConsentPurposes()?.purposes?.let {
            for (purpose in it) {
                // A null purpose id is stored as an empty string.
                checkedConsentCache.addConsent(consent = purpose.id.orEmpty())
            }
        }
    }


    private fun saveConsents(consents: List<ConsentPurpose>) {
        // The request uses the saved selection as the VIN, the domain id (or empty) and the
        // default brand display name. Loading and error handling come from the base class.
        launchSubscribeState(function = { setConsentsStatusUC.requestConsents(
            vin = getSavedSelection(),
            domainId = getConsentPurposes()?.id.orEmpty(),
            consents = consents,
            brandName = AppDefaults.DEFAULT_BRAND.displayName
        ) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = getErrorHandler(),
            onStateUpdate = {
                if (!isSaveFailed()) destinationEvent2.value = BaseConsentDestination.CloseDestination
            },
            onStateLoading = getLoadingCallback())
    }

    private fun loadVehicle(vin: String) {
        // Reads the General and Details rules without forcing an update. Each emission stores the
        // aggregator and logs the screen event, so the event may be logged more than once.
        launchSubscribeState(
            function = { getVehicleUC.observeRulesForVin(
                forceUpdate = false,
                vehicleVin = vin,
                VehicleAggregatorRule.General,
                VehicleAggregatorRule.Details)
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                // Errors still log the screen event, with whatever vehicle is held at that point,
                // before the errors themselves are logged.
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                    logScreen()
                    errors.logErrors(javaClass)
                }
            },
            onStateUpdate = {
                vehicle = it.aggregator
                logScreen()
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading })
    }

    /**
     * Keeps the purposes whose id is in the cache, in purpose order, and joins their localization
     * keys with the pipe separator. With purposes a:KA and b:KB and cache {b}, the result is "KB".
     * With no purposes the result is empty.
     */
    private fun getCheckedConsentNames(): String =
        checkedConsentCache.getConsents().run {
            getConsentPurposes()?.purposes?.filter { purpose ->
                contains(purpose.id)
            }?.map { purpose -> purpose.localizationKey }
                ?.joinToString(separator = String.pipe())
        }.orEmpty()

    @VisibleForTesting
    fun showMoreInfo(consentItem: ConsentItem) {
        // The title and description keys are both derived from the item's consentKey and resolved
        // through the string provider.
        val title = stringProvider.getStringOrKey(key = ConsentTexts.getTitle(consentItem.consentKey))
        val content = stringProvider.getStringOrKey(key = ConsentTexts.getDescription(consentItem.consentKey))
        showMoreEvent.value = DetailsEvent.ShowMore(title, content)
    }

    private fun logScreen() {
        // The subscription flow logs a reminder event built from the activation type and the
        // vehicle. Otherwise a vehicle event is logged.
        logScreenAction.value = if (initFromSubscriptions) SubscriptionAnalyticsBuilder.buildReminderEvent(
            subscriptionActivationType,
            vehicle
        )
        else SubscriptionAnalyticsBuilder.buildVehicleEvent(vehicle)
    }

    companion object
}
