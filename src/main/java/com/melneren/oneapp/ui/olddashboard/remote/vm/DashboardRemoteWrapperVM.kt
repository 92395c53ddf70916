/*
 * Presents one of three remote-control card view models (emptyVM, basicVM, fullVM) to the
 * dashboard as a single screen model, choosing the live card from the vehicle's climate type.
 * setAdapters must run first: it gives each card its adapter, the shared per-VIN push timeout
 * timers and the analytics tracker, registers the silent push receiver and subscribes to every
 * card observable. setClimateType then picks the live card, re-points the event streams, copies
 * that card's current values into the wrapper's own observables and sends RemoteReady. After that,
 * observable callbacks forward only the live card's changes, and clicks and push broadcasts are
 * handed to currentVM(). release unregisters the receiver and cancels all timers.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.annotation.VisibleForTesting
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import app.result.DataAdapter
import app.rowlist.RowItem
import dashboard.advancedcontrols.AdvancedControlsListItem
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.evreza.usecase.KeyFlags
import app.evreza.usecase.KeyRefreshUseCase
import app.context.CoroutineDispatchers
import events.EventHandler
import app.errorlog.logErrors
import timer.Cancelable
import timer.Countdown
import app.analytics2.TrackingProperty

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.AdvancedControlsItem
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.viewmodels.AdvancedControlsItemVM
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType
import com.melneren.oneapp.ui.olddashboard.remote.support.DashboardPushType.Companion.isSimpleAction
import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteEventListener.ScreenEvent
import com.melneren.oneapp.ui.olddashboard.remote.vm.RemoteDashboardVM.UiAction

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute.AdvancedControlsRoute
import oneapp.analytics.flows.VehicleAnalyticsFlow.FlowRoute.RemoteControlRoute
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAExpandableListButton
import oneapp.design.widgets.button.OALargeRemoteActionButton
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import oneapp.domain.internal.push.PushStatus
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.NativeConstants.RemoteControlNotificationEvents
import oneapp.utilsnative.NativeConstants.ScheduledClimateEvents
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Implements RemoteErrorsContract itself, so the fragment binds to one object whatever card is
 * live. Most of the contract's calls and properties are passed on to currentVM() when they are
 * made.
 */
