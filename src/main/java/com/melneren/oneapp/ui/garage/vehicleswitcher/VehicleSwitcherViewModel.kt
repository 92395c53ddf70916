/*
 * Drives the garage vehicle switcher. Loading the vehicle list sets up the selected vehicle and
 * then starts a chain of flows: subscription availability, then the subscription count, then
 * updateVehicleState. updateVehicleState builds a new ViewState and starts the fetches that depend
 * on the vehicle's features. Application feature flags are applied last, and they can start the
 * cyvilix status flow or a rebuild of the page. A single mutable ViewState is shared by all these
 * callbacks and is posted again after each change. Clicks become one-shot VOTVehicleFragmentEvent
 * values on viewActions.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import analytics.AnalyticsEventData
import app.analytics2.AnalyticsLogger
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.viewpager2.widget.ViewPager2
import app.network.BaseCallback
import oneapp.framework.BuildConfig
import app.appfeatures.AppFeatureStreamUseCase
import oneapp.usecases.appfeatures.AppFeaturesState
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.garage.HowToResponse
import com.melneren.oneapp.domainoneapp.garage.HowToVideo
import com.melneren.oneapp.domainoneapp.garage.TirePressure
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecResponse
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecs
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaAPIResponse
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import com.melneren.oneapp.network.api.manager.VehicleAPIManager
import com.melneren.oneapp.ui.BaseViewModel
import com.melneren.oneapp.ui.garage.GarageVehicleListAdapter
import app.tallevik.TalleVikProvider
import app.evreza.usecase.KeyNamesUseCase
import app.context.CoroutineDispatchers
import app.res.DrawableIds
import app.errorlog.logErrors
import app.galviren.toEssStatus
import app.cyvilix.ErrorPolicyFlowUseCase
import app.cyvilix.FlowUseCase
import app.cyvilix.CyvilixUseCase
import app.galviren.GalviRen
import identity.data.LocaleSelector
import app.locale2.LocaleProvider
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.appfeatures.isNmscBookingReady
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.dto.vehicle.Cyvilix
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.isArmed
import oneapp.utilsnative.extensions.orEmpty
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel.ConfirmationEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.containsIgnoreCase
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.replaceContents
import app.dealers.DealerFlowUseCase
import app.dealers.SelectedDealerUseCase
import app.strings.StringResolver
import app.resources3.StringResourceIds
import app.subscriptions.SubscriptionInputs
import subscription.RefreshPolicy
import app.subscriptions.ActiveSubscriptionUseCase
import app.subscriptions.SubscriptionActiveState
import app.subscriptions.SubscriptionInputsUseCase
import urlvalidation.isValidUrl
import app.languages.LocaleChangeUseCase
import app.languages.LocaleSettings
import app.vehicle.SelectedVehicleUseCase
import app.vehicle.VehicleRuleStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.errorlog.logErrors
import app.vehicle.VehicleAggregatorsProvider
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.bases.structures.ConfirmationConfig

/**
 * The view model keeps the selected vehicle in three places: the stored vehicle info in
 * sharePreferenceManager, selectedVehicleEvent, and the list position. Most handlers read the
 * stored vehicle info, while VIN checks compare against selectedVehicleEvent.
 */
