/*
 * Runs an older vehicle dashboard screen as a view model. It loads the user's vehicles and tracks
 * the selected one. For that vehicle it subscribes to app features and fans out into one stream
 * per card: warning lights, service booking, insurance, destinations, home charging,
 * charging-station unlock, digital key and remote climate. Each result is posted to a LiveData
 * that the fragment observes. Cards whose feature is off or whose load fails are appended to
 * dashboardCards. The usual flow is selectVehicle, then setSelectedVehicleInternal, then
 * refreshSelectedVehicleCards, then getAppFeatures, then updateAppFeatures. onCreate, onResume,
 * startObserving and the two broadcast receivers start device-token work, re-subscribe to the
 * selected vehicle and reload the vehicle list.
 */
package com.melneren.oneapp.ui.olddashboard

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.evernote.android.state.State
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.BaseFragmentViewModel
import com.melneren.oneapp.util.AdvertisingIdHelper
import app.screen.CallVehicleDataFailed
import app.screen.TypeSelection
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.AnalyticsLogger
import app.usecase4.FlagCheckUseCase as AppRatingState
import app.usecase4.FlowUseCase
import app.resources.AppDefaults
import dashboard.usecase.ClimateUiState
import dashboard.usecase.DashboardFlowUseCase
import app.usecase5.FallbackUseCase
import app.usecase5.SettingsUseCase
import app.dashboard.cards.EvreZaCardItem
import app.dashboard.cards.CalmeLioServiceCardItem
import app.dashboard.cards.OSBCardItem
import app.dashboard.cards.UnlockStationCardItem
import app.dashboard.cards.WarningLightCardItem
import analytics.destinations.toActionType
import fenrivan.DestinationAddress
import fenrivan.DestinationsStreamUseCase
import userprofile.UserFlagUseCase as DeviceLocaleState
import userprofile.UserConsentStreamUseCase
import app.evreza.usecase.KeyFlags
import app.evreza.usecase.KeyRefreshUseCase
import app.context.CoroutineDispatchers
import app.bratenia.getAssetType
import errorcodes.CallVotDataFailed
import app.errorlog.logErrors
import events.EventHandler
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.garage.usecase.StreamUseCase
import app.garage.usecase.VotVehiclesUseCase
import app.garage.state.GarageState
import app.valneto.PrivorioSnapshotStreamUseCase
import app.valneto.PrivorioSnapshotUseCase
import insurance.ContractDetails
import insurance.ContractDetailsUseCase
import job.SingleJobTracker
import app.notification4.NotificationFeedUseCase
import app.notification4.NotificationFeed as PushNotificationsState
import app.resources3.StringResourceIds
import app.usecase.stream3.InvocationUseCase
import app.usecase.stream3.SliderDataHolder
import app.strings.StringResolver
import subscription.SubscriptionProduct
import app.analytics2.TrackingProperty
import usecase.status.StatusResult
import usecase.status.StatusUseCase
import app.vehicle.SelectedVehicleUseCase
import app.vehicle.VehicleAggregatorsProvider
import app.vehicle.VehicleRuleStreamUseCase
import app.vehicle.VehicleStateProvider
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.appfeatures.isNmscBookingReady
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures.Feature
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.exceptions.VehicleServerException
import oneapp.domain.internal.vehicle.DAType
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.containsIgnoreCase
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every collaborator comes in through the constructor. BaseFragmentViewModel receives the
 * preference holder, and this class reads that same holder for stored vehicles, the pending link,
 * mileage and migration flags.
 */
class DashboardOldViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    private val localEventsManager: EventHandler,
    private val adUtil: AdvertisingIdHelper,
    private val context: Context,
    private val contextProvider: CoroutineDispatchers,
    private val appFeatureUC: AppFeatureStreamUseCase,
    private val getVehicleHealthStatusUC: StatusUseCase,
    private val climateSelectUC: DashboardFlowUseCase,
    private val stringProvider: StringResolver,
    private val getInsuranceContractsUC: ContractDetailsUseCase,
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
    private val getOSBSliderDataUC: InvocationUseCase,
    private val votUC: StreamUseCase,
    private val analyticsProvider: AnalyticsLogger,
    private val getAllVehiclesUC: VehicleRuleStreamUseCase,
    private val setSelectedVehicleUC: SelectedVehicleUseCase,
    private val getContractStateUC: FallbackUseCase,
    private val getCalmeLioServiceCardUC: PrivorioSnapshotStreamUseCase,
    private val initSFPushNotificationsUC: NotificationFeedUseCase,
    private val canShowDKSetupCardUC: KeyRefreshUseCase,
    private val setDeviceLocaleUC: UserConsentStreamUseCase,
    private val appRatingUC: FlowUseCase
) : BaseFragmentViewModel(sharePreferenceManager) {

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance in the process
         * rather than held per view model.
         */
        var staticFlag = false
    }

    /**
     * Copied from preferences in onResume: it is set to the stored link when that link has at
     * least one character, and to null otherwise. checkPendingActions reads this cached copy, not
     * preferences.
     */
    private var pendingLink: String? = null
    /**
     * Set from outside through setDeepLinking. While it is true, onResume and checkPendingActions
     * skip showRemoteStatus even when a pending link exists.
     */
    @State
    private var deepLinking = false
    /**
     * One-shot events for the fragment, delivered through dashboardEvent: a climate card type
     * swap, the in-app rating prompt, a vehicle server error code and an external link to open.
     */
    sealed class DashboardEvent {
        data class SwapClimateType(val target: ClimateType) : DashboardEvent()
        data object StartAppRating : DashboardEvent()
        data class ShowVehicleServerError(val code: String) : DashboardEvent()
        data class NavigateToDownloadMyt(val url: String) : DashboardEvent()
    }

    val actionEvent = SingleLiveEvent<(Boolean) -> Unit>()
    val resolvableError = SingleLiveEvent<ResolvableApiException>()
    /**
     * Only selectVehicle changes this. Every card decision that depends on vehicle features or
     * subscriptions reads it, and treats null as "feature not enabled".
     */
    var selectedVehicle: VehicleInfo? = null
        private set
    private val _vehicleListState = MutableLiveData<GarageState>()
    val vehicleListState: LiveData<GarageState> get() = _vehicleListState
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> get() = _isSyncing
    private val _isRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> get() = _isRefreshing
    private val _isReloading = MutableLiveData<Boolean>()
    val isReloading: LiveData<Boolean> get() = _isReloading

    private val _calmeLioEnabled = MutableLiveData<Boolean>()
    val calmeLioEnabled: LiveData<Boolean> get() = _calmeLioEnabled
    private val _calmeLioCard = MutableLiveData<CalmeLioServiceCardItem>()
    val calmeLioCard: LiveData<CalmeLioServiceCardItem> get() = _calmeLioCard
    private val _evreZaVisible = MutableLiveData<Boolean>()
    val evreZaVisible: LiveData<Boolean> get() = _evreZaVisible
    private val _remoteActive = MutableLiveData<Boolean>()
    val remoteActive: LiveData<Boolean> get() = _remoteActive
    private val _unlockStationCard = MutableLiveData<UnlockStationCardItem>()
    val unlockStationCard: LiveData<UnlockStationCardItem> get() = _unlockStationCard
    private val _draveRiaCard = MutableLiveData<WarningLightCardItem?>()
    val draveRiaCard: LiveData<WarningLightCardItem?> get() = _draveRiaCard
    private val _osbCard = MutableLiveData<OSBCardItem?>()
    val osbCard: LiveData<OSBCardItem?> get() = _osbCard
    private val _evreZaCard = MutableLiveData<EvreZaCardItem?>()
    val evreZaCard: LiveData<EvreZaCardItem?> get() = _evreZaCard
    private val _vehicleDetail = MutableLiveData<VehicleDetail>()
    val vehicleDetail: LiveData<VehicleDetail> get() = _vehicleDetail
    private val _tallaTraEnabled = MutableLiveData<Boolean>()
    val tallaTraEnabled: LiveData<Boolean> get() = _tallaTraEnabled
    private val _albeLioEnabled = MutableLiveData<Boolean>()
    val albeLioEnabled: LiveData<Boolean> get() = _albeLioEnabled
    private val _albeLioData = MutableLiveData<DestinationAddress>()
    val albeLioData: LiveData<DestinationAddress> get() = _albeLioData
    /**
     * Each card stream launched with addTo is attached to its own tracker here, so each card has a
     * separate tracker.
     */
    private val appFeaturesJob = SingleJobTracker()
    private val remoteStatusJob = SingleJobTracker()
    private val draveRiaJob = SingleJobTracker()
    private val osbJob = SingleJobTracker()
    private val insuranceJob = SingleJobTracker()
    private val calmeLioJob = SingleJobTracker()

    private val _insuranceEnabled = MutableLiveData<Boolean>()
    val insuranceEnabled: LiveData<Boolean> get() = _insuranceEnabled
    private val _calmeLioAvailable = MutableLiveData<Boolean>()
    /**
     * The getter wraps the backing LiveData in distinctUntilChanged on every access, so observers
     * are told only when the availability value actually changes.
     */
    val calmeLioAvailable: LiveData<Boolean> get() = _calmeLioAvailable.distinctUntilChanged()

    private val _insuranceContract = MutableLiveData<ContractDetails>()
    val insuranceContract: LiveData<ContractDetails> get() = _insuranceContract

    private val _weHybridEnabled = MutableLiveData<Boolean>()
    val weHybridEnabled: LiveData<Boolean> get() = _weHybridEnabled
    private val _accidentAssistEnabled = MutableLiveData<Boolean>()
    val accidentAssistEnabled: LiveData<Boolean> get() = _accidentAssistEnabled

    private val _remoteEnabled = MutableLiveData<Boolean>()
    val remoteEnabled: LiveData<Boolean> get() = _remoteEnabled
    val dashboardEvent = SingleLiveEvent<DashboardEvent>()
    /**
     * Holds the cards that are off or failed, which the fragment reads. The updaters append to it
     * without checking for an existing entry, so repeated feature emissions can add the same card
     * more than once. resetDashboard is the only place that clears it.
     */
    val dashboardCards: MutableList<DashboardCard> = mutableListOf()
    private val unlockStationJob = SingleJobTracker()
    private val evreZaJob = SingleJobTracker()

    fun setDeepLinking(deepLinking: Boolean) {
        this.deepLinking = deepLinking
    }
    /**
     * Returns the flag last set by setDeepLinking.
     */
    fun isDeepLinking(): Boolean = deepLinking

    fun isVehicleFeatureEnabled(feature: Feature): Boolean {
        // Returns false when no vehicle is selected, as well as when the feature is off, so
        // callers never need a separate null check.
        return selectedVehicle?.isFeatureEnabled(feature) == true
    }

    private fun fetchAdvertisingId() {
        // The callback ignores both the id and the success flag and always goes on to
        // setDeviceStatus. Upload of the device state therefore happens even when the advertising
        // id lookup fails.
        adUtil.getAdvertisingId(object : AdvertisingIdHelper.AdvertisingIdCallback {
            override fun onResult(adId: String?, success: Boolean) {
                setDeviceStatus()
            }
        })
    }

    private fun handleFcmToken(result: InstallationTokenResult) {
        // Reached only after a non-forced installation token request succeeds in sendDeviceStatus.
        // The token itself is not used here, and control passes on to the advertising id step.
        logInfo(javaClass, "FCM Token received")
        fetchAdvertisingId()
    }

    private fun logTokenError(e: Exception) {
        // Failures of the installation token request are only logged, so setDeviceStatus is not
        // reached on that path.
        logMessage(javaClass, e.localizedMessage)
    }


    @SuppressLint("MissingPermission")
    fun selectVehicle(selectedVehicle: VehicleInfo?) {
        // The old vehicle is captured before the field is overwritten, so the VIN comparison below
        // still sees the previous selection.
        val oldVehicle = this.selectedVehicle
        // The digital key card is reset to its loading state only when the VIN changes, compared
        // ignoring case. Selecting the same vehicle again keeps the current card until new data
        // arrives.
        if (!oldVehicle?.vin.equalsIgnoreCase(selectedVehicle?.vin)) {
            showEvreZaLoading()
        }
        this.selectedVehicle = selectedVehicle
        // The refresh runs in onStateUpdate, so the cards reload each time the selected-vehicle
        // stream emits, not just once. A null vehicle is passed as an empty VIN.
        setSelectedVehicleInternal(selectedVehicle?.vin.orEmpty()) { refreshSelectedVehicleCards() }
    }

    /**
     * Called after the advertising id step. It subscribes to the device locale use case only for
     * its side effect. There is no onStateUpdate, and errors are only logged.
     */
    fun setDeviceStatus() {
        launchSubscribeState(
            function = { setDeviceLocaleUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DeviceLocaleState>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: DeviceLocaleState?) {
                    errors.logErrors(this::class.java)
                }
            }
        )
    }


    /**
     * Subscribes to the selected-vehicle stream for the given VIN. When action is given, it runs
     * on every state update. onResume calls this without an action, so it only re-subscribes.
     */
    private fun setSelectedVehicleInternal(vin: String, action: (() -> Unit)? = null) {
        launchSubscribeState(
            function = {
                setSelectedVehicleUC.observeSelectedVehicle(vin)
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleStateProvider>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleStateProvider?) {
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = { action.runAction(it) }
        )
    }

    /**
     * The state is deliberately ignored: this only lets an optional callback be used as an
     * onStateUpdate handler, and it does nothing when the callback is null.
     */
    private fun (() -> Unit)?.runAction(state: VehicleStateProvider) {
        this?.invoke()
    }

    @VisibleForTesting
    fun showEvreZaLoading() {
        // Posts a loading placeholder with setup not started and hides the section. The next
        // updateEvreZaCard, or the error handler in showEvreZaSetupCard, replaces both values.
        _evreZaCard.postValue(EvreZaCardItem(isLoading = true, isSetupStarted = false))
        _evreZaVisible.postValue(false)
    }

    private fun updateDraveRiaState(prev: AppFeature.DraveRia?, state: StatusResult) {
        val health = state.status ?: return
        // The card is removed only when there are no warnings and the feature is not explicitly
        // enabled. With DraveRia enabled, a card is shown even for an empty warning list. A
        // null status returns early and leaves the previous card as it was.
        if (health.warnings.isEmpty() && prev?.isEnabled != true) {
            _draveRiaCard.postValue(null)
        } else {
            _draveRiaCard.postValue(
                WarningLightCardItem(
                    isLoading = false,
                    warnings = health.warnings
                )
            )
        }
    }

    /**
     * Only the start of loading posts an empty placeholder. isLoading=false posts nothing, and the
     * card stays as the placeholder until updateDraveRiaState or the error handler replaces it.
     */
    private fun onDraveRiaLoading(isLoading: Boolean, state: StatusResult) {
        if (isLoading) {
            _draveRiaCard.postValue(
                WarningLightCardItem(
                    isLoading = true,
                    warnings = emptyList()
                )
            )
        }
    }

    /**
     * Builds a finished, non-loading home charging card from values that
     * updateCalmeLioCardFromSnapshot has already checked for null.
     */
    private fun updateCalmeLioCardState(
        vin: String,
        wallboxes: List<Privorio>,
        chargingStatus: EvPhevStatus.ChargingStatus,
        pendingCommands: List<Privorio.PendingCommand>
    ) {
        _calmeLioCard.postValue(
            CalmeLioServiceCardItem(
                isLoading = false,
                vin = vin,
                wallboxes = wallboxes,
                chargingStatus = chargingStatus,
                pendingCommands = pendingCommands
            )
        )
    }

    private fun getUnlockStationFeature(appFeatures: Set<AppFeature>) {
        // The feature is matched by its direct superclass, so only instances of a direct subclass
        // of UnifiedMap are found. An object whose class is exactly UnifiedMap, or one nested
        // deeper, would not match, and the result falls back to false.
        val showUnlockStationCard = (appFeatures.firstOrNull {
            it.javaClass.superclass == AppFeature.UnifiedMap::class.java
        } as? AppFeature.UnifiedMap)?.let { featureData ->
            featureData.isEnabled && featureData.isPOIChargingStationEnabled && featureData.enableUnlockChargingStation
                    && selectedVehicle?.isFeatureEnabled(Feature.EV_CHARGE_STATION) == true
        } ?: false

        // All four checks must pass: the feature is enabled, POI charging stations are on,
        // unlocking is allowed, and the selected vehicle has EV_CHARGE_STATION. Example: with
        // everything true except the vehicle feature, CHARGING_NETWORK is appended and no card is
        // posted.
        if (showUnlockStationCard) {
            // The loading card is posted before the contract-state request starts, so the card
            // shows at once. updateRemoteState later replaces it, or sets remoteActive false.
            _unlockStationCard.postValue(UnlockStationCardItem(isLoading = true))
            launchSubscribeState(
                function = { getContractStateUC.invoke() },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object : ServiceErrorHandler<SettingsUseCase>(null) {
                    override fun onError(errors: List<Resource.Error<*>>, state: SettingsUseCase?) {
                        errors.logErrors(this::class.java)
                        // A failed contract-state request marks remote as inactive. It does not
                        // clear the loading card posted above.
                        _remoteActive.postValue(false)
                    }
                },
                onStateUpdate = { state ->
                    updateRemoteState(state)
                },
            ).addTo(unlockStationJob)
        } else {
            dashboardCards.add(DashboardCard.CHARGING_NETWORK)
        }
    }

    /**
     * When settings.active is true, the loading card is replaced by a finished one. In every other
     * case, including null settings, only remoteActive=false is posted and the card LiveData is
     * left unchanged.
     */
    private fun updateRemoteState(state: SettingsUseCase) {
        if (state.settings?.active == true) {
            _unlockStationCard.postValue(UnlockStationCardItem(isLoading = false))
        } else {
            _remoteActive.postValue(false)
        }
    }

    /**
     * Launched from onCreate inside viewModelScope, because the migration branch suspends on
     * delay. The first branch is taken when the default brand flag isSubaruApp is false, or once
     * the migration refresh flag has been stored.
     */
    private suspend fun sendDeviceStatus() {
        when {
            !AppDefaults.DEFAULT_BRAND.isSubaruApp || sharePreferenceManager.getIdsPreferenceModel().isInstallationIdRefreshedAfterMigration -> {
                // An empty stored device token goes straight to the advertising id step. A
                // non-empty one first requests the current installation token without forcing a
                // refresh.
                when (sharePreferenceManager.getIdsPreferenceModel().deviceToken.isEmpty()) {
                    true -> fetchAdvertisingId()
                    else -> {
                        FirebaseInstallations.getInstance().getToken(false)
                            .addOnSuccessListener { result: InstallationTokenResult ->
                                handleFcmToken(result)
                            }.addOnFailureListener { e: Exception ->
                                logTokenError(e)
                            }
                    }
                }
            }

            // Subaru builds recreate the Firebase installation once after the migration
            else -> {
                // Deleting the installation returns a task that is not awaited here. The
                // two-second delay separates it from the messaging token deletion that follows.
                FirebaseInstallations.getInstance().delete()
                delay(2000)
                // Only a successful deletion continues to onTokenDeleted. A failure has no
                // listener, so the refresh flag stays unset and this branch runs again on the next
                // onCreate.
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnSuccessListener { onTokenDeleted(it) }
            }
        }
    }

    private fun onFcmTokenRefreshed(result: InstallationTokenResult) {
        logInfo(javaClass, "FCM Token received")
        // Storing this flag is what moves later sendDeviceStatus calls into the first branch, so
        // the delete-and-recreate sequence runs only until one forced token succeeds.
        sharePreferenceManager.getIdsPreferenceModel().isInstallationIdRefreshedAfterMigration = true
        fetchAdvertisingId()
    }

    private fun logDeleteTokenError(e: Exception) {
        logMessage(javaClass, e.localizedMessage)
    }

    /**
     * Second half of the migration branch, called after the messaging token is deleted.
     */
    private fun onTokenDeleted(it: Void?) {
        // Reading the token property starts a new messaging token request whose task is not kept.
        // Only the forced installation token below has listeners.
        FirebaseMessaging.getInstance().token
        FirebaseInstallations.getInstance().getToken(true)
            .addOnSuccessListener { result: InstallationTokenResult ->
                onFcmTokenRefreshed(result)
            }.addOnFailureListener { e: Exception ->
                logDeleteTokenError(e)
            }
    }


    private fun updateEvreZaCard(state: KeyFlags) {
        // A card is posted only when isShared is true, with isSetupStarted taken from isBlocked
        // and hasHardware from isRevoked. Otherwise the card becomes null. Visibility follows
        // isExpired on its own. Example: isShared=false with isExpired=true posts a null card but
        // a visible section.
        _evreZaCard.postValue(if (state.isShared) EvreZaCardItem(isLoading = false, isSetupStarted = state.isBlocked, hasHardware = state.isRevoked) else null)
        _evreZaVisible.postValue(state.isExpired)
    }

    /**
     * Loads the vehicles on order. updateVehicles calls this when the owned-vehicle aggregators
     * come back empty.
     */
    @VisibleForTesting
    fun getVOTList() {
        launchSubscribeState(
            function = { votUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VotVehiclesUseCase>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: VotVehiclesUseCase?) {
                    errors.logErrors(this::class.java)
                    // Besides logging, a failure logs an analytics Failure event with the VOT
                    // error id on the MyCar route.
                    analyticsProvider.logEvent(
                        AnalyticsEventData(
                            analyticsEvent = AnalyticsEvent.Failure,
                            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                            baseErrorId = CallVotDataFailed,
                        )
                    )
                }
            },
            onStateUpdate = { updateVotVehicles(it) },
            onStateLoading = { isLoading, state ->
                onVotLoading(isLoading, state)
            }
        )
    }

    /**
     * Progress is hidden only when loading ends. The start of loading changes nothing here.
     */
    private fun onVotLoading(isLoading: Boolean, state: VotVehiclesUseCase) {
        if (!isLoading) {
            hideProgress()
        }
    }

    private fun updateVotVehicles(state: VotVehiclesUseCase) {
        // Only the first VOT vehicle is stored as selected. This is null when the list is empty.
        val newVehicle = state.votVehicles.firstOrNull()
        sharePreferenceManager.getAppData2().setSelectedVehicle(newVehicle)
        val vehicles = sharePreferenceManager.getAppData2().getVehicleList()
        // The stored vehicle list takes priority over the VOT result. For example, two stored
        // vehicles give a VehicleListState. No stored vehicles and no VOT vehicles give
        // Empty(false). No stored vehicles but at least one VOT vehicle give a SingleVehicleState
        // with the stored selection.
        val garageState: GarageState = when {
            vehicles.isNotEmpty() -> {
                GarageState.VehicleListState(vehicles)
            }

            state.votVehicles.isEmpty() -> {
                GarageState.Empty(false)
            }

            else -> {
                GarageState.SingleVehicleState(sharePreferenceManager.getAppData2().getSelectedVehicle())
            }
        }
        _vehicleListState.postValue(garageState)
        logVehicleScreen()
    }

    private fun showOSBCard(appFeatures: Set<AppFeature>) {
        if (appFeatures.isFeatureEnabled(FeatureKey.ONLINE_SERVICE_BOOKING)) {
            // When the feature is enabled but no vehicle is selected, the method returns without
            // posting a card or appending OSB, so the card keeps its previous value.
            val vehicle = selectedVehicle ?: return
            val obsFeature = appFeatures.firstOrNull {
                it.javaClass.superclass == AppFeature.OnlineServiceBooking::class.java
            } as? AppFeature.OnlineServiceBooking

            // History needs both the feature's showHistory flag and the vehicle's SERVICE_HISTORY
            // feature. A missing feature object makes this false.
            val isServiceHistoryEnabled = obsFeature?.showHistory == true && vehicle.isFeatureEnabled(Feature.SERVICE_HISTORY)
            // Dealer appointments need the vehicle's DEALER_APPOINTMENT feature plus either the
            // PANE service type or isNmscBookingReady. Example: PANE with the vehicle feature
            // missing gives false.
            val isDealerAppointmentEnabled = vehicle.features?.isFeatureEnabled(Feature.DEALER_APPOINTMENT) == true &&
                    (obsFeature?.serviceType == AppFeature.OnlineServiceBooking.ServiceType.PANE || obsFeature?.isNmscBookingReady == true)

            val isSliderEnabled = obsFeature?.slider == true

            // When both flags are false, nothing is posted and OSB is not appended, so the card
            // keeps whatever value it had before.
            if (isServiceHistoryEnabled || isDealerAppointmentEnabled) {
                if (isSliderEnabled) {
                    launchSubscribeState(
                        function = { getOSBSliderDataUC.invoke() },
                        config = SubscribeStateConfig(contextProvider),
                        errorHandler = object : ServiceErrorHandler<SliderDataHolder>(null) {
                            override fun onError(errors: List<Resource.Error<*>>, state: SliderDataHolder?) {
                                errors.logErrors(this::class.java)
                                // A slider failure still shows the card, with the two flags and no
                                // slider data, through postOsbCardState.
                                postOsbCardState(isServiceHistoryEnabled, isDealerAppointmentEnabled)
                            }
                        },
                        onStateUpdate = { state -> updateOsbCard(obsFeature, isServiceHistoryEnabled, isDealerAppointmentEnabled, state) },
                        onStateLoading = { isLoading, _ -> onOsbLoading(isLoading) }
                    ).addTo(osbJob)
                } else {
                    postOsbCardState(isServiceHistoryEnabled, isDealerAppointmentEnabled)
                }
            }
        } else {
            // A disabled booking feature clears the card and also marks OSB as off.
            _osbCard.postValue(null)
            dashboardCards.add(DashboardCard.OSB)
        }
    }

    /**
     * The only path that fills alertDays and slider data. It runs for each slider state delivered.
     */
    private fun updateOsbCard(obsFeature: AppFeature.OnlineServiceBooking?, isServiceHistoryEnabled: Boolean, isDealerAppointmentEnabled: Boolean, state: SliderDataHolder) {
        _osbCard.postValue(OSBCardItem(
            isLoading = false,
            isServiceHistoryEnabled = isServiceHistoryEnabled,
            isDealerAppointmentEnabled = isDealerAppointmentEnabled,
            alertDays = obsFeature?.alertDays,
            osbSliderData = state.data
        ))
    }

    /**
     * Like the warning light card, only the start of loading posts a placeholder, here with both
     * flags false and no data.
     */
    private fun onOsbLoading(isLoading: Boolean) {
        if (isLoading) {
            _osbCard.postValue(OSBCardItem(
                isLoading = true,
                isServiceHistoryEnabled = false,
                isDealerAppointmentEnabled = false,
                alertDays = null,
                osbSliderData = null
            ))
        }
    }

    /**
     * Posts the card without slider data or alertDays. It is used when the slider is off and when
     * slider loading fails.
     */
    private fun postOsbCardState(isServiceHistoryEnabled: Boolean, isDealerAppointmentEnabled: Boolean) {
        _osbCard.postValue(OSBCardItem(
            isLoading = false,
            isServiceHistoryEnabled = isServiceHistoryEnabled,
            isDealerAppointmentEnabled = isDealerAppointmentEnabled,
            alertDays = null,
            osbSliderData = null
        ))
    }

    private fun refreshRemoteCard() {
        // refresh remote card
    }

    /**
     * The remote flag follows isClimateOn. The climate type is sent with setValue, which applies
     * at once and, unlike the postValue calls elsewhere, must run on the main thread.
     */
    private fun updateRemoteStatus(state: ClimateUiState) {
        _remoteEnabled.postValue(state.isClimateOn)
        dashboardEvent.value = DashboardEvent.SwapClimateType(target = state.climateType)
    }

    /**
     * Posts the WE_HYBRID flag and appends the card when the flag is false.
     */
    private fun updateWeHybrid(appFeatures: Set<AppFeature>) {
        val weHybridEnabledFlag = appFeatures.isFeatureEnabled(FeatureKey.WE_HYBRID)
        _weHybridEnabled.postValue(weHybridEnabledFlag)
        if (!weHybridEnabledFlag) dashboardCards.add(DashboardCard.WE_HYBRID)
    }

    private fun updateAccidentAssist(appFeatures: Set<AppFeature>) {
        // Both an active standard services subscription and the AUTOMATIC_CRASH_NOTIFICATION
        // feature are needed. Example: subscription active with the feature off posts false and
        // appends ACCIDENT_ASSIST.
        val isEligibleForAccidentAssist = hasStandardServicesSubscription()
        val isAccidentAssistEnabled = appFeatures.isFeatureEnabled(FeatureKey.AUTOMATIC_CRASH_NOTIFICATION)
        _accidentAssistEnabled.postValue(isEligibleForAccidentAssist && isAccidentAssistEnabled)
        if (!isEligibleForAccidentAssist || !isAccidentAssistEnabled) {
            dashboardCards.add(DashboardCard.ACCIDENT_ASSIST)
        }
    }

    // Whether the selected vehicle has an active remote subscription
    private fun hasRemoteSubscription(): Boolean {
        val vehicle = selectedVehicle ?: return false
        // Any subscription counts when its product name contains REMOTE and its status equals
        // ACTIVE, both compared ignoring case. Null subscriptions give false.
        return vehicle.subscriptions?.any {
            it.productName.containsIgnoreCase("REMOTE") && it.status.equalsIgnoreCase("ACTIVE")
        } ?: false
    }

    private fun hasStandardServicesSubscription(): Boolean {
        val vehicle = selectedVehicle ?: return false
        // Matches on product code rather than name: an exact case-insensitive match with the
        // standard services product value, plus ACTIVE status.
        return vehicle.subscriptions?.any {
            it.productCode.equalsIgnoreCase(SubscriptionProduct.StandardServicesProduct.value)
                    && it.status.equalsIgnoreCase("ACTIVE")
        } ?: false
    }

    /**
     * Runs for every feature emission, and every updater runs every time. Each updater either
     * posts card state or appends a card to dashboardCards, so repeated emissions can append the
     * same card again. A null feature set is treated as empty.
     */
    private fun updateAppFeatures(appFeaturesState: AppFeatureUseCase) {
        val appFeatures = appFeaturesState.appFeatures.orEmpty()
        getDraveRia(appFeatures)
        showOSBCard(appFeatures)
        updateInsurance(appFeatures)
        updateAlbeLioFeature(appFeatures)
        updateTallaTra(appFeatures)
        updateCalmeLio(appFeatures)
        getUnlockStationFeature(appFeatures)
        updateWeHybrid(appFeatures)
        updateAccidentAssist(appFeatures)
    }

    private fun updateTallaTra(appFeatures: Set<AppFeature>) {
        // The DRIVING_ANALYTICS key controls this card. The flag is posted either way, and the
        // card is appended only when the flag is off.
        val tallaTraEnabledFlag = appFeatures.isFeatureEnabled(FeatureKey.DRIVING_ANALYTICS)
        _tallaTraEnabled.postValue(tallaTraEnabledFlag)
        if (!tallaTraEnabledFlag) dashboardCards.add(DashboardCard.DRIVING_ANALYTICS)
    }

    /**
     * Called only from startObserving. Two actions are registered, but AppLifecycleReceiver acts
     * only on the active action.
     */
    private fun registerAppLifecycleReceiver() {
        localEventsManager.register(
            appLifecycleReceiver,
            EventHandler.ReceiverFilter(
                listOf(
                    "com.melneren.oneapp.APP_LIFE_ACTION",
                    "com.melneren.oneapp.APP_ACTIVE_ACTION"
                ),
                emptyList()
            )
        )
    }

    private fun updateCalmeLio(appFeatures: Set<AppFeature>) {
        // With no HOME_CHARGING entry at all, the method returns without posting anything or
        // appending a card. A feature that is present but not CalmeLio.Enabled is also left alone.
        val appFeature =
            appFeatures.firstOrNull { it.key == FeatureKey.HOME_CHARGING } ?: return
        if (appFeature is AppFeature.CalmeLio.Enabled && appFeature.isEnabled) {
            if (isVehicleFeatureEnabled(Feature.HOME_CHARGE)) {
                // The loading card uses an empty VIN and no commands until updateCalmeLioCard
                // supplies real values.
                _calmeLioCard.postValue(CalmeLioServiceCardItem(
                    isLoading = true,
                    vin = String.empty(),
                    pendingCommands = emptyList()
                ))
                updateCalmeLioCard()
            } else {
                // The feature is on for the app but the selected vehicle lacks HOME_CHARGE, so the
                // card is disabled and HOME_CHARGING is appended.
                _calmeLioEnabled.postValue(false)
                dashboardCards.add(DashboardCard.HOME_CHARGING)
            }
        }
    }

    private fun updateInsurance(appFeatures: Set<AppFeature>) {
        // INSURANCE is appended when the feature key is off, or when it is on but neither the full
        // hybrid nor the usage-based option is enabled.
        val showStates = appFeatures.isFeatureEnabled(FeatureKey.INSURANCE_SERVICES)
        if (showStates) {
            val vins = appFeatures.firstOrNull {
                it.javaClass.superclass == AppFeature.InsuranceServices::class.java
            } as? AppFeature.InsuranceServices

            if (vins?.fullHybridInsuranceEnabled == true || vins?.usageBasedInsuranceEnabled == true) {
                (appFeatures.firstOrNull {
                    it.javaClass.superclass == AppFeature.InsuranceServices::class.java
                } as? AppFeature.InsuranceServices).let {
                    // The feature object found here is passed on so that updateInsuranceContract
                    // can check the returned contract type against the enabled options.
                    getInsuranceContract(it)
                }
            } else {
                dashboardCards.add(DashboardCard.INSURANCE)
            }
        } else {
            dashboardCards.add(DashboardCard.INSURANCE)
        }
    }

    private fun getInsuranceContract(insuranceService: AppFeature.InsuranceServices?) {
        launchSubscribeState(
            function = { getInsuranceContractsUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ContractDetails>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: ContractDetails?) {
                    errors.logErrors(this::class.java)
                    // A request failure both disables the insurance card and marks it as off.
                    _insuranceEnabled.postValue(false)
                    dashboardCards.add(DashboardCard.INSURANCE)
                }
            },
            onStateUpdate = {
                updateInsuranceContract(insuranceService, it)
            },
        ).addTo(insuranceJob)
    }

    private fun updateInsuranceContract(insuranceService: AppFeature.InsuranceServices?, state: ContractDetails): StateUpdateStatus {
        // The branches are checked in order: ready, then loading, then error. Example: a ready FHI
        // contract posts the contract when full hybrid is enabled, but a ready UBI contract with
        // usage-based disabled posts insuranceEnabled=false and appends INSURANCE.
        when {
            state.isReady -> {
                val canHandleContract = when {
                    state.contractType == ContractType.FHI && insuranceService?.fullHybridInsuranceEnabled == true -> true
                    state.contractType == ContractType.UBI && insuranceService?.usageBasedInsuranceEnabled == true -> true
                    else -> false
                }

                if (canHandleContract) {
                    _insuranceContract.postValue(state)
                } else {
                    _insuranceEnabled.postValue(false)
                    dashboardCards.add(DashboardCard.INSURANCE)
                }
            }
            state.isLoading -> {
                // A loading state is posted only once its contract type is known, so observers can
                // show a partial contract.
                if (state.contractType != null) {
                    _insuranceContract.postValue(state)
                }
            }
            state.hasError() -> {
                dashboardCards.add(DashboardCard.INSURANCE)
            }
        }
        // Every branch, including a state that matches none of them, reports HANDLED.
        return StateUpdateStatus.HANDLED
    }

    /**
     * Both receivers are inner classes, so they can call the view model's methods and read its
     * preferences directly.
     */
    private val appLifecycleReceiver = AppLifecycleReceiver()
    private val silencePushReceiver = DashboardSilencePushReceiver()

    @VisibleForTesting
    inner class AppLifecycleReceiver : BroadcastReceiver(), EventHandler.Receiver {

        // Only the active action with the isActive extra set to true resets the dashboard. The
        // other registered action has no branch and is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.melneren.oneapp.APP_ACTIVE_ACTION" -> if (intent?.getBooleanExtra("isActive", false) == true) resetDashboard()
            }
        }
    }

    private fun updateAlbeLio(state: DestinationAddress) {
        _albeLioData.postValue(state)
    }

    /**
     * The MY_DESTINATIONS flag is posted before loading starts. When it is enabled, the data is
     * fetched. When it is not, the card is appended.
     */
    private fun updateAlbeLioFeature(appFeatures: Set<AppFeature>) {
        val enabled = appFeatures.isFeatureEnabled(FeatureKey.MY_DESTINATIONS)
        _albeLioEnabled.postValue(enabled)
        if (enabled) {
            getAlbeLioData()
        } else {
            dashboardCards.add(DashboardCard.MY_DESTINATIONS)
        }
    }

    /**
     * Always forces a remote fetch. When isSyncing is true, failures leave the enabled flag alone
     * and loading states are not posted, so a background sync does not hide the card or clear its
     * current data.
     */
    fun getAlbeLioData(isSyncing: Boolean = false) {
        launchSubscribeState(
            function = { getAlbeLioDataUC.invoke(forceRemote = true) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DestinationAddress>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: DestinationAddress?) {
                    errors.logErrors(this::class.java)
                    if (!isSyncing) {
                        _albeLioEnabled.postValue(false)
                    }
                }
            },
            onStateUpdate = { updateAlbeLio(it) },
            onStateLoading = { isLoading, it -> onAlbeLioLoading(isSyncing, isLoading, it) }
        )
    }

    /**
     * Loading states are posted as data, so observers receive the partial DestinationAddress while
     * loading unless this is a sync.
     */
    private fun onAlbeLioLoading(isSyncing: Boolean, isLoading: Boolean, state: DestinationAddress) {
        if (!isSyncing) {
            _albeLioData.postValue(state)
        }
    }

    /**
     * Registers only the de-association receiver here. The lifecycle receiver waits for
     * startObserving. Device token work starts in the view model scope.
     */
    override fun onCreate() {
        super.onCreate()
        localEventsManager.register(
            silencePushReceiver,
            EventHandler.ReceiverFilter(listOf("com.melneren.oneapp.VEHICLE_DE_ASSOCIATION_ACTION"), emptyList())
        )
        viewModelScope.launch {
            sendDeviceStatus()
        }
    }

    /**
     * Both receivers are unregistered before the base class cleanup runs.
     */
    override fun onDestroy() {
        localEventsManager.unregister(silencePushReceiver)
        localEventsManager.unregister(appLifecycleReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-subscribes to the current vehicle without an action, so cards are not refreshed from
        // here.
        selectedVehicle?.let { setSelectedVehicleInternal(it.vin.orEmpty()) }
        // A missing or zero-length stored link becomes null, so the check below only needs
        // isNullOrEmpty.
        pendingLink = if ((sharePreferenceManager.getAppData2().getPendingLink()?.length ?: 0) > 0)
            sharePreferenceManager.getAppData2().getPendingLink() else null
        if (!pendingLink.isNullOrEmpty() && !deepLinking) {
            showRemoteStatus()
        }
        // Logs the screen view on every resume, using the vehicles currently stored in
        // preferences.
        logVehicleScreen()
    }

    // Consumes the pending link and tells the user why the remote card can't be opened
    private fun showRemoteStatus() {
        // The stored link is cleared before the vehicle check, so it is consumed even when no
        // vehicle is selected. The cached pendingLink field keeps its value.
        sharePreferenceManager.getAppData2().setPendingLink(null)
        val vehicle = selectedVehicle ?: return
        when {
            vehicle.hasRemoteCapable() -> {
                // Reads the last applied remote flag. A value sent with postValue may not be
                // visible here yet.
                if (_remoteEnabled.value == true) {
                    refreshRemoteCard()
                } else if (vehicle.remoteDisplay != 0) {
                    Toast.makeText(context, context.getString(StringResourceIds.RemoteUser_refer_remote_card), Toast.LENGTH_LONG).show()
                } else if (vehicle.isPrimaryButNotRemoteUser() &&
                    hasRemoteSubscription()) {
                    Toast.makeText(context, context.getString(StringResourceIds.RemoteUser_remote_card_other_user), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, context.getString(StringResourceIds.Common_remote_service_disabled_error), Toast.LENGTH_LONG).show()
                }
            }

            else -> Toast.makeText(context, context.getString(StringResourceIds.RemoteUser_remote_card_not_capable), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The stored selected vehicle decides the route: a found vehicle gives MyCar, otherwise a
     * purchased selection gives MyCarPurchased, otherwise NoCar. Only the purchased route fills
     * engine, model and model code.
     */
    fun logVehicleScreen(vehicleDataSharing: TypeSelection? = null) {
        val vehicle = sharePreferenceManager.getAppData2().findSelectedVehicle()
        val purchasedVehicle = sharePreferenceManager.getAppData2().getSelectedVehicle()

        val screenDetailRoute: VehicleAnalyticsFlow.FlowRoute?
        val engineType: String?
        val vehicleModel: String?
        val modelCode: String?

        when {
            vehicle != null -> {
                modelCode = null
                vehicleModel = null
                engineType = null
                screenDetailRoute = VehicleAnalyticsFlow.FlowRoute.MyCarRoute
            }
            purchasedVehicle != null -> {
                engineType = purchasedVehicle.orderDetails?.engine
                vehicleModel = purchasedVehicle.orderDetails?.vehicleModel
                modelCode = purchasedVehicle.orderDetails?.modelCode
                screenDetailRoute = VehicleAnalyticsFlow.FlowRoute.MyCarPurchasedRoute
            }
            else -> {
                modelCode = null
                vehicleModel = null
                engineType = null
                screenDetailRoute = VehicleAnalyticsFlow.FlowRoute.NoCarRoute
            }
        }

        // listOfNotNull drops missing properties. Example: a purchased vehicle with an engine but
        // no data sharing type sends only the engine property.
        analyticsProvider.logScreen(
            AnalyticsScreenData(
                properties = listOfNotNull(
                    vehicleDataSharing?.type?.let { type -> TrackingProperty.VehicleDataSharingProperty(type) },
                    engineType?.let { TrackingProperty.EngineTypeProperty(it) },
                ),
                analyticsScreen = AnalyticsScreen.VehicleScreen(screenDetailRoute),
                tmeModelId = modelCode,
                modelName = vehicleModel
            )
        )
    }

    fun navigateToDownloadMyt() {
        // The link text comes from the string resolver, and the event is posted, so it reaches the
        // fragment on the main thread.
        dashboardEvent.postValue(DashboardEvent.NavigateToDownloadMyt(stringProvider.getLabel(StringResourceIds.googlePlay_oldMyT_link)))
    }

    // Clear all dashboard cards & load My Car list again
    // New required cards will be dynamically added
    fun resetDashboard() {
        // The cards are cleared before the reload so that the updaters can append the ones that
        // are off again. The three flags are posted true after the reload has started.
        dashboardCards.clear()
        getVehiclesList()
        _isRefreshing.postValue(true)
        _isReloading.postValue(true)
        _isSyncing.postValue(true)
    }

    fun refreshVehicles() {
        // Reloads with the default forceUpdate=true, without clearing the cards or changing the
        // refresh flags.
        getVehiclesList()
    }

    // Reload signals for the notification, digital key and banner cards, observed by the fragment.
    val notificationsChanged = MutableLiveData<Boolean>()
    /**
     * Set only by onNewVehicleAdded within this class.
     */
    val evreZaRefresh = MutableLiveData<Boolean>()
    val subscriptionsChanged = MutableLiveData<Boolean>()

    private var albeLioUpdated = false
    private var initialScrollPosition = false

    fun setAlbeLioUpdated(updated: Boolean) {
        // Stores the flag only. Nothing else in this class reads it.
        albeLioUpdated = updated
    }

    fun setInitialScrollPosition(initial: Boolean) {
        initialScrollPosition = initial
    }

    // A new vehicle brings its own subscriptions and digital keys.
    fun onNewVehicleAdded() {
        subscriptionsChanged.postValue(true)
        evreZaRefresh.postValue(true)
    }

    // Same pending-link check as onResume.
    fun checkPendingActions() {
        // Uses the pendingLink cached by the last onResume. Because showRemoteStatus clears only
        // the stored copy, a non-empty field can trigger it again.
        if (!pendingLink.isNullOrEmpty() && !deepLinking) {
            showRemoteStatus()
        }
    }

    /**
     * All click loggers below send ClickCard on the MyCar route and differ only in asset type and
     * action type. This one sends the hybrid coaching asset with Open.
     */
    fun trackWeHybridClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.HybridCoaching.type,
                actionType = ActionType.Open.id
            )
        )
    }

    /**
     * Requests every aggregator rule for all vehicles. Passing forceUpdate=false asks the use case
     * for a non-forced load. A non-empty result is shown as the stored list, and an empty one
     * falls through to the VOT list.
     */
    fun getVehiclesList(forceUpdate: Boolean = true) {
        launchSubscribeState(
            function = {
                getAllVehiclesUC.observeVehicleRules(
                    forceUpdate,
                    VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Features,
                    VehicleAggregatorRule.Subscriptions,
                    VehicleAggregatorRule.Details,
                    VehicleAggregatorRule.Remote,
                    VehicleAggregatorRule.DataConsent,
                    VehicleAggregatorRule.ConnectedSupport,
                    VehicleAggregatorRule.PersonalizedSettings,
                    VehicleAggregatorRule.HeadUnit,
                    VehicleAggregatorRule.Other,
                    VehicleAggregatorRule.Legacy,
                    VehicleAggregatorRule.Dcms
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorsProvider>(null) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorsProvider?
                ) {
                    errors.logErrors(DashboardOldViewModel::class.java)
                    hideProgress()
                    analyticsProvider.logEvent(
                        AnalyticsEventData(
                            analyticsEvent = AnalyticsEvent.Failure,
                            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                            baseErrorId = CallVehicleDataFailed,
                        )
                    )
                    // Empty(true) marks the empty garage as caused by an error. updateVotVehicles
                    // uses Empty(false) for an empty garage with no error.
                    _vehicleListState.postValue(GarageState.Empty(true))
                }

                override fun vehicleServerError(
                    error: Resource.Error<*>,
                    state: VehicleAggregatorsProvider?
                ) {
                    logThrowable(javaClass, error.throwable)
                    hideProgress()
                    val errorCode = (error.throwable as VehicleServerException).code
                    // The error code comes from the throwable cast to VehicleServerException and
                    // is sent with setValue, so it is delivered at once.
                    dashboardEvent.value = DashboardEvent.ShowVehicleServerError(errorCode)
                }
            },
            onStateUpdate = { state ->
                updateVehicles(state)
            }
        )
    }

    private fun updateVehicles(state: VehicleAggregatorsProvider) {
        when {
            // A null or empty aggregator list means no owned vehicles, so the vehicles on order
            // are loaded instead.
            state.aggregators.orEmpty().isEmpty() -> {
                getVOTList()
            }

            else -> {
                // The stored selection is cleared, and the posted list is the one read back from
                // preferences, not taken from the state.
                sharePreferenceManager.getAppData2().setSelectedVehicle(null)
                hideProgress()
                val vehicles = sharePreferenceManager.getAppData2().getVehicleList()
                _vehicleListState.postValue(GarageState.VehicleListState(vehicles))
                logVehicleScreen()
            }
        }
    }

    fun startObserving() {
        // The fragment must call this to receive app-active resets, because onCreate does not
        // register the lifecycle receiver.
        registerAppLifecycleReceiver()
    }

    fun logAlbeLioClick(type: AlbeLioType) {
        // The action type comes from the destination type through toActionType.
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.AlbeLio.type,
                actionType = type.toActionType().id
            )
        )
    }

    fun logServiceHistoryClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.ServiceBooking.type,
                actionType = ActionType.SeeHistory.id
            )
        )
    }

    fun logScheduleClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.ServiceBooking.type,
                actionType = ActionType.Schedule.id
            )
        )
    }

    /**
     * Logs the unlock action for the charging station asset.
     */
    fun logUnlockClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.ChargingStation.type,
                actionType = ActionType.Unlock.id
            )
        )
    }

    /**
     * Logs the ACN asset with Open.
     */
    fun logArrivalClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.ACN.type,
                actionType = ActionType.Open.id
            )
        )
    }

    /**
     * Here and in logOverviewClick the asset type comes from the driving analytics type, so the
     * same click can map to different assets.
     */
    fun logTripsClick(daType: DAType) {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = daType.getAssetType().type,
                actionType = ActionType.Trips.id
            )
        )
    }

    fun logOverviewClick(daType: DAType) {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = daType.getAssetType().type,
                actionType = ActionType.Overview.id
            )
        )
    }

    fun logInsuranceViewMoreClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCard,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
                assetType = VehicleAnalyticsFlow.AssetType.Insurance.type,
                actionType = ActionType.ViewMore.id
            )
        )
    }

    @VisibleForTesting
    inner class DashboardSilencePushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the de-association action is handled. It carries the VIN in the vin extra.
            when (intent?.action) {
                "com.melneren.oneapp.VEHICLE_DE_ASSOCIATION_ACTION" -> {
                    val vehicleVin = intent?.getStringExtra("vin")
                    val stateVehicles = sharePreferenceManager.getAppData2().getVehicleList()
                    if (!stateVehicles.isNullOrEmpty()) {
                        for (vehicle in stateVehicles) {
                            // The list is reloaded only when the de-associated VIN is one of the
                            // stored vehicles, compared ignoring case. The loop stops after the
                            // first match, so one broadcast triggers at most one reload.
                            if (vehicle.vin.equalsIgnoreCase(vehicleVin)) {
                                getVehiclesList()
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    fun refreshSelectedVehicleCards() {
        //card refresh based on vehicle selection
        selectedVehicle?.let { vehicle ->
            if (sharePreferenceManager.getAppData2().getMileage()[vehicle.vin] == null) {
                // Ensures the mileage map has an entry for this VIN, starting at 0. An existing
                // value is never overwritten.
                sharePreferenceManager.getAppData2().getMileage().put(vehicle.vin, 0)
            }
            // Feature cards and the digital key card load only for vehicles with a generation.
            // Remote state is checked for every selected vehicle.
            if (vehicle.generation != null) {
                getAppFeatures()
                showEvreZaSetupCard()
            }
            //refresh remote card
            checkRemoteActivated()
        }
    }

    fun getAppFeatures() {
        // Observes only the nine keys that updateAppFeatures reads. A key added to that method
        // also has to be listed here.
        launchSubscribeState(
            function = {
                appFeatureUC.observeFeatures(
                    FeatureKey.WARNING_LIGHTS,
                    FeatureKey.INSURANCE_SERVICES,
                    FeatureKey.ONLINE_SERVICE_BOOKING,
                    FeatureKey.MY_DESTINATIONS,
                    FeatureKey.DRIVING_ANALYTICS,
                    FeatureKey.HOME_CHARGING,
                    FeatureKey.UNIFIED_MAP,
                    FeatureKey.WE_HYBRID,
                    FeatureKey.AUTOMATIC_CRASH_NOTIFICATION
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<AppFeatureUseCase>(null) {
                // Errors are only logged, so cards keep their last state and nothing is appended.
                override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = { features ->
                updateAppFeatures(features)
            }
        ).addTo(appFeaturesJob)
    }

    // Reads the remote activation state and the climate card type for the selected vehicle
    fun checkRemoteActivated() {
        // Each emitted climate state updates the remote flag and sends a climate type swap event.
        launchSubscribeState(
            function = { climateSelectUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ClimateUiState>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: ClimateUiState?) {
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = { state ->
                updateRemoteStatus(state)
            }
        ).addTo(remoteStatusJob)
    }

    fun initSFPushNotifications() {
        // Starts the push notification feed for its side effect. No state handler is attached, and
        // errors are only logged.
        launchSubscribeState(
            function = { initSFPushNotificationsUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PushNotificationsState>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: PushNotificationsState?) {
                    errors.logErrors(this::class.java)
                }
            }
        )
    }

    fun updateCalmeLioCard() {
        launchSubscribeState(
            function = { getCalmeLioServiceCardUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioSnapshotUseCase>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioSnapshotUseCase?) {
                    // Any error disables home charging.
                    errors.logErrors(DashboardOldViewModel::class.java)
                    _calmeLioEnabled.postValue(false)
                }
            },
            onStateUpdate = { state ->
                updateCalmeLioCardFromSnapshot(state)
            }
        ).addTo(calmeLioJob)
    }

    private fun updateCalmeLioCardFromSnapshot(state: PrivorioSnapshotUseCase) {
        // The serial number is passed as vin and the rfid cards as pendingCommands. The block
        // returns Unit, so a non-null result means the card was posted. When safeLet yields null,
        // calmeLioEnabled is set to false instead.
        val showCalmeLio = safeLet(state.serialNumber,
            state.wallboxes,
            state.chargingStatus,
            state.rfidCards
        ) { vin, wallboxes, chargingStatus, pendingCommands ->
            updateCalmeLioCardState(vin, wallboxes, chargingStatus, pendingCommands)
        } != null

        if (!showCalmeLio) {
            _calmeLioEnabled.postValue(false)
        }
    }

    // Check the home charging is enabled in the app features(app settings)
    fun checkCalmeLioAvailability() {
        // A separate one-key observation that only sets calmeLioAvailable. It does not touch the
        // home charging card or dashboardCards.
        launchSubscribeState(
            function = { appFeatureUC.observeFeatures(FeatureKey.HOME_CHARGING) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<AppFeatureUseCase>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = { appFeatures ->
                updateCalmeLioAvailability(appFeatures)
            }
        )
    }

    private fun updateCalmeLioAvailability(appFeaturesState: AppFeatureUseCase) {
        _calmeLioAvailable.postValue(appFeaturesState.appFeatures.orEmpty().isFeatureEnabled(FeatureKey.HOME_CHARGING))
    }

    private fun getDraveRia(appFeatures: Set<AppFeature>) {
        // The feature is matched by direct superclass, the same way as the other feature lookups.
        // When it is not found, prev is null in updateDraveRiaState, and a card with no warnings
        // is then removed.
        val draveRiaFeature = appFeatures.firstOrNull {
            it.javaClass.superclass == AppFeature.DraveRia::class.java
        } as? AppFeature.DraveRia
        val appFeatureEnabled = appFeatures.isFeatureEnabled(FeatureKey.WARNING_LIGHTS)

        if (appFeatureEnabled) {
            launchSubscribeState(
                function = { getVehicleHealthStatusUC.invoke() },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = object : ServiceErrorHandler<StatusResult>(null) {
                    // A failure clears the card and appends WARNING_LIGHTS, the same result as
                    // having the feature switched off.
                    override fun onError(errors: List<Resource.Error<*>>, state: StatusResult?) {
                        _draveRiaCard.postValue(null)
                        errors.logErrors(DashboardOldViewModel::class.java)
                        dashboardCards.add(DashboardCard.WARNING_LIGHTS)
                    }
                },
                onStateUpdate = { status ->
                    updateDraveRiaState(draveRiaFeature, status)
                },
                onStateLoading = { loading, state ->
                    onDraveRiaLoading(loading, state)
                }
            ).addTo(draveRiaJob)
        } else {
            dashboardCards.add(DashboardCard.WARNING_LIGHTS)
        }
    }

    @VisibleForTesting
    fun showEvreZaSetupCard() {
        launchSubscribeState(
            function = { canShowDKSetupCardUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<KeyFlags>(null) {
                // Uses the same mapping as updateEvreZaCard on the nullable error state, with
                // missing flags read as false. A null state therefore posts a null card and a
                // hidden section.
                override fun onError(errors: List<Resource.Error<*>>, state: KeyFlags?) {
                    errors.logErrors(this::class.java)
                    _evreZaCard.postValue(
                        if ((state?.isShared).isTrue()) EvreZaCardItem(
                            isLoading = false,
                            isSetupStarted = state?.isBlocked ?: false,
                            hasHardware = (state?.isRevoked).isTrue()
                        ) else null
                    )
                    _evreZaVisible.postValue((state?.isExpired).isTrue())
                }
            },
            onStateUpdate = { state ->
                updateEvreZaCard(state)
            }
        ).addTo(evreZaJob)
    }

    fun startInAppRating() {
        launchSubscribeState(
            function = { appRatingUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<AppRatingState>(null) {
                override fun onError(errors: List<Resource.Error<*>>, state: AppRatingState?) {
                    errors.logErrors(this::class.java)
                }
            },
            onStateUpdate = { state ->
                handleAppRatingState(state)
            }
        )
    }

    private fun handleAppRatingState(state: AppRatingState) {
        // The prompt is sent only when the flag is set. An unflagged state posts nothing.
        if (state.isFlagged) {
            dashboardEvent.postValue(DashboardEvent.StartAppRating)
        }
    }

}