class DashboardRemoteWrapperVM(
    private val localEventsManager: EventHandler,
    private val emptyVM: ADashboardRemoteCommonVM,
    private val basicVM: ADashboardRemoteCommonVM,
    private val fullVM: ADashboardRemoteCommonVM,
    private val canShowSetupEvreZaUC: KeyRefreshUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), RemoteErrorsContract {

    /**
     * Stays null until the first setClimateType call. While it is null, currentVM() returns
     * emptyVM and no card change is forwarded, because KClass.isInstance(null) is false.
     */
    var climateType: ClimateType? = null
        private set

    /**
     * Push timeout countdowns keyed by VIN. All three cards share this map through vehicleTimers,
     * so a timer started by one card can be seen and cleared by another.
     */
    val timers: HashMap<String, Cancelable> = hashMapOf()

    /**
     * Handed to every card in registerAdapters. timerActive follows the map: with timers for vins
     * A and B running, clearing A leaves it true, and clearing B sets it to false.
     */
    private val vehicleTimers: RemoteErrorsContract.VehicleTimers =
        object : RemoteErrorsContract.VehicleTimers {
            // Starting a second timer for the same VIN cancels the first, so at most one countdown
            // runs per vehicle.
            override fun startTimer(vin: String, timer: Countdown) {
                timers.remove(vin)?.cancel()
                timer.start()
                timers[vin] = timer
                timerActive.set(true)
            }

            // Clearing a VIN with no timer still recomputes timerActive, which leaves it unchanged
            // in that case.
            override fun clearTimer(vin: String) {
                timers.remove(vin)?.cancel()
                timerActive.set(timers.isNotEmpty())
            }

            override fun hasTimer(vin: String): Boolean {
                return timers[vin] != null
            }
        }

    /**
     * Forwards card analytics into this model's logEventAction and logScreenAction streams, so
     * each card reports through the one screen the fragment observes.
     */
    private val analyticsTracker =
        object : RemoteErrorsContract.AnalyticsTracker {
            override fun logEvent(eventData: AnalyticsEventData) {
                logEventAction.value = eventData
            }

            override fun logScreen(screenData: AnalyticsScreenData) {
                logScreenAction.value = screenData
            }
        }

    /**
     * Both start on the empty card's stream. setClimateType moves them so that the mediator drops
     * the old card's actions and listens to the new card's.
     */
    private var currentUiEvents: SingleLiveEvent<UiAction> = emptyVM.stateEvents
    private var previousUiEvents: SingleLiveEvent<UiAction> = emptyVM.stateEvents

    /**
     * Reassigned on every climate type swap. Observers that read it before the swap keep the old
     * card's stream, which is why the previous one stays reachable through
     * getPreviousScreenEventsValue.
     */
    override var events: SingleLiveEvent<ScreenEvent> = emptyVM.events
    private var previousScreenEvents: SingleLiveEvent<ScreenEvent> = emptyVM.events

    /**
     * Set to Loading by each setClimateType call and to Idle by onShowTimer.
     */
    private val remoteStatus = SingleLiveEvent<RemoteErrorsContract.RemoteStatus>()

    /**
     * Streams read by the dashboard fragment. setClimateType sends RemoteReady once it has swapped
     * the cards; the fragment then leaves the pending streams (the empty card's, active while
     * climateType is null) for the live ones of currentVM().
     */
    val controlEvents = SingleLiveEvent<RemoteWrapperContract.Event>()
    /**
     * Has no sender in this class; the fragment reads it as the pending stream while climateType
     * is null.
     */
    val pendingRemoteEvents = SingleLiveEvent<RemoteControlContract.Event>()
    /**
     * Fed only by setClimateType's source and by onRemoteCommandClick, so nothing arrives here
     * through a card until a climate type is set.
     */
    val remoteEvents = MediatorLiveData<RemoteControlContract.Event>()
    /**
     * Always the empty card's stream, whatever card is live.
     */
    val pendingBiometricEvents: SingleLiveEvent<BiometricUnlockDelegate.Event> get() = emptyVM.biometricEvents
    /**
     * Evaluated on each read, so it follows the card that is live at that moment.
     */
    val biometricEvents: SingleLiveEvent<BiometricUnlockDelegate.Event> get() = currentVM().biometricEvents

    fun onBiometricAuthenticated() = currentVM().onBiometricAuthenticated()

    // The card actions the fragment handles, in its event names; the others stay with the card.
    private fun UiAction.toRemoteEvent(): RemoteControlContract.Event? = when (this) {
        is UiAction.OpenBriroRo -> RemoteControlContract.Event.OpenBriroRo(isRunning, climateType)
        is UiAction.OpenClimateSchedule -> RemoteControlContract.Event.OpenClimateSchedule(climateType)
        is UiAction.ShowBasicClimateDisclaimer ->
            RemoteControlContract.Event.ClimateWarning(regionCode, vehicleVin, showInfoVersion, checkboxValue)
        UiAction.StartAppRating -> RemoteControlContract.Event.ShowAppRating
        else -> null
    }

    /**
     * Both climate calls go to the card that is live when they are made; after a swap, a stop goes
     * to the new card.
     */
    fun startRemoteClimate() = currentVM().sendRemoteCommand(true)

    fun stopRemoteClimate() = currentVM().sendRemoteCommand(false)

    /**
     * True while a push timeout countdown runs for any vehicle.
     */
    override val timerActive = ObservableFieldKt(false)

    /**
     * Overwrites any pending Loading status with Idle.
     */
    override fun onShowTimer() {
        remoteStatus.value = RemoteErrorsContract.RemoteStatus.Idle
    }

    /**
     * Each private field below mirrors the matching observable of the live card. The callbacks
     * from initObservableListenersForVM and copyStateFrom write them, and the overrides expose
     * them read-only as a reference. The defaults (false, 0L, DEFAULT, empty text) hold until the
     * first copy.
     */
    private val loadingState = ObservableBoolean(false)
    override val isLoading: ObservableBoolean get() = loadingState

    private val refreshingState = ObservableBoolean()
    override val isRefreshing: ObservableBoolean get() = refreshingState

    private val disclaimerVisibleField = ObservableFieldKt(false)
    override val isDisclaimerVisible: ObservableFieldKt<Boolean> get() = disclaimerVisibleField

    private val actionEnabledField = ObservableFieldKt(false)
    override val isActionEnabled: ObservableFieldKt<Boolean> get() = actionEnabledField

    private val confirmVisibleField = ObservableFieldKt(false)
    override val isConfirmVisible: ObservableFieldKt<Boolean> get() = confirmVisibleField

    private val loadingVisibleField = ObservableFieldKt(false)
    override val isLoadingVisible: ObservableFieldKt<Boolean> get() = loadingVisibleField

    /**
     * Not mirrored from any card: only checkEvreZaManageVisibility and onVehicleChanged write it.
     */
    private val evreZaVisibleField = ObservableFieldKt(false)

    private val errorVisibleField = ObservableFieldKt(false)
    override val isErrorVisible: ObservableFieldKt<Boolean> get() = errorVisibleField

    private val spinnerVisibleField = ObservableFieldKt(false)
    override val isSpinnerVisible: ObservableFieldKt<Boolean> get() = spinnerVisibleField

    private val timestampField = ObservableFieldKt(0L)
    override val timestamp: ObservableFieldKt<Long> get() = timestampField

    private val primaryButtonStateField =
        ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    override val primaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() =
        primaryButtonStateField

    private val secondaryButtonStateField =
        ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    override val secondaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() =
        secondaryButtonStateField

    private val tertiaryButtonStateField =
        ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    override val tertiaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() =
        tertiaryButtonStateField

    private val auxButtonStateField =
        ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    override val auxButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() =
        auxButtonStateField

    private val messageTextField = ObservableFieldKt(BindingTextSource())
    override val messageText: ObservableFieldKt<BindingTextSource> get() = messageTextField

    private val footerTextField = ObservableFieldKt(BindingTextSource())
    override val footerText: ObservableFieldKt<BindingTextSource> get() = footerTextField

    private val headerTextField = ObservableFieldKt(BindingTextSource())
    override val headerText: ObservableFieldKt<BindingTextSource> get() = headerTextField

    private val subtitleTextField = ObservableFieldKt(BindingTextSource())
    override val subtitleText: ObservableFieldKt<BindingTextSource> get() = subtitleTextField

    private val controlsAdapterField = ObservableFieldKt<DataAdapter<AdvancedControlsListItem>>()
    override val advancedControlsItems: ObservableFieldKt<DataAdapter<AdvancedControlsListItem>> get() =
        controlsAdapterField

    private val expandableStateField = ObservableFieldKt<OAExpandableListButton.ExpandListener>()
    override val expandableState: ObservableFieldKt<OAExpandableListButton.ExpandListener> get() =
        expandableStateField

    private val commandVisibleField = ObservableFieldKt(false)
    override val commandVisible: ObservableFieldKt<Boolean> get() = commandVisibleField

    private val commandEnabledField = ObservableFieldKt(false)
    override val commandEnabled: ObservableFieldKt<Boolean> get() = commandEnabledField

    /**
     * Resolves currentVM() at each countdown event, not when the countdown starts. If the card is
     * swapped mid-countdown, onFinish reaches the new card.
     */
    private val actionButtonConfigListener = object : OALargeRemoteActionButton.CountdownListener {
        override fun onStart() {
            currentVM().actionButtonConfig.onStart()
        }

        override fun onFinish() {
            currentVM().actionButtonConfig.onFinish()
        }
    }

    override val actionButtonConfig: OALargeRemoteActionButton.CountdownListener get() = actionButtonConfigListener

    val isEvreZaManageVisible: ObservableFieldKt<Boolean>
        get() = evreZaVisibleField

    /**
     * These three read the live card on every access. None of them is cached.
     */
    override val isRemoteReady: Boolean get() = currentVM().isRemoteReady

    override val isVehicleSelected: Boolean get() = currentVM().isVehicleSelected

    override val hasStoredErrors: Boolean get() = currentVM().hasStoredErrors

    /**
     * Passes the VIN to the card's refreshSelectedVin; a null VIN is passed on as is.
     */
    override fun resetStoredErrors(selectedVin: String?) =
        currentVM().refreshSelectedVin(selectedVin)

    override fun onPrimaryClick() {
        currentVM().onPrimaryClick()
    }

    override fun onSecondaryClick() {
        currentVM().onSecondaryClick()
    }

    override fun onClose() {
        currentVM().onClose()
    }

    override fun onHideBanner() {
        currentVM().onHideBanner()
    }

    override fun onDismiss() {
        currentVM().onDismiss()
    }

    override fun onConfirm() {
        currentVM().onConfirm()
    }

    /**
     * Does nothing unless the live card is a DashboardRemoteBasicVM.
     */
    override fun onInfoClick() {
        (currentVM() as? DashboardRemoteBasicVM)?.onClimateInfoClick()
    }

    // A short tap on lock, unlock or hazard only tells the user to hold the button.
    override fun onRemoteCommandClick() {
        remoteEvents.value = RemoteControlContract.Event.ShortPress
    }

    /**
     * Goes straight to the fragment through controlEvents; no card takes part.
     */
    override fun onEvreZaClick() {
        controlEvents.value = RemoteWrapperContract.Event.OpenEvreZaSetup
    }

    override fun onClimateLongClick(): Boolean = currentVM().onClimateLongClick()

    // onDismiss sends the lock and onHideBanner the unlock (see ADKRemoteCommonVM).
    override fun onLockLongClick(): Boolean {
        // Returning true marks the long click as handled, so no short-click handling follows.
        onDismiss()
        return true
    }

    override fun onUnlockLongClick(): Boolean {
        onHideBanner()
        return true
    }

    // Hazard lights have no digital key path: the card sends their command, on or off.
    override fun onHazardLongClick(): Boolean {
        currentVM().onHazardLongClick()
        return true
    }

    // Holding an advanced control sends its command, as holding lock or unlock does; a short tap
    // only tells to hold it.
    private fun onAdvancedControlClick(row: RowItem<AdvancedControlsListItem>) {
        // Rows that are not buttons are ignored.
        val button = row.item.getItem() as? AdvancedControlsItem.Button ?: return
        // Any tag other than LONG_CLICK_TAG counts as a short tap and only emits ShortPress.
        if (row.tag != AdvancedControlsItemVM.LONG_CLICK_TAG) return onRemoteCommandClick()
        // Each of the six button types maps to one request type. For example, a long press on
        // LOCK_TRUNK sends TRUNK_LOCK_REQUEST to the live card.
        currentVM().sendRequest(
            when (button.type) {
                AdvancedControlsItem.AdvancedControlsButtonType.HEADLIGHTS -> RemoteCommandRequestType.LIGHTS_ONLY_REQUEST
                AdvancedControlsItem.AdvancedControlsButtonType.WINDOWS -> RemoteCommandRequestType.POWER_WINDOWS
                AdvancedControlsItem.AdvancedControlsButtonType.HORN -> RemoteCommandRequestType.HORNS_REQUEST
                AdvancedControlsItem.AdvancedControlsButtonType.LOCK_TRUNK -> RemoteCommandRequestType.TRUNK_LOCK_REQUEST
                AdvancedControlsItem.AdvancedControlsButtonType.BUZZER -> RemoteCommandRequestType.BUZZER_WARNING_REQUEST
                AdvancedControlsItem.AdvancedControlsButtonType.UNLOCK_TRUNK -> RemoteCommandRequestType.TRUNK_UNLOCK_REQUEST
            }
        )
    }

    override fun onRefresh() {
        currentVM().onRefresh()
    }

    override fun onRetryClick() {
        currentVM().onRetryClick()
    }

    override val isCheckboxChecked: Boolean get() = currentVM().isCheckboxChecked

    private val silentPushReceiver: SilentPushReceiver =
        SilentPushReceiver()

    /**
     * The calls must run in this order: cards and receivers first, then the mirroring callbacks,
     * then the EvreZa check. Each call registers the receiver again and adds one more set of
     * callbacks, and nothing in this class removes those callbacks.
     */
    fun setAdapters(
        emptyAdapter: DataAdapter<AdvancedControlsListItem>,
        basicAdapter: DataAdapter<AdvancedControlsListItem>,
        fullAdapter: DataAdapter<AdvancedControlsListItem>
    ) {
        registerAdapters(
            emptyAdapter,
            basicAdapter,
            fullAdapter
        ).also {
            initObservableListeners()
            checkEvreZaManageVisibility()
        }
    }

    @VisibleForTesting
    fun registerAdapters(
        emptyAdapter: DataAdapter<AdvancedControlsListItem>,
        basicAdapter: DataAdapter<AdvancedControlsListItem>,
        fullAdapter: DataAdapter<AdvancedControlsListItem>
    ) {
        // The receiver is registered before the cards are wired, so it exists before
        // startCommandIfAllowed runs below.
        registerSilentPushReceiver()
        emptyVM.setAdapter(emptyAdapter)
        emptyVM.setPushTimeoutHandler(vehicleTimers)
        emptyVM.setAnalyticsLogger(analyticsTracker)
        basicVM.setAdapter(basicAdapter)
        basicVM.setPushTimeoutHandler(vehicleTimers)
        basicVM.setAnalyticsLogger(analyticsTracker)
        fullVM.setAdapter(fullAdapter)
        fullVM.setPushTimeoutHandler(vehicleTimers)
        fullVM.setAnalyticsLogger(analyticsTracker)
        // Every card is asked to start, not only the live one, because no climate type is set yet.
        listOf(emptyVM, basicVM, fullVM).forEach { it.startCommandIfAllowed() }
        // Clicks from all three adapters go to the same handler, which sends the command to
        // whichever card is live at click time. The collection ends with viewModelScope.
        listOf(emptyAdapter, basicAdapter, fullAdapter).forEach { adapter ->
            FlowRecyclerView.onItemClick(adapter).onEach { onAdvancedControlClick(it) }.launchIn(viewModelScope)
        }
    }

    @VisibleForTesting
    fun initObservableListeners() {
        initObservableListenersForVM(
            vm = emptyVM,
            type = ClimateType.DefaultClimateType::class
        )
        initObservableListenersForVM(
            vm = basicVM,
            type = ClimateType.BasicClimateType::class
        )
        initObservableListenersForVM(
            vm = fullVM,
            type = ClimateType.Full::class
        )
    }

    /**
     * Subscribes to each observable of one card and copies a new value into this wrapper only
     * while climateType is an instance of type. Example: a change to fullVM.primaryButtonState
     * while climateType is BasicClimateType is dropped; after a switch to Full, copyStateFrom
     * picks up the latest value. The sender type checks and the as? casts pass null to set when a
     * value has another type.
     */
    @VisibleForTesting
    fun initObservableListenersForVM(vm: ADashboardRemoteCommonVM, type: KClass<*>) {
        vm.isLoading.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // isLoading and isRefreshing are ObservableBoolean, so these two check for
                    // that sender type; the others check for ObservableFieldKt.
                    if (type.isInstance(climateType) && sender is ObservableBoolean) {
                        isLoading.set(sender.get())
                    }
                }
            }
        )
        vm.isRefreshing.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableBoolean) {
                        isRefreshing.set(sender.get())
                    }
                }
            }
        )
        vm.isDisclaimerVisible.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        isDisclaimerVisible.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.isActionEnabled.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        isActionEnabled.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.isConfirmVisible.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        isConfirmVisible.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.isLoadingVisible.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        isLoadingVisible.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.isErrorVisible.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        isErrorVisible.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.isSpinnerVisible.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        isSpinnerVisible.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.timestamp.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        timestamp.set(sender.get() as? Long)
                    }
                }
            }
        )
        vm.expandableState.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        expandableState.set(sender.get() as? OAExpandableListButton.ExpandListener)
                    }
                }
            }
        )
        vm.primaryButtonState.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        primaryButtonState.set(sender.get() as? OABaseRemoteActionButton.State)
                    }
                }
            }
        )
        vm.secondaryButtonState.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        secondaryButtonState.set(sender.get() as? OABaseRemoteActionButton.State)
                    }
                }
            }
        )
        vm.tertiaryButtonState.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        tertiaryButtonState.set(sender.get() as? OABaseRemoteActionButton.State)
                    }
                }
            }
        )
        vm.auxButtonState.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        auxButtonState.set(sender.get() as? OABaseRemoteActionButton.State)
                    }
                }
            }
        )
        vm.messageText.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        messageText.set(sender.get() as? BindingTextSource)
                    }
                }

            }
        )
        vm.footerText.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        footerText.set(sender.get() as? BindingTextSource)
                    }
                }
            }
        )
        vm.headerText.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        headerText.set(sender.get() as? BindingTextSource)
                    }
                }
            }
        )
        vm.subtitleText.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        subtitleText.set(sender.get() as? BindingTextSource)
                    }
                }
            }
        )
        vm.advancedControlsItems.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        // Because of type erasure, the cast only checks that the value is a
                        // DataAdapter, not its item type.
                        advancedControlsItems.set(
                            sender.get() as? DataAdapter<AdvancedControlsListItem>?
                        )
                    }
                }
            }
        )
        vm.commandVisible.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        commandVisible.set(sender.get() as? Boolean)
                    }
                }
            }
        )
        vm.commandEnabled.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (type.isInstance(climateType) && sender is ObservableFieldKt<*>) {
                        commandEnabled.set(sender.get() as? Boolean)
                    }
                }
            }
        )
    }

    @VisibleForTesting
    fun checkEvreZaManageVisibility() {
        // Runs the key refresh use case with the given dispatchers. Each state update shows the
        // manage entry exactly when state.isExpired is true. Any error is logged and hides the
        // entry.
        launchSubscribeState(
            function = {
                canShowSetupEvreZaUC()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<KeyFlags>(
                serviceCallback
            ) {
                override fun onError(errors: List<Resource.Error<*>>, state: KeyFlags?) {
                    logErrors(errors, this::class.java)
                    isEvreZaManageVisible.set(false)
                }
            },
            onStateUpdate = { state ->
                isEvreZaManageVisible.set(
                    state.isExpired
                )
            }
        )
    }

    @VisibleForTesting
    fun registerSilentPushReceiver() {
        // Listens for every remote control notification action plus the scheduled climate start
        // action, with an empty second filter list. The same silentPushReceiver instance is passed
        // to unregister in release.
        localEventsManager.register(
            receiver = silentPushReceiver,
            filterData = EventHandler.ReceiverFilter(
                RemoteControlNotificationEvents.getAllEventActions() +
                        ScheduledClimateEvents.SCHEDULED_CLIMATE_START.eventAction,
                emptyList()
            )
        )
    }

    fun onCategoryChanged(vin: String?, category: String?) {
        currentVM().onCategoryChanged(vin, category)
    }

    fun setCanShowEvreZa(vehicleVin: String, canShow: Boolean) {
        currentVM().setCanShowEvreZa(vehicleVin, canShow)
    }

    /**
     * Dismisses on all three cards, not only the live one. The EvreZa manage entry is hidden only
     * on a real vehicle change and shows again after the next state update from
     * checkEvreZaManageVisibility.
     */
    fun onVehicleChanged(vehicleChanged: Boolean) {
        onDismiss2()
        if (vehicleChanged) isEvreZaManageVisible.set(false)
    }

    /**
     * Reaches every card, live or not, unlike the overrides above, which reach only currentVM().
     */
    fun onDismiss2() {
        emptyVM.onDismiss2()
        basicVM.onDismiss2()
        fullVM.onDismiss2()
    }

    /**
     * Cancels every timer before clearing the map, so no countdown outlives the wrapper, and
     * resets timerActive directly because clearTimer is not used here.
     */
    fun release() {
        localEventsManager.unregister(silentPushReceiver)
        timers.values.forEach { it.cancel() }
        timers.clear()
        timerActive.set(false)
    }

    /**
     * Any climate type other than BasicClimateType or Full, including null, selects emptyVM.
     */
    @VisibleForTesting
    fun currentVM(): ADashboardRemoteCommonVM = when (climateType) {
        is ClimateType.BasicClimateType -> basicVM
        is ClimateType.Full -> fullVM
        else -> emptyVM
    }

    /**
     * Exhaustive over ClimateType; StellantisClimateType takes the basic card's stream.
     */
    @VisibleForTesting
    fun screenEventsFor(type: ClimateType): SingleLiveEvent<ScreenEvent> = when (type) {
        is ClimateType.BasicClimateType -> basicVM.events
        is ClimateType.Full -> fullVM.events
        is ClimateType.DefaultClimateType -> emptyVM.events
        is ClimateType.StellantisClimateType -> basicVM.events
    }

    /**
     * Returns the stream that was live before the last swap. Before any swap, it is the empty
     * card's.
     */
    fun getPreviousScreenEventsValue(): SingleLiveEvent<ScreenEvent> = previousScreenEvents

    /**
     * Same mapping as screenEventsFor, for the cards' UI action streams.
     */
    @VisibleForTesting
    fun uiActionEventsFor(type: ClimateType): SingleLiveEvent<UiAction> = when (type) {
        is ClimateType.BasicClimateType -> basicVM.stateEvents
        is ClimateType.Full -> fullVM.stateEvents
        is ClimateType.DefaultClimateType -> emptyVM.stateEvents
        is ClimateType.StellantisClimateType -> basicVM.stateEvents
    }

    fun getPreviousUiEventsValue(): SingleLiveEvent<UiAction> = previousUiEvents

    fun getRemoteStatusEvents(): SingleLiveEvent<RemoteErrorsContract.RemoteStatus> = remoteStatus

    /**
     * Goes only to the live card.
     */
    fun refresh() {
        currentVM().refreshData()
    }

    /**
     * Setting the same type again skips the swap but still sends Loading. Example: from null,
     * setClimateType(Full) treats the empty card as previous, moves the mediator to
     * fullVM.stateEvents, sets flags (empty true, basic true, full false), copies fullVM's state
     * and emits RemoteReady.
     */
    fun setClimateType(type: ClimateType) {
        // Compared with equals, so an equal but distinct instance does not trigger a swap.
        if (type != climateType) {
            // Must be read before climateType is assigned, because it describes the old card; null
            // counts as the default type.
            previousUiEvents = uiActionEventsFor(climateType ?: ClimateType.DefaultClimateType.instance)
            currentUiEvents = uiActionEventsFor(type)
            remoteEvents.removeSource(previousUiEvents)
            // Only the four actions handled by toRemoteEvent reach the fragment. Other actions
            // give null and are not sent.
            remoteEvents.addSource(currentUiEvents) { action -> action.toRemoteEvent()?.let { remoteEvents.value = it } }
            previousScreenEvents = screenEventsFor(climateType ?: ClimateType.DefaultClimateType.instance)
            events = screenEventsFor(type)
            // Assigned before the flags and the state copy, because both read climateType through
            // currentVM().
            climateType = type
            updateActiveFlags()
            // The callbacks forward only later changes, so the new card's current values must be
            // copied now or the view would keep the old card's.
            copyStateFrom(currentVM())
            // Sent last, so the fragment switches streams only after the state and events point at
            // the new card.
            controlEvents.value = RemoteWrapperContract.Event.RemoteReady
        }
        remoteStatus.value = RemoteErrorsContract.RemoteStatus.Loading
    }

    // Mirrors the current values of the given VM into this wrapper's observables.
    private fun copyStateFrom(vm: ADashboardRemoteCommonVM) {
        // Plain set calls may notify bound views even when a value has not changed.
        isLoading.set(vm.isLoading.get())
        isRefreshing.set(vm.isRefreshing.get())
        isDisclaimerVisible.set(vm.isDisclaimerVisible.get())
        isActionEnabled.set(vm.isActionEnabled.get())
        isConfirmVisible.set(vm.isConfirmVisible.get())
        isLoadingVisible.set(vm.isLoadingVisible.get())
        isErrorVisible.set(vm.isErrorVisible.get())
        isSpinnerVisible.set(vm.isSpinnerVisible.get())
        timestamp.set(vm.timestamp.get())
        primaryButtonState.set(vm.primaryButtonState.get())
        secondaryButtonState.set(vm.secondaryButtonState.get())
        tertiaryButtonState.set(vm.tertiaryButtonState.get())
        auxButtonState.set(vm.auxButtonState.get())
        messageText.set(vm.messageText.get())
        footerText.set(vm.footerText.get())
        headerText.set(vm.headerText.get())
        subtitleText.set(vm.subtitleText.get())
        advancedControlsItems.set(vm.advancedControlsItems.get())
        expandableState.set(vm.expandableState.get())
        commandVisible.set(vm.commandVisible.get())
        commandEnabled.set(vm.commandEnabled.get())
    }

    /**
     * The card matching climateType gets setActive(false) and the other two get true. With
     * climateType null, emptyVM is the one set to false.
     */
    @VisibleForTesting
    fun updateActiveFlags() {
        when (climateType) {
            is ClimateType.BasicClimateType -> {
                emptyVM.setActive(true)
                basicVM.setActive(false)
                fullVM.setActive(true)
            }
            is ClimateType.Full -> {
                emptyVM.setActive(true)
                basicVM.setActive(true)
                fullVM.setActive(false)
            }
            else -> {
                emptyVM.setActive(false)
                basicVM.setActive(true)
                fullVM.setActive(true)
            }
        }
    }

    /**
     * Returns the UI action stream the mediator currently listens to.
     */
    fun getCurrentUiEventsValue(): SingleLiveEvent<UiAction> = currentUiEvents

    /**
     * Inner class, so it reads currentVM() and writes logEventAction of the wrapper it belongs to.
     */
    inner class SilentPushReceiver : BroadcastReceiver(), EventHandler.Receiver {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast with no intent or no action is ignored.
            if (intent == null) return
            val action = intent.action ?: return
            when (action) {
                in RemoteControlNotificationEvents.getAllEventActions() -> {
                    val vin = intent.getStringExtra("vin")
                    val status = intent.getStringExtra("status")
                    val category = intent.getStringExtra("category")
                    // autoFixPopupId defaults to 0 when the extra is missing.
                    val autoFixPopupId = intent.getIntExtra(
                        "autoFixPopupId",
                        0
                    )
                    val remoteCommandType =
                        intent.getStringExtra("remoteCommandType")
                    // Pushes without a status, or with a category other than RemoteCommand, are
                    // ignored. The category check ignores case, and a null category does not
                    // match.
                    if (status != null) {
                        if ("RemoteCommand".equalsIgnoreCase(category)) {
                            // fromInput may return null; the analytics check below allows for
                            // that, and the value is passed to handlePush as is.
                            val commandType = DashboardPushType.fromInput(remoteCommandType)
                            // In-progress pushes skip analytics. Final statuses are logged under
                            // the advanced controls screen when the command is a simple action,
                            // and under the remote control screen otherwise, including when
                            // commandType is null.
                            if (!status.equalsIgnoreCase(PushStatus.IN_PROGRESS.status)) {
                                logEventAction.value = AnalyticsEventData(
                                    properties = listOf(TrackingProperty.SilentPushStatusProperty(status)),
                                    analyticsScreen = if (commandType != null && commandType.isSimpleAction()
                                    ) AnalyticsScreen.VehicleScreen(AdvancedControlsRoute)
                                    else AnalyticsScreen.VehicleScreen(RemoteControlRoute),
                                    analyticsEvent = AnalyticsEvent.SilentPush
                                )
                            }
                            // Goes to the card that is live when the broadcast arrives, with the
                            // message extra read here; a null vin is passed on.
                            currentVM().handlePush(
                                vin,
                                status,
                                intent.getStringExtra("message"),
                                autoFixPopupId,
                                commandType
                            )
                        }
                    }
                }
                // A scheduled climate start is passed on as a category change for the given vin,
                // which onCategoryChanged sends to the live card.
                ScheduledClimateEvents.SCHEDULED_CLIMATE_START.eventAction -> {
                    val vin = intent.getStringExtra("vin")
                    val category = intent.getStringExtra("category")
                    onCategoryChanged(vin, category)
                }
            }
        }
    }
}