@StabilityInferred(parameters = 0)
class VehicleSwitcherViewModel(
    private val vehicleManager: VehicleAPIManager,
    private val sharePreferenceManager: PreferenceHolder,
    private val contextProvider: CoroutineDispatchers,
    private val appFeatureUC: AppFeatureStreamUseCase,
    private val getSelriVexUC: DealerFlowUseCase,
    private val stringProvider: StringResolver,
    private val getAllVehiclesUC: VehicleRuleStreamUseCase,
    private val setSelectedVehicleUC: SelectedVehicleUseCase,
    private val getAvailableUserLanguages: LocaleChangeUseCase,
    private val talleVikProvider: TalleVikProvider,
    private val getCyvilixStatusUC: ErrorPolicyFlowUseCase,
    private val disarmCyvilixUC: FlowUseCase,
    private val getSubscriptionsUC: SubscriptionInputsUseCase,
    private val localesProvider: LocaleProvider,
    private val analyticsProvider: AnalyticsLogger,
    private val dkRemoveVehicleUC: KeyNamesUseCase,
    private val getSubscriptionsAvailabilityByAsiCodeUC: ActiveSubscriptionUseCase,
) : BaseViewModel() {

    /**
     * Assigned only in fetchVehicleSpecs together with vehicleSpecsVisibility. Reading it before
     * the first successful fetch throws UninitializedPropertyAccessException.
     */
    lateinit var vehicleSpecs: VehicleSpecs

    private var tirePressure: TirePressure? = null
    private var hasPaidSubscription: Boolean = false
    /**
     * Read by the activity's back handler to decide whether the result carries DashboardRefresh.
     */
    var canSwitchVehicle: Boolean = false
    /**
     * Mirrors the MyGarage feature's enabled flag from the last applyAppFeatures run. Many
     * ViewState entries in updateVehicleState require it to be true.
     */
    private var featureFlagsEnabled: Boolean = false

    private val garageVehicleListAdapter = GarageVehicleListAdapter()

    val viewActions: SingleLiveEvent<VOTVehicleFragmentEvent> = SingleLiveEvent()
    private val vehicleListEvent: SingleLiveEvent<List<VehicleInfo>> = SingleLiveEvent()
    private val selectedVehicleEvent: SingleLiveEvent<VehicleInfo> = SingleLiveEvent()
    private val selectedVehiclePositionEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * These public LiveData fields are the same objects as the private SingleLiveEvent fields
     * above, typed as plain MutableLiveData, so writes through either name reach the same
     * observers.
     */
    val vehiclePositionLiveData: MutableLiveData<Int> = selectedVehiclePositionEvent
    val vehicleListLiveData: MutableLiveData<List<VehicleInfo>> = vehicleListEvent
    /**
     * True while fewer than 10 vehicles are listed; for example, 9 vehicles gives true and 10
     * gives false.
     */
    val vehicleCountBelowLimit: LiveData<Boolean> = vehicleListLiveData.map { it.size < 10 }
    val selectedVehicleLiveData: MutableLiveData<VehicleInfo> = selectedVehicleEvent
    val viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    private var viewState: ViewState = ViewState()
    val howToVideos = arrayListOf<HowToVideo>()
    val draveRiaList = arrayListOf<DraveRiaItem>()
    private var isPreferredVehicle: Boolean = true
    /**
     * Starts empty and is filled only by onTalleVikLoaded. Until fetchLegacyUrlForMMLogin has
     * finished, onOwnerPortalClicked posts an empty URL.
     */
    val ownedCarsUrl: ObservableFieldKt<String> = ObservableFieldKt(String.empty())
    val confirmationScreenEvent: SingleLiveEvent<ConfirmationEvent> = SingleLiveEvent()

    init {
        // postValue is used because the initial values are delivered on the main thread later; the
        // first selected vehicle is the stored one, which may be null.
        selectedVehicleLiveData.postValue(sharePreferenceManager.getVehicleInfo())
        viewStateLiveData.postValue(viewState)
    }

    /**
     * A function value so the ViewPager2 page callback can be bound directly to the view model.
     */
    val onPageChanged: (ViewPager2, Int) -> Unit = { viewPager, position ->
        onVehiclePageSelected(viewPager, position)
    }

    val stateView = ObservableFieldKt<OAStateView.IconState>()
    /**
     * Exposed only through getEmptyState; it is set by updateEmptyState from the stored vehicle
     * list.
     */
    private val emptyStateVisible = ObservableFieldKt<Boolean>()

    fun onAddVehicleClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.AddVehicle)
    }

    fun clearPreferredVehicle() {
        viewState.isPreferred = false
        viewStateLiveData.postValue(viewState)
    }

    fun onMaintenanceClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToMaintenance)
    }

    /**
     * Removal waits for the key names flow for the selected VIN. The removal request is sent from
     * its state update, so the request goes out only after that flow reports a state.
     */
    fun removeVehicle() {
        showEmptyState()
        launchSubscribeState(
            function = {
                val selectedVehicle = selectedVehicleEvent.value
                dkRemoveVehicleUC.observeNamesByVin(selectedVehicle?.vin)
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { sendRemoveVehicle() },
        )
    }

    /**
     * The VIN and generation come from the stored vehicle info, while the display name comes from
     * selectedVehicleEvent and is empty when no name is set. The result is shown through
     * RemoveVehicleCallback.
     */
    private fun sendRemoveVehicle(): StateUpdateStatus {
        val vehicleName = getCarlineName()
        vehicleManager.sendRemoveVehicleRequest(
            sharePreferenceManager.getIdsPreferenceModel().guid,
            sharePreferenceManager.getVehicleInfo()!!.vin,
            sharePreferenceManager.getVehicleInfo()!!.generation,
            RemoveVehicleCallback(this, vehicleName.orEmpty()),
        )
        return StateUpdateStatus.HANDLED
    }

    /**
     * Joins the brand name and the vehicle name with a space, puts a newline after them, then adds
     * the success heading; a null name leaves only the brand and a trailing space.
     */
    private fun buildRemoveVehicleMessage(vehicleName: String?) =
        "${String.format(
            "%s %s",
            BuildConfig.APP_BRAND.displayName,
            vehicleName ?: "",
        )}\n" + stringProvider.getString(StringResourceIds.remove_vehicle_success_heading)

    /**
     * Cancels the disarm flow and the status flow. updateVehicleState calls this before building a
     * new vehicle's state.
     */
    open fun cancelRequests() {
        disarmCyvilixUC.cancel()
        getCyvilixStatusUC.cancel()
    }

    fun onFaqClicked() {
        val vehicle = sharePreferenceManager.getVehicleInfo()!!
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToFAQ(vehicle?.faqUrl))
    }

    fun onHowToVideosClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToHowToVideos(howToVideos))
    }

    fun onOwnerPortalClicked() {
        // Posts whatever ownedCarsUrl holds at click time, which may still be empty.
        viewActions.postValue(VOTVehicleFragmentEvent.OwnerPortal(ownedCarsUrl.get()))
    }

    fun onVehicleSpecsClicked() {
        val vehicle = selectedVehicleLiveData.value
        viewActions.postValue(
            VOTVehicleFragmentEvent.VehicleSpecsScreen(vehicle?.is21MMVehicle() ?: false),
        )
    }

    /**
     * The click is always logged. Scheduling opens only when the VIN the row was shown for matches
     * the currently selected vehicle.
     */
    fun onScheduleVisible(sheduleVisibileForVin: String) {
        logScheduleClick()
        val mockModel = selectedVehicleEvent.value
        if (sheduleVisibileForVin == mockModel?.vin) {
            viewActions.postValue(VOTVehicleFragmentEvent.ScheduleService)
        }
    }

    /**
     * Marks the stored vehicle as preferred on the server. On success isPreferred becomes true in
     * the state, and every vehicle in the stored list gets preferred set to 1 for the matching VIN
     * and 0 otherwise. A server error sets isPreferred back to false and shows the default error.
     * onComplete resets the state set by showEmptyState.
     */
    fun setPreferredVehicle() {
        showEmptyState()
        vehicleManager.sendPreferVehicleRequest(
            sharePreferenceManager.getIdsPreferenceModel().guid,
            sharePreferenceManager.getVehicleInfo()!!.vin,
            object : BaseCallback<BaseResponse>() {
                override fun onComplete() {
                    resetState()
                }

                override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                    viewState.isPreferred = false
                    viewStateLiveData.postValue(viewState)
                    showErrorMessage(StringResourceIds.general_defaultError)
                }

                override fun onSuccess(response: BaseResponse) {
                    viewState.isPreferred = true
                    viewStateLiveData.postValue(viewState)

                    // map is used here only for its side effects on each stored item; the list it
                    // returns is discarded.
                    sharePreferenceManager.appData2.getVehicleList().map {
                        it.preferred = if (sharePreferenceManager.getVehicleInfo()!!.vin == it.vin) {
                            1
                        } else {
                            it.preferred
                            0
                        }
                        setIsPreferred(true)
                    }
                }
            },
        )
    }

    fun onRemoveVehicleClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.RemoveVehicle)
    }

    fun onConnectedSupportClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToConnectedServices)
    }

    /**
     * Asks for confirmation only when the switch is turned on for a vehicle that is not already
     * preferred. Turning it off posts nothing.
     */
    fun onPreferredSwitchChanged(checked: Boolean) {
        if (checked && !isPreferredVehicle) {
            viewActions.postValue(VOTVehicleFragmentEvent.ConfirmPreferredVehicle)
        }
    }

    fun onManageSubscriptionClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.ManageSubscription)
    }

    /**
     * Runs the disarm flow. While it loads, the status shows DISARMING; a ready result with a
     * cyvilix replaces the status; an error shows a toast and puts the status back to ARMED.
     */
    open fun disarmCyvilix() {
        val flowConfig = SubscribeStateConfig(contextProvider)
        val errorHandler = object : ServiceErrorHandler<CyvilixUseCase>(null) {
            override fun onError(errors: List<Resource.Error<*>>, state: CyvilixUseCase?) {
                errors.logErrors(javaClass)
                viewActions.postValue(
                    VOTVehicleFragmentEvent.ShowTessErrorToast(viewState.galviRen?.title.orEmpty()),
                )
                // Disarming failed, so the cyvilix goes back to armed
                viewState.galviRen = viewState.galviRen?.copy(
                    viewState.galviRen?.status?.copy(Cyvilix.CyvilixStatus.ARMED),
                )
                viewStateLiveData.postValue(viewState)
            }
        }
        launchSubscribeState(
            function = { disarmCyvilixUC.invoke() },
            config = flowConfig,
            errorHandler = errorHandler,
            onStateUpdate = { ucState -> onDisarmCyvilixResult(ucState) },
            onStateLoading = { _, _ -> onDisarmInProgress() },
        )
    }

    /**
     * Reads the host from the last ViewState delivered to viewStateLiveData rather than from
     * viewState. With no host, nothing is logged and nothing opens.
     */
    fun onOwnersManualClicked() {
        val vin = selectedVehicleEvent.value?.vin
        val language = localesProvider.getDefaultLocale()?.language
        viewStateLiveData.value?.ownersManualsHost?.let { host ->
            logOwnerManualClick()
            // The manual URL takes the VIN and the default locale's language as query parameters,
            // in that order.
            val url = host + "?vin=" + vin + "&language=" + language
            viewActions.postValue(VOTVehicleFragmentEvent.OpenBrowserForManual(url))
        }
    }

    fun onPersonalSettingsClicked() {
        viewActions.postValue(
            VOTVehicleFragmentEvent.NavigateToPersonalSettings(
                sharePreferenceManager.getVehicleInfo()!!.personalSettingsModel.link,
            ),
        )
    }

    /**
     * A dealer with a non-empty name opens its details; a missing dealer, or one without a name,
     * opens dealer selection instead.
     */
    fun onSelriVexClicked() {
        val selectedDealer = viewState.selriVex
        if (selectedDealer != null && !selectedDealer.dealerName.isNullOrEmpty()) {
            viewActions.postValue(VOTVehicleFragmentEvent.NavigateToSelriVexDetails(selectedDealer))
        } else {
            viewActions.postValue(VOTVehicleFragmentEvent.SelectDealer)
        }
    }

    /**
     * Loads the locale settings for the default selector. onTalleVikLoaded then fills ownedCarsUrl
     * from them, and any error opens the default error dialog.
     */
    fun fetchLegacyUrlForMMLogin() {
        launchSubscribeState(
            function = { getAvailableUserLanguages.observeLocaleSettings(LocaleSelector.ForDefault) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = { state -> onTalleVikLoaded(state) },
        )
    }

    /**
     * Posts PrivacyMode only when the VIN the row was shown for equals the selected vehicle's VIN.
     */
    fun onPrivacyModeClicked(privacyModeVisibleForVin: String) {
        val vehicle = selectedVehicleEvent.value
        if (privacyModeVisibleForVin == vehicle?.vin) {
            viewActions.postValue(VOTVehicleFragmentEvent.PrivacyMode)
        }
    }

    fun onEditNicknameClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.EditNickname)
    }

    fun onServiceHistoryClicked() {
        logSeeHistoryClick()
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToServiceHistory)
    }

    fun onShopGenuinePartsClicked() {
        viewActions.postValue(
            VOTVehicleFragmentEvent.NavigateToShopGenuineParts(
                sharePreferenceManager.getVehicleInfo()!!.shopGenuinePartsUrl,
            ),
        )
    }

    open fun onLoginToMMClicked() {
        viewActions.postValue(
            VOTVehicleFragmentEvent.NavigateToMultiMediaLoginPage(selectedVehicleLiveData.value?.is21MMVehicle() ?: false),
        )
    }

    open fun onPrivacyModeToggled(isChecked: Boolean) {
        viewStateLiveData.postValue(viewState)
    }

    /**
     * The disable dialog is offered only while the status is armed; any other state, or no status
     * at all, ignores the click.
     */
    open fun onGalviRenClicked() {
        val status = viewState.galviRen?.status?.state
        if (status != null && status.isArmed) {
            viewActions.postValue(VOTVehicleFragmentEvent.ShowTessDisableDialog(viewState.galviRen?.title.orEmpty()))
        }
    }

    /**
     * The TESS row's "more information" button; the details screen opens the key details for it.
     */
    fun onTessMoreInfoClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.ShowTessMoreInfo())
    }

    fun onTirePressureDetails() {
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToTirePressureDetails(tirePressure))
    }

    /**
     * Passes on only the capability items marked isDisplay. A null capability list gives an empty
     * list.
     */
    fun onCapabilityItemsClicked() {
        val filteredList = arrayListOf<CapabilityItem>()
        val capabilityList = sharePreferenceManager.getVehicleInfo()!!.capabilityItems
        capabilityList?.forEach {
            if (it.isDisplay) {
                filteredList.add(it)
            }
        }
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToVehicleCapabilities(filteredList))
    }

    fun onSpecsDetailsClicked() {
        viewActions.postValue(VOTVehicleFragmentEvent.NavigateToVehicleSpecs(vehicleSpecs))
    }

    fun onDraveRiaDetails() = viewActions.postValue(
        VOTVehicleFragmentEvent.NavigateToDraveRia(
            draveRiaList,
        ),
    )

    fun onAddVehicleRequested() {
        viewActions.postValue(VOTVehicleFragmentEvent.AddVehicleRequested)
    }

    /**
     * Looks up the stored mileage by the stored vehicle's VIN and gives 0 when there is no entry.
     */
    fun getMileage() =
        sharePreferenceManager.appData2.getMileage()[sharePreferenceManager.getVehicleInfo()!!
            .vin] as Int? ?: 0

    /**
     * True for both a null and an empty stored list.
     */
    fun hasNoVehicles(): Boolean {
        return sharePreferenceManager.appData2.getVehicleList().isNullOrEmpty()
    }

    private fun logSeeHistoryClick() {
        val screen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.Garage(VehicleAnalyticsFlow.OwningStatus.OWNED),
        )
        analyticsProvider.logEvent(
            AnalyticsEventData(
                assetType = VehicleAnalyticsFlow.AssetType.ServiceBooking.type,
                actionType = ActionType.SeeHistory.id,
                analyticsEvent = AnalyticsEvent.ClickButton,
                analyticsScreen = screen,
            ),
        )
    }

    private fun logScheduleClick() {
        val screen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.Garage(VehicleAnalyticsFlow.OwningStatus.OWNED),
        )

        analyticsProvider.logEvent(
            AnalyticsEventData(
                assetType = VehicleAnalyticsFlow.AssetType.ServiceBooking.type,
                actionType = ActionType.Schedule.id,
                analyticsEvent = AnalyticsEvent.ClickButton,
                analyticsScreen = screen,
            ),
        )
    }

    private fun logOwnerManualClick() {
        val screen = AnalyticsScreen.VehicleScreen(
            VehicleAnalyticsFlow.FlowRoute.Garage(VehicleAnalyticsFlow.OwningStatus.OWNED),
        )
        analyticsProvider.logEvent(
            AnalyticsEventData(
                assetType = VehicleAnalyticsFlow.AssetType.GarageMenu.type,
                actionType = VehicleAnalyticsFlow.ButtonText.SeeOwnerManual.text,
                analyticsEvent = AnalyticsEvent.ClickButton,
                analyticsScreen = screen,
            ),
        )
    }

    /**
     * Picks the owner portal base URL for the locale's country. With no URLs, ownedCarsUrl is left
     * as it was. With one URL, that URL is used whatever the language. With several URLs, each one
     * containing the language text, ignoring case, is written in turn, so the last match wins. For
     * example, with two URLs where only the second contains the language code, the second one gets
     * the ownedCars tile path appended.
     */
    private fun onTalleVikLoaded(state: LocaleSettings) {
        val urls = talleVikProvider.getByCountryCode(state.getLocale()?.country?.lowercase())
            .getMobileApp()
            .getOwnerPortalUrls()
        when {
            urls.isEmpty() -> {
                // No owner portal URL configured
            }
            urls.size == 1 -> {
                ownedCarsUrl.set(urls.first() + "customer/portal#/tiles/ownedCars")
            }

            else -> {
                // Pick the owner portal URL that matches the selected language
                urls.forEach {
                    if (it.containsIgnoreCase(state.getLocale()?.language.toString())) {
                        ownedCarsUrl.set(it + "customer/portal#/tiles/ownedCars")
                    }
                }
            }
        }
    }

    /**
     * Observes only these five feature keys. Errors are only logged, so ViewState keeps its
     * previous flag values when the flow fails.
     */
    private fun getAppFeatures() {
        launchSubscribeState(
            function = {
                appFeatureUC.observeFeatures(
                    FeatureKey.PRIVACY_MODE,
                    FeatureKey.ONLINE_SERVICE_BOOKING,
                    FeatureKey.ENHANCED_SECURITY_SYSTEM,
                    FeatureKey.OWNERS_MANUALS,
                    FeatureKey.MY_GARAGE
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<AppFeatureUseCase>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
                    errors.logErrors(javaClass)
                }
            },
            onStateUpdate = { state ->
                applyAppFeatures(state)
            },
        )
    }

    /**
     * Applies the feature flags to the current ViewState. It is called from getAppFeatures, which
     * updateVehicleState runs after building a new state, so it writes into the new vehicle's
     * state.
     */
    private fun applyAppFeatures(appFeaturesState: AppFeatureUseCase) = with(appFeaturesState) {
        // Features are matched by their runtime class's direct superclass, so only an instance of
        // a subclass of OnlineServiceBooking is found here, not a direct instance of it.
        val onlineServiceBookingFeature = this.appFeatures.find {
                feature -> feature::class.java.superclass == AppFeature.OnlineServiceBooking::class.java
        } as? AppFeature.OnlineServiceBooking?

        val selectedVehicle = selectedVehicleEvent.value

        // Needs all four conditions: the booking flag, a selected vehicle, the vehicle's
        // DEALER_APPOINTMENT feature, and either the PANE service type or NMSC booking readiness.
        // For example, with the flag on, a vehicle that has the feature and another service type
        // that is not NMSC ready, the schedule stays hidden.
        viewState.isMaintenanceScheduleVisible =
            this.appFeatures.isFeatureEnabled(FeatureKey.ONLINE_SERVICE_BOOKING) &&
                selectedVehicle != null &&
                selectedVehicle.isFeatureEnabled(VehicleFeatures.Feature.DEALER_APPOINTMENT) &&
                (onlineServiceBookingFeature?.serviceType == AppFeature.OnlineServiceBooking.ServiceType.PANE || onlineServiceBookingFeature?.isNmscBookingReady == true)
        // The VIN is stored next to the visibility flags so that onScheduleVisible and
        // onPrivacyModeClicked can check that a click belongs to the vehicle these flags were
        // computed for.
        viewState.privacyModeVisibilityForVin = selectedVehicleEvent.value?.vin.orEmpty()
        viewState.isPrivacyModeVisible = this.appFeatures.isFeatureEnabled(FeatureKey.PRIVACY_MODE)
        viewState.maintenanceScheduleVisibilityForVin = selectedVehicleEvent.value?.vin.orEmpty()
        viewState.galviRenVisibility = this.appFeatures.isFeatureEnabled(FeatureKey.ENHANCED_SECURITY_SYSTEM)

        // The cyvilix status is requested only when the ESS feature flag is on.
        if (viewState.galviRenVisibility == true) {
            getCyvilixStatus()
        }

        val onlineServiceFeature =
            appFeatures.find { it::class.java.superclass == AppFeature.OnlineServiceBooking::class.java } as? AppFeature.OnlineServiceBooking?
        viewState.serviceHistoryVisibility =
            selectedVehicleEvent.value?.isFeatureEnabled(VehicleFeatures.Feature.SERVICE_HISTORY).isTrue() &&
                appFeatures.isFeatureEnabled(FeatureKey.ONLINE_SERVICE_BOOKING) &&
                onlineServiceFeature?.showHistory == true

        val ownersManualsFeature =
            appFeatures.find { it::class.java.superclass == AppFeature.OwnersManuals::class.java } as? AppFeature.OwnersManuals?

        viewState.ownersManualsHost = ownersManualsFeature?.manualsHost
        // Visible only with the flag on, a selected vehicle, and a non-empty host, so
        // onOwnersManualsClicked always has a host to build on when the row is shown.
        viewState.ownersManualsVisibility =
            appFeatures.isFeatureEnabled(FeatureKey.OWNERS_MANUALS) &&
                selectedVehicleEvent.value != null && !viewState.ownersManualsHost.isNullOrEmpty()

        val myGargaFeature = appFeatures.find { it::class.java.superclass == AppFeature.MyGarage::class.java }
            as? AppFeature.MyGarage?
        // The garage's own flag turns on the vehicle page's flagged entries (specs, videos, FAQ, ...); the page is
        // built again when it turns on after the vehicle's state was built.
        val flagsTurnedOn = myGargaFeature?.isEnabled == true && !featureFlagsEnabled
        featureFlagsEnabled = myGargaFeature?.isEnabled == true
        if (flagsTurnedOn) refreshSelectedVehicle()

        // The multimedia login option needs the MyGarage option flag and a head unit of either
        // checked type.
        viewState.showLoginToMMOption =
            myGargaFeature?.showLoginToMmOption == true &&
                (selectedVehicleLiveData.value?.headUnit?.isTAS600() == true || selectedVehicleLiveData.value?.headUnit?.isMM21() == true)

        viewStateLiveData.postValue(viewState)
    }

    private fun getCarlineName(): String? {
        return selectedVehicleEvent.value?.carlineName
    }

    /**
     * Shows the videos row only when the payload has entries. Null entries are dropped before the
     * list is replaced, and an empty or failed response leaves the row as it is.
     */
    private fun fetchHowToVideos() {
        vehicleManager.getHowToVideos(
            object : BaseCallback<HowToResponse>() {
                override fun onSuccess(response: HowToResponse) {
                    if (!response.payload.isNullOrEmpty()) {
                        howToVideos.replaceContents(response.payload?.filterNotNull() ?: emptyList())
                        viewState.howToVideosVisibility = true
                        viewStateLiveData.postValue(viewState)
                    }
                }
            },
        )
    }

    /**
     * The guard repeats the check in applyAppFeatures, so a direct call does nothing while the ESS
     * flag is off. Updates during loading and final states use different handlers.
     */
    private fun getCyvilixStatus() {
        if (viewState.galviRenVisibility == true) {
            val flowConfig = SubscribeStateConfig(contextProvider)
            val errorHandler = object : ServiceErrorHandler<CyvilixUseCase>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: CyvilixUseCase?) {
                    errors.logErrors(javaClass)
                    viewActions.postValue(
                        VOTVehicleFragmentEvent.ShowTessErrorToast(viewState.galviRen?.title.orEmpty()),
                    )
                }
            }
            launchSubscribeState(
                function = {
                    getCyvilixStatusUC()
                },
                config = flowConfig,
                errorHandler = errorHandler,
                onStateUpdate = { ucState -> onCyvilixStatusLoaded(ucState) },
                onStateLoading = { _, ucState -> onCyvilixStatusUpdated(ucState) },
            )
        }
    }

    private fun onCyvilixStatusLoaded(ucState: CyvilixUseCase) {
        // A state still loading or with errors, or a missing status, leaves the previous galviRen
        // in place.
        if (ucState.isReady && ucState.cyvilix != null) {
            viewState.galviRen = ucState.toEssStatus(stringProvider)
            viewStateLiveData.postValue(viewState)
        }
    }

    /**
     * Unlike onCyvilixStatusLoaded, this applies the state during loading without checking
     * readiness or a non-null cyvilix.
     */
    private fun onCyvilixStatusUpdated(ucState: CyvilixUseCase) {
        viewState.galviRen = ucState.toEssStatus(stringProvider)
        viewStateLiveData.postValue(viewState)
    }

    /**
     * Only a ready state with a cyvilix replaces the status. Otherwise the DISARMING value set by
     * onDisarmInProgress stays until the error handler resets it.
     */
    private fun onDisarmCyvilixResult(ucState: CyvilixUseCase) {
        if (ucState.isReady && ucState.cyvilix != null) {
            viewState.galviRen = ucState.toEssStatus(stringProvider)
            viewStateLiveData.postValue(viewState)
        }
    }

    /**
     * Keeps the rest of galviRen and changes only its status. When no galviRen is present, it
     * stays null.
     */
    private fun onDisarmInProgress() {
        viewState.galviRen = viewState.galviRen?.copy(
            viewState.galviRen?.status?.copy(Cyvilix.CyvilixStatus.DISARMING),
        )
        viewStateLiveData.postValue(viewState)
    }

    /**
     * Starts the whole page load. The vehicle rules flow refreshes the stored list; its loading
     * flag switches between showEmptyState and resetState; its result restores or picks the
     * selected vehicle. selectFirst decides which vehicle that is.
     */
    fun getVehiclesList(selectFirst: Boolean) {
        showEmptyState()
        val flowConfig = SubscribeStateConfig(contextProvider)
        val callback = serviceCallback
        val errorHandler = object : ServiceErrorHandler<VehicleAggregatorsProvider>(callback) {
            override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorsProvider?) {
                errors.logErrors(javaClass)
            }
        }
        launchSubscribeState(
            function = {
                getAllVehiclesUC.observeVehicleRules(
                    true,
                    VehicleAggregatorRule.General,
                )
            },
            config = flowConfig,
            errorHandler = errorHandler,
            onStateUpdate = {
                onVehicleListLoaded(selectFirst)
            },
            onStateLoading = { loading, _ ->
                onVehicleListLoading(loading)
            },
        )
    }

    private fun onVehicleListLoading(loading: Boolean) {
        when (loading) {
            true -> showEmptyState()
            false -> resetState()
        }
    }

    /**
     * The empty state is set from the stored list right away, before the asynchronous selection
     * below has finished.
     */
    private fun onVehicleListLoaded(selectFirst: Boolean) {
        restoreSelectedVehicle(selectFirst)
        updateEmptyState(sharePreferenceManager.appData2.getVehicleList())
    }

    /**
     * With selectFirst false, the stored vehicle is kept if its VIN is still in the list;
     * otherwise an empty VIN is selected. In both branches, once the selection flow reports a
     * state, the list and the selected vehicle's page are refreshed.
     */
    private fun restoreSelectedVehicle(selectFirst: Boolean) {
        if (!selectFirst) {
            val currentVin = sharePreferenceManager.appData2.getVehicleList().find {
                it.vin == sharePreferenceManager.getVehicleInfo()!!.vin
            }?.vin
            setSelectedVehicle(currentVin.orEmpty()) {
                refreshVehicleList()
                refreshSelectedVehicle()
            }
            return
        }
        // An empty list gives a null VIN, which becomes the safe() default.
        val vin = sharePreferenceManager.appData2.getVehicleList().firstOrNull()?.vin
        setSelectedVehicle(vin.orEmpty()) {
            refreshVehicleList()
            refreshSelectedVehicle()
        }
    }

    /**
     * Does nothing beyond showEmptyState when no vehicle is stored. Otherwise it starts the
     * subscription chain that ends in updateVehicleState.
     */
    private fun refreshSelectedVehicle() {
        showEmptyState()
        sharePreferenceManager.getVehicleInfo()?.let {
            checkSubscriptionsAvailability(it)
        }
    }

    /**
     * Uses synchronous setValue, so it must run on the main thread. The position is found by
     * VehicleInfo equality: a selected vehicle that is not in the list gives -1, and only a null
     * list falls back to 0.
     */
    fun refreshVehicleList() {
        vehicleListEvent.value = sharePreferenceManager.appData2.getVehicleList()
        selectedVehiclePositionEvent.value =
            (vehicleListEvent.value as ArrayList<VehicleInfo>?)?.indexOf(selectedVehicleEvent.value) ?: 0
        garageVehicleListAdapter.accept(sharePreferenceManager.appData2.getVehicleList() ?: emptyList())
        updateEmptyState(sharePreferenceManager.appData2.getVehicleList())
    }

    /**
     * vehicleSpecs and its visibility are set only on a successful response with a payload, which
     * keeps onSpecsDetailsClicked from being offered before vehicleSpecs is assigned.
     */
    private fun fetchVehicleSpecs() {
        vehicleManager.getSpecs(
            object : BaseCallback<VehicleSpecResponse>() {
                override fun onSuccess(response: VehicleSpecResponse) {
                    response.payload?.let {
                        vehicleSpecs = it
                        viewState.vehicleSpecsVisibility = true
                        viewStateLiveData.postValue(viewState)
                    }
                }
            },
        )
    }

    /**
     * The glove box heading, the list, and the row visibility change together, and only when the
     * payload has at least one dashboard light.
     */
    private fun fetchDraveRia() {
        vehicleManager.getDraveRiaGuide(
            object : BaseCallback<DraveRiaAPIResponse>() {
                override fun onSuccess(response: DraveRiaAPIResponse) {
                    super.onSuccess(response)
                    response.payload?.let {
                        if (!it.dashboardLights.isNullOrEmpty()) {
                            viewState.showGloveBoxHeading = true
                            draveRiaList.replaceContents(response.payload?.dashboardLights ?: emptyList())
                            viewState.draveRiaVisibility = true
                            viewStateLiveData.postValue(viewState)
                        }
                    }
                }
            },
        )
    }

    fun getSelriVex() {
        val flowConfig = SubscribeStateConfig(contextProvider)
        val errorHandler = logOnlyErrorHandler<SelectedDealerUseCase>()
        launchSubscribeState(
            function = { getSelriVexUC.invoke() },
            config = flowConfig,
            errorHandler = errorHandler,
            onStateUpdate = { state ->
                onSelriVexLoaded(state)
            },
        )
    }

    /**
     * getDealer is read twice, once for the name and once for the dealer object stored in the
     * state.
     */
    private fun onSelriVexLoaded(ucState: SelectedDealerUseCase) {
        // While the state is loading or has errors the dealer is left as it is, which after a
        // switch means none.
        if (ucState.isReady) {
            val state = viewState
            state.selriVexName = ucState.getDealer()?.dealerName
            state.selriVex = ucState.getDealer()
            viewStateLiveData.postValue(viewState)
        }
    }

    fun getEmptyState() = emptyStateVisible

    /**
     * Most updates mutate this one instance and post it again, so observers receive the same
     * object reference until updateVehicleState replaces it with a new one.
     */
    data class ViewState(
        var isPreferred: Boolean? = false,
        var isCV: Boolean? = false,
        var switchVehicleVisibility: Boolean? = false,
        var activeSubscriptionCount: String? = null,
        var draveRiaVisibility: Boolean? = false,
        var vehicleSpecsVisibility: Boolean? = false,
        var serviceHistoryVisibility: Boolean? = false,
        var tirePressureVisibility: Boolean? = false,
        var tirePressureWaringText: String? = null,
        var selriVexName: String? = null,
        var selriVex: Dealer? = null,
        var maintenanceTimeLineVisibility: Boolean? = false,
        var howToVideosVisibility: Boolean? = false,
        var faqVisibility: Boolean? = false,
        var ctsVisibility: Boolean? = false,
        var ctsTitle: String? = null,
        var removeVehicleVisibility: Boolean? = false,
        var shopGenuinePartsVisibility: Boolean? = false,
        var personalSettingsVisibility: Boolean? = false,
        var showGloveBoxHeading: Boolean? = false,
        var manageSubscription: Boolean? = false,
        var isPrivacyModeVisible: Boolean = false,
        var privacyModeVisibilityForVin: String = String.empty(),
        var isMaintenanceScheduleVisible: Boolean = false,
        var maintenanceScheduleVisibilityForVin: String = String.empty(),
        var galviRenVisibility: Boolean? = false,
        var galviRen: GalviRen? = null,
        var ownersManualsVisibility: Boolean? = false,
        var ownersManualsHost: String? = null,
        var showLoginToMMOption: Boolean = false,
    )

    companion object {}

    /**
     * Ends any fake drag first, then stores the new position synchronously so that
     * selectVehicleAtPosition reads it right away.
     */
    private fun onVehiclePageSelected(
        viewPager: ViewPager2,
        position: Int,
    ) {
        if (viewPager.isFakeDragging) viewPager.endFakeDrag()
        selectedVehiclePositionEvent.value = position
        selectVehicleAtPosition()
    }

    /**
     * Uses position 0 when no position has been set; a null list gives an empty VIN. After the
     * selection flow reports a state, the switch event is posted and the page is rebuilt.
     */
    fun selectVehicleAtPosition() {
        val vin = vehicleListEvent.value?.get(vehiclePositionLiveData.value ?: 0)?.vin
        setSelectedVehicle(vin.orEmpty()) {
            onVehicleSwitchRefreshed()
        }
    }

    private fun onVehicleSwitchRefreshed() {
        viewActions.postValue(VOTVehicleFragmentEvent.VehicleSwitched)
        refreshSelectedVehicle()
    }

    /**
     * The callback runs on each state update of the selection flow. Errors are only logged, so the
     * callback does not run when the flow fails.
     */
    private fun setSelectedVehicle(vin: String, function: (() -> Unit)?) {
        launchSubscribeState(
            function = { setSelectedVehicleUC.observeSelectedVehicle(vin) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { function?.invoke() },
        )
    }

    /**
     * Only a null or empty list sets the no-car icon. A non-empty list just hides the empty state
     * and leaves stateView unchanged.
     */
    private fun updateEmptyState(vehicleList: ArrayList<VehicleInfo>?) {
        if (vehicleList.isNullOrEmpty()) {
            emptyStateVisible.set(true)
            stateView.set(
                OAStateView.IconState.Custom(
                    DrawableIds.oa_ic_no_car_added,
                ),
            )
        } else {
            emptyStateVisible.set(false)
        }
    }

    /**
     * Any error, or an inactive result, still builds the vehicle's state, with a count of 0 and
     * the subscription entry hidden.
     */
    private fun checkSubscriptionsAvailability(vehicle: VehicleInfo) {
        val flowConfig = SubscribeStateConfig(contextProvider)
        val callback = serviceCallback
        val handler = object : ServiceErrorHandler<SubscriptionActiveState>(callback) {
            override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionActiveState?) {
                errors.logErrors(javaClass)
                updateVehicleState(vehicle, 0, false)
            }
        }
        launchSubscribeState(
            function = {
                getSubscriptionsAvailabilityByAsiCodeUC.observeActive(vehicle.vin.orEmpty())
            },
            config = flowConfig,
            errorHandler = handler,
            onStateUpdate = { onSubscriptionsAvailable(vehicle, it) },
        )
    }

    private fun onSubscriptionsAvailable(vehicle: VehicleInfo, state: SubscriptionActiveState) {
        if (state.isActive()) {
            checkSubscriptionCounter(vehicle)
        } else {
            updateVehicleState(vehicle, 0, false)
        }
    }

    /**
     * The inputs are observed for this VIN with an external refresh, and the count happens only
     * after the inputs arrive. An error falls back to a count of 0 and hides the entry.
     */
    private fun checkSubscriptionCounter(vehicle: VehicleInfo) {
        val flowConfig = SubscribeStateConfig(contextProvider)
        val callback = serviceCallback
        val handler = object : ServiceErrorHandler<SubscriptionInputs>(callback) {
            override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionInputs?) {
                errors.logErrors(javaClass)
                updateVehicleState(vehicle, 0, false)
            }
        }
        launchSubscribeState(
            function = {
                getSubscriptionsUC.observeInputs(
                    vin = vehicle.vin,
                    processName = "VehicleSwitcher",
                    sources = setOf(RefreshPolicy.ExternalRefresh(true)),
                )
            },
            config = flowConfig,
            errorHandler = handler,
            onStateUpdate = { onSubscriptionCounted(vehicle, it) },
        )
    }

    /**
     * Adds the vehicle's own active subscriptions to the external ones with status ACTIVE. For
     * example, 2 active own subscriptions and 1 active external one give 3, and the subscription
     * entry is shown.
     */
    private fun onSubscriptionCounted(vehicle: VehicleInfo, state: SubscriptionInputs) {
        updateVehicleState(
            vehicle,
            vehicle.subscriptions.count { it.isActive() } +
                state.externalSubscriptions.count { it.status == ExternalSubscription.Status.ACTIVE },
            true,
        )
    }

    /**
     * Every path of the subscription chain ends here. The selected vehicle is posted before the
     * new state is built.
     */
    private fun updateVehicleState(currentVehicle: VehicleInfo, subscriptionCount: Int, subscriptionVisible: Boolean) {
        // Stops the cyvilix status and disarm flows of the previous vehicle so their results
        // cannot write into the state built below.
        cancelRequests()
        selectedVehicleEvent.postValue(currentVehicle)
        // Start from a fresh state but keep the values set from the app features
        val previousState = viewState
        // Fields that are not copied below, such as galviRen, selriVex and the fetched
        // visibilities, start again from their defaults until getSelriVex, getAppFeatures and the
        // fetches below fill them in.
        viewState = ViewState()
        viewState.isPrivacyModeVisible = previousState.isPrivacyModeVisible
        viewState.isMaintenanceScheduleVisible = previousState.isMaintenanceScheduleVisible
        viewState.privacyModeVisibilityForVin = previousState.privacyModeVisibilityForVin
        viewState.maintenanceScheduleVisibilityForVin = previousState.maintenanceScheduleVisibilityForVin
        // Shown only when the count came from a successful subscription lookup and the vehicle has
        // a non-blank generation.
        viewState.manageSubscription = subscriptionVisible && !currentVehicle.generation.isNullOrBlank()
        viewState.isCV = !currentVehicle.generation.isNullOrBlank() && featureFlagsEnabled
        // Hidden only for exactly one vehicle: a list of 1 gives false, while 0 or 3 give true.
        viewState.switchVehicleVisibility = sharePreferenceManager.appData2.getVehicleList().size != 1
        viewState.isPreferred = currentVehicle.preferred == 1
        viewState.removeVehicleVisibility = !currentVehicle.isRemoteOnlyUser
        viewState.faqVisibility =
            !currentVehicle.faqUrl.isNullOrBlank() && isValidUrl(currentVehicle.faqUrl) && featureFlagsEnabled
        // True when any of the vehicle's subscriptions has type PAID, ignoring case.
        hasPaidSubscription = currentVehicle.subscriptions.any { it.type.equalsIgnoreCase("PAID") }
        // Ensures the mileage map has an entry for this VIN, set to 0 when none is present.
        if (sharePreferenceManager.appData2.getMileage()[currentVehicle.vin] == null) {
            sharePreferenceManager.appData2.getMileage()[currentVehicle.vin] = 0
        }
        sharePreferenceManager.appData2.setGenerationCode(currentVehicle.generation)
        // The count is formatted into the label text.
        viewState.activeSubscriptionCount = stringProvider.getFormattedString(
            StringResourceIds.Garage_MySubscriptions_Active_label,
            subscriptionCount,
        )
        // Dashboard lights are fetched without checking featureFlagsEnabled, unlike the specs and
        // video fetches below.
        if (currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.DASHBOARD_LIGHTS)) {
            fetchDraveRia()
        }
        viewState.maintenanceTimeLineVisibility =
            currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.MAINTENANCE_TIMELINE) && featureFlagsEnabled
        // Reloads the dealer, because the new ViewState starts without one.
        getSelriVex()
        if (currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.CONNECTED_SUPPORT)) {
            if (isValidUrl(currentVehicle.connectTechModel?.link) && featureFlagsEnabled) {
                viewState.ctsVisibility = true
                viewState.ctsTitle = currentVehicle.connectTechModel?.name
            }
        }
        if (currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.PERSONALIZED_SETTINGS)) {
            if (isValidUrl(currentVehicle.personalSettingsModel?.link) && featureFlagsEnabled) {
                viewState.personalSettingsVisibility = true
            }
        }
        if (currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.VEHICLE_SPECIFICATIONS) && featureFlagsEnabled) {
            fetchVehicleSpecs()
        }
        if (currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.HOW_TO_VIDEOS) && featureFlagsEnabled) {
            fetchHowToVideos()
        }
        // Runs after this state is built, so the feature flags, and the cyvilix status they may
        // start, are written into the new state rather than the replaced one.
        getAppFeatures()
        viewState.shopGenuinePartsVisibility =
            currentVehicle.isFeatureEnabled(VehicleFeatures.Feature.SHOP_GENUINE_PARTS) &&
                isValidUrl(currentVehicle.shopGenuinePartsUrl) && featureFlagsEnabled
        viewStateLiveData.postValue(viewState)
        // Keeps the flag used by onPreferredSwitchChanged in step with the stored preferred value
        // of this vehicle.
        isPreferredVehicle = currentVehicle.preferred == 1
        resetState()
    }

    /**
     * Stores the given dealer and its name as the selected dealer in the current state.
     */
    fun setSelectedVehicleLiveData(dealer: Dealer) {
        viewState.selriVexName = dealer.dealerName
        viewState.selriVex = dealer
        viewStateLiveData.postValue(viewState)
    }

    fun setIsPreferred(isPreferred: Boolean) {
        isPreferredVehicle = isPreferred
    }

    fun getVehicleListAdapter() = garageVehicleListAdapter

    /**
     * Changes the nickname on the stored vehicle info object and re-sets it as the selected
     * vehicle with setValue, so this must be called on the main thread.
     */
    fun updateNickname(nickname: String?) {
        sharePreferenceManager.getVehicleInfo()!!.nickName = nickname.orEmpty()
        selectedVehicleEvent.setValue(sharePreferenceManager.getVehicleInfo()!!)
    }

    private fun getRemoveVehicleMessage(vehicleName: String): String {
        // When the selected VIN equals the given name, only the generic text is shown; otherwise the
        // name-specific title comes first, then a space and the generic text.
        return if (selectedVehicleEvent.value?.vin == vehicleName) {
            stringProvider.getStringValue(StringResourceIds.remove_vehicle_success_text)
        } else {
            "${
                stringProvider.getFormattedString(
                    StringResourceIds.remove_specified_vehicle_success_title,
                    vehicleName
                )
            } ${stringProvider.getStringValue(StringResourceIds.remove_vehicle_success_text)}"
        }
    }

    private class LoggingErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
        override fun onError(errors: List<Resource.Error<*>>, apiInputs: AppFeatureUseCase?) =
            logErrors(errors, this::class.java)
    }

    private class SubscriptionCountErrorHandler(
        private val info: VehicleInfo,
        private val model: VehicleSwitcherViewModel,
        callbacks: ServiceErrorCallbacks,
    ) : ServiceErrorHandler<SubscriptionInputs>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, apiInputs: SubscriptionInputs?) {
            logErrors(errors, this::class.java)
            val subscriptionCount = info.subscriptions.count { it.isActive }
            val externalCount = info.externalSubscriptions.orEmpty().size
            model.updateVehicleState(info, subscriptionCount + externalCount, true)
        }
    }

    private class ViewModelErrorHandler(callbacks: ServiceErrorCallbacks) :
        ServiceErrorHandler<VehicleAggregatorsProvider>(callbacks) {
        override fun onError(errors: List<Resource.Error<*>>, apiInputs: VehicleAggregatorsProvider?) {
            logErrors(errors, VehicleSwitcherViewModel::class.java)
        }
    }

    /**
     * Holds the vehicle name captured when the request was sent, so the success message uses that
     * name even if the selection has changed since.
     */
    private class RemoveVehicleCallback(
        private val model: VehicleSwitcherViewModel,
        private val vehicleName: String
    ) :
        BaseCallback<BaseResponse>() {
        override fun onServerError(
            httpCode: Int,
            errorResponse: OneAppNetworkError.ErrorResponse
        ) {
            // A server error clears the state set by showEmptyState and calls notifyLoading; no
            // confirmation is shown.
            model.resetState()
            model.notifyLoading()
        }

        override fun onSuccess(response: BaseResponse) {
            model.resetState()
            model.confirmationScreenEvent.value =
                oneapp.utils.bases.binding.vm.BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
                    confirmationConfig = ConfirmationConfig(
                        state = ConfirmationConfig.ViewState.SUCCESS,
                        title = model.getRemoveVehicleMessage(vehicleName),
                        titleResId = StringResourceIds.remove_vehicle_success_text,
                        startButtonTextRexId = StringResourceIds.general_continue,
                        isCancelable = false
                    )
                )
            // The list is reloaded with selectFirst true, because the removed vehicle can no
            // longer be restored as the selection.
            model.getVehiclesList(true)
        }
    }
}
