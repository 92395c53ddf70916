/*
 * View model for a paged screen of chargers whose detail fields are bound through observables.
 * Work starts when setupList is called. That call stores the adapter, starts two collectors on the
 * state holder's flow, subscribes to pending remote-command events and loads the details use case.
 * Loaded data, command outcomes and user actions are passed into WallboxesStateHolder. The
 * collectors copy that holder's state into the adapter list and into every bound field. Click
 * callbacks read the holder's current state and emit one-shot PrivorioAction events or toasts.
 * Reloads go through onChargerPreselected, which asks the details use case to refresh.
 */
package com.melneren.oneapp.ui.privorio

import app.result.AdapterMarker
import app.result.DataAdapter
import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.push.PushStatus
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import app.privorio.model.PrivorioRemoteCommand
import app.resources3.StringResourceIds
import app.calmelio.text.ChargingStrings
import app.calmelio.text.SpannableTexts
import app.valneto.SerialPrivorioUseCase
import app.valneto.PrivorioCommandResult
import states.WallboxState
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioCommandUseCase2
import app.valneto.PrivorioDetailsState
import app.valneto.PrivorioDetailsUseCase
import app.valneto.PrivorioEventUseCase
import app.valneto.PrivorioListUseCase2

internal class WallboxesVM(
    private val getWallboxesTabUC: PrivorioDetailsUseCase,
    private val setDefaultPrivorioUC: SerialPrivorioUseCase,
    private val sendPrivorioRemoteCommands: PrivorioCommandUseCase2,
    private val observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase,
    private val removePendingPrivorioRemoteCommandUC: PrivorioEventUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringFactory: ChargingStrings,
    private val resourceFactory: SpannableTexts,
) : UIViewModel(), IWallboxesVM {

    /**
     * Created lazily on first use with the string and spannable factories. The collectors, the
     * subscriptions and the click handlers all read or update this one holder, so it is the shared
     * state of the screen.
     */
    private val helper by lazy { WallboxesStateHolder(stringFactory, resourceFactory) }

    /**
     * Stays LOADING until observeUiChanges collects the first holder state and copies that state's
     * screenState in.
     */
    private val screenState = ObservableField<IWallboxesVM.ScreenState>(IWallboxesVM.ScreenState.LOADING)
    private val isSettingsVisible = ObservableBoolean(false)
    private val isRefreshing = ObservableBoolean(false)
    /**
     * Null until setupList runs. Every reader goes through ?., so before then the list collector
     * updates nothing and the push-event filter treats the list as empty and drops every event.
     */
    private val privorioAdapter = ObservableField<DataAdapter<PrivorioWrapper>>()
    private val itemDecoration = ObservableField<AdapterMarker>()
    private val isEmptyVisible = ObservableBoolean()
    private val privorioCount = ObservableInt()
    override val vehicleStatus = ObservableFieldKt<VehicleStatus?>(VehicleStatus.createDefault())
    private val title = ObservableFieldKt(String.empty())
    private val chargingState = ObservableFieldKt<RemoteCommandButton?>(RemoteCommandButton.createDisabled())
    private val subtitle = ObservableFieldKt(String.empty())
    private val privorioName = ObservableFieldKt(String.empty())
    private val defaultToggleState = ObservableFieldKt<WallboxesTabUiModel.DefaultToggle>(WallboxesTabUiModel.DefaultToggle.HIDDEN)
    private val description = ObservableFieldKt(String.empty())
    override val settings = ObservableFieldKt<CaptionSettings>(CaptionSettings.createHidden())
    private val currentTab = ObservableFieldKt<OffPeakCharging>(OffPeakCharging.default)
    private val removeChargerEvent = ObservableFieldKt<WallboxesTabUiModel.RemoveCharger>(WallboxesTabUiModel.RemoveCharger.REMOVE_AND_TRANSFER)
    private val isLoading = ObservableBoolean(false)
    /**
     * One-shot navigation events for the view. Each handler below replaces the value with a new
     * PrivorioAction.
     */
    private val actionEvents = SingleLiveEvent<IWallboxesVM.PrivorioAction>()
    /**
     * Reloads with no preselected charger, the same path as onChargerPreselected(null).
     */
    private val retryAction: () -> Unit = {
        onChargerPreselected(null)
    }
    /**
     * The pager argument is ignored, and only the new position is passed on to selectPage.
     */
    private val pageChangeCallback: (ViewPager2, Int) -> Unit = { _, position -> selectPage(position) }

    override fun getScreenState() = screenState
    override fun isSettingsVisible() = isSettingsVisible
    override fun isRefreshing() = isRefreshing
    override fun getPrivorioAdapter() = privorioAdapter
    override fun getItemDecoration() = itemDecoration
    override fun isEmptyVisible() = isEmptyVisible
    override fun getPrivorioCount() = privorioCount
    override fun getTitle() = title
    override fun getChargingState() = chargingState
    override fun getSubtitle() = subtitle
    override fun getPrivorioName() = privorioName
    override fun getDefaultToggleState() = defaultToggleState
    override fun getErrorMessage() = description
    override fun getCurrentTab() = currentTab
    override fun getRemoveChargerEvent() = removeChargerEvent
    override fun isLoading() = isLoading
    override fun getActionEvents() = actionEvents
    override fun getRetryAction() = retryAction
    override fun getPageChangeCallback() = pageChangeCallback

    /**
     * Set by setupList or onChargerPreselected, read by the next details update in getWallboxes
     * and then cleared there, so a preselection applies to one update only.
     */
    private var preselectedCharger: IWallboxesVM.PreselectedCharger? = null

    /**
     * Screen descriptor shared by the private analytics helpers, built once on first use.
     */
    val analyticsFlow by lazy {
        AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Garage(VehicleAnalyticsFlow.OwningStatus.WALLBOXES))
    }
    /**
     * Each job is kept so that a repeated setupList cancels the earlier collector instead of
     * running a second one on the same state.
     */
    private var pushEventsJob: Job? = null
    private var chargersJob: Job? = null
    private var uiChangesJob: Job? = null

    companion object
    {
        // Used twice: to request pending push events and to filter command summaries in
        // getWallboxes. Both the in check and the filter depend on PrivorioCommand equality, so a
        // ChargeNowAuthenticate only matches when its override argument is one of the two listed.
        val ALLOWED_COMMANDS: List<PrivorioCommand> = listOf(
            PrivorioCommand.ChargeNowAuthenticate(PrivorioCommand.ChargeNowAuthenticate.OverrideFunctionality.NONE),
            PrivorioCommand.ChargeNowAuthenticate(PrivorioCommand.ChargeNowAuthenticate.OverrideFunctionality.SMART_CHARGING),
            PrivorioCommand.RandomDelayOverride,
            PrivorioCommand.StopCharging,
            PrivorioCommand.ConnectorStatusUpdated,
            PrivorioCommand.OffPeaksUpdated
        )
    }

    private fun observeAll() {
        observeChargersList()
        observeUiChanges()
    }

    /**
     * Feeds the adapter from the holder's wrapper list. distinctUntilChanged resets the list only
     * when the new list is not equal to the last one.
     */
    private fun observeChargersList() {
        chargersJob?.cancel()
        chargersJob = viewModelScope.launch {
            helper.state
                .map { it.privorioWrappers }
                .distinctUntilChanged()
                .collect { items ->
                    val size = privorioAdapter.get()?.items2?.size.orZero()
                    val needsNotify = size > 1
                    privorioAdapter.get()?.setList(items)
                    // Example: the adapter held 3 items and the new list has 1. The size is 3,
                    // which is above 1, so needsNotify is true and position 1 is reported removed.
                    // Going from 1 item to 1 item reports nothing.
                    if (needsNotify && items.size == 1) privorioAdapter.get()?.notifyItemRemoved(1)
                    // True only for two or more items. For example, 2 items set it true, while 1
                    // item or an empty list set it false.
                    isEmptyVisible.set(items.size > 1)
                }
        }
    }

    /**
     * Copies every field of each holder state into the bound observables. There is no distinct
     * check here, so every emission rewrites all fields.
     */
    private fun observeUiChanges() {
        uiChangesJob?.cancel()
        uiChangesJob = helper.state
            .onEach {
                isSettingsVisible.set(it.shouldShowWelviVia)
                vehicleStatus.set(it.vehicleStatus)
                title.set(it.nickname)
                chargingState.set(it.remoteCommandButton)
                subtitle.set(it.accessCaption)
                privorioName.set(it.serialNumber)
                defaultToggleState.set(it.defaultToggle)
                description.set(it.lastUpdated)
                settings.set(it.settings)
                currentTab.set(it.offPeakCharging)
                // The holder's isRefreshing drives both isRefreshing and isLoading.
                isRefreshing.set(it.isRefreshing)
                removeChargerEvent.set(it.removeCharger)
                // privorioCount carries the holder's selectedPosition, not a count of items.
                privorioCount.set(it.selectedPosition)
                isLoading.set(it.isRefreshing)
                screenState.set(it.screenState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Subscribes to pending remote-command events for ALLOWED_COMMANDS. The events are filtered
     * case-insensitively by serial number against the adapter items at the moment each event
     * arrives. Errors are only logged.
     */
    private fun observePushEvents()
    {
        pushEventsJob?.cancel()
        pushEventsJob = launchSubscribeState(
            function = {
                observePendingPrivorioRemoteCommandEventsUC.sendCommands(commands = ALLOWED_COMMANDS)
                    // Only pass events for wallboxes shown in the list
                    .filter { event ->
                        (privorioAdapter.get()?.items2 ?: emptyList()).any { wrapper ->
                            wrapper.item.serialNumber.equalsIgnoreCase(event.commandOutcome?.remoteCommand?.serialNumber.orEmpty())
                        }
                    }
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {
                when (val commandEvent = it.commandOutcome) {
                    is Privorio.CommandResponse.PushReceived -> handleRemotePushStatus(commandEvent)
                    is Privorio.CommandResponse.Timeout -> {
                        // On a timeout an error toast is shown, the holder completes the command
                        // for that serial, and the event is consumed so it leaves the pending
                        // store.
                        defaultToastEvent.value = OAToast(OAToast.Type.ERROR,
                            message = DialogTextModel(StringResourceIds.calmelio_error_remote_timeout)
                        )
                        helper.completeCommand(commandEvent.remoteCommand.serialNumber)
                        consumeRemoteEvent(commandEvent)
                    }
                    // An event with no outcome is neither handled nor consumed.
                    null -> Unit
                }
            })
    }

    /**
     * Maps the push status. COMPLETED hands the result code to onCommandPushed. ERROR,
     * INTERRUPTED, TIMEOUT and TERMINATED complete the command for that serial. Any other status
     * returns early, so the event is not consumed and no reload happens. In the handled cases the
     * event is consumed and the details are reloaded with no preselection.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleRemotePushStatus(event: Privorio.CommandResponse.PushReceived) {
        val pushStatus = PushStatus.fromStatus(event.status)
        when(pushStatus){
            PushStatus.COMPLETED -> helper.onCommandPushed(event.remoteCommand.serialNumber, event.code)
            PushStatus.ERROR, PushStatus.INTERRUPTED, PushStatus.TIMEOUT, PushStatus.TERMINATED -> helper.completeCommand(event.remoteCommand.serialNumber)
            else -> return
        }
        consumeRemoteEvent(event)
        onChargerPreselected(null)
    }

    /**
     * Fire-and-forget removal of a handled event through the event use case. Failures are only
     * logged and not retried.
     */
    private fun consumeRemoteEvent(remoteCommandEvent: Privorio.CommandResponse) {
        launchSubscribeState(
            function = { removePendingPrivorioRemoteCommandUC.handleEvent(remoteCommandEvent) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler()
        )
    }

    /**
     * Emits ContactUs each time it is called.
     */
    override fun onScreenShown() {
        actionEvents.value = IWallboxesVM.PrivorioAction.ContactUs
    }

    /**
     * Works only when privorioName holds a value, and uses it as the serial. Updates go to
     * updateWallboxes. A loading callback whose first flag is true marks the holder as refreshing.
     */
    override fun onAddPrivorioClick() {
        privorioName
            .get()
            ?.let { serial ->
                launchSubscribeState(
                    function = { setDefaultPrivorioUC.observeBySerial(serial) },
                    config = SubscribeStateConfig(contextProvider),
                    errorHandler = object : ServiceErrorHandler<PrivorioListUseCase2>(serviceCallback) {
                        override fun onError(errors: List<Resource.Error<*>>, state: PrivorioListUseCase2?) {
                            errors.logErrors(WallboxesVM::class.java)
                            // On failure the holder's default toggle is refreshed before the error
                            // toast is shown.
                            helper.refreshDefaultToggle()
                            defaultToastEvent.value = OAToast(OAToast.Type.ERROR,
                                message = DialogTextModel(StringResourceIds.error_error_occurred)
                            )
                        }
                    },
                    onStateUpdate = { helper.updateWallboxes(it) },
                    onStateLoading = { isResolved: Boolean, _ ->
                        if (isResolved) helper.setRefreshing()
                    }
                )
            }
    }

    /**
     * Runs the details use case. Each update passes the wallboxes, the summaries whose command is
     * in ALLOWED_COMMANDS, the feature flags, the timestamp and the preselected serial to the
     * holder. A loading flag of true shows the holder's loading state.
     */
    private fun getWallboxes()
    {
        launchSubscribeState(
        function = { getWallboxesTabUC() },
        config = SubscribeStateConfig(contextProvider),
        errorHandler = object : ServiceErrorHandler<PrivorioDetailsState>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioDetailsState?) {
                errors.logErrors(WallboxesVM::class.java)
                helper.setError()
            }
        },
        onStateUpdate = {
            helper.updateData(it.wallboxes, it.privorioSummaries.filter { s -> s.remoteCommand.command in ALLOWED_COMMANDS }, it.featureFlags, it.timestamp, preselectedCharger?.serialNumber)
            preselectedCharger?.run {
                if (shouldOpenUkRegulations)
                    // The wallbox is matched by serial ignoring case. If none matches, the action
                    // is still emitted, carrying null.
                    actionEvents.value = IWallboxesVM.PrivorioAction.OpenOffPeakHoursCharging(it.wallboxes.firstOrNull { wb -> wb.serialNumber.equalsIgnoreCase(serialNumber) })
            }
            preselectedCharger = null
        },
        onStateLoading = { state, _ ->
            when (state) {
                 // Only a true loading flag is acted on, and false is ignored.
                 true -> helper.showLoading()
                 else -> Unit
            }
        })
    }

    /**
     * Stores the preselection for the next details update. If the remote button is loading, a
     * DEFAULT copy and then a LOADING copy are set, so bound views pass through a non-loading
     * state and back. Otherwise the button is left untouched.
     */
    override fun onChargerPreselected(preselectedCharger: IWallboxesVM.PreselectedCharger?) {
        this.preselectedCharger = preselectedCharger
        chargingState.get()?.let { progress ->
            if (progress.state == OABaseRemoteActionButton.State.LOADING) {
                chargingState.set(progress.copy(state = OABaseRemoteActionButton.State.DEFAULT))
                chargingState.set(progress.copy(state = OABaseRemoteActionButton.State.LOADING))
            }
        }
        // Asks the details use case to refresh, and the running subscription from getWallboxes
        // receives the result.
        getWallboxesTabUC.refresh()
    }

    /**
     * Emits RemoveCharger for the charger the holder finds, and emits nothing if the holder finds
     * none.
     */
    override fun onPageSelected() {
        helper.state.value.findPrivorioBySerial()?.let { actionEvents.value = IWallboxesVM.PrivorioAction.RemoveCharger(it) }
    }

    /**
     * Emits RemoveTransferPrivoRio for the charger the holder finds, if any.
     */
    override fun onHelpClick() {
        helper.state.value.findPrivorioBySerial()?.let { actionEvents.value = IWallboxesVM.PrivorioAction.RemoveTransferPrivoRio(it) }
    }

    /**
     * The WelviVia action needs a serial, but the click is logged whether or not one was present.
     */
    override fun onCloseDialog() {
        privorioName.get()?.run(IWallboxesVM.PrivorioAction::WelviVia)?.let(actionEvents::setValue)
        logWelviViaClick()
    }

    /**
     * Emits AddPrivoRio with no other state change.
     */
    override fun onDismissDialog() {
        actionEvents.value = IWallboxesVM.PrivorioAction.AddPrivoRio
    }

    /**
     * The holder rebuilds the charger status first, then the details are reloaded with no
     * preselection.
     */
    override fun onResume() {
        helper.refreshChargerStatus()
        onChargerPreselected(null)
    }

    /**
     * The remote button's completion animation has ended, so the button is rebuilt from the shown
     * charger with no command in flight.
     */
    override fun onRemoteControlCompletedAnimationFinished() {
        helper.refreshChargerStatus()
    }

    /**
     * Emits OpenPrivorioAccess when a charger is found and logs the access-sharing click in either
     * case.
     */
    override fun onOpenHelp() {
        helper.state.value.findPrivorioBySerial()?.let { actionEvents.value = IWallboxesVM.PrivorioAction.OpenPrivorioAccess(it) }
        logAccessSharingClick()
    }

    /**
     * Emits EditNickname for the found charger, if any.
     */
    override fun onSettingsClick() {
        helper.state
            .value
            .findPrivorioBySerial()
            ?.run(IWallboxesVM.PrivorioAction::EditNickname)
            ?.let(actionEvents::setValue)
    }

    /**
     * Emits OpenPrivorioSettings with the current serial when privorioName is non-null.
     */
    override fun onTabSelected() {
        privorioName.get()?.let {
            actionEvents.value = IWallboxesVM.PrivorioAction.OpenPrivorioSettings(it)
        }
    }

    /**
     * Emits OpenOffPeakHoursCharging for the found charger. The click is logged with
     * analyticsEvent and a newly built screen equal in form to analyticsFlow, unlike the helpers
     * below, which pass eventName.
     */
    override fun onBackClick() {
        helper.state.value.findPrivorioBySerial()?.let {
            actionEvents.value = IWallboxesVM.PrivorioAction.OpenOffPeakHoursCharging(it)
        }
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickButton,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Garage(VehicleAnalyticsFlow.OwningStatus.WALLBOXES)),
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioDetails.type,
                actionType = ActionType.UKPeakChargingConfigure.id)
        )
    }

    /**
     * Emits WhatIsRandomDelay and does not reload.
     */
    override fun onRetry() {
        actionEvents.value = IWallboxesVM.PrivorioAction.WhatIsRandomDelay
    }

    /**
     * Shows an error-type toast with the short-press message and does not reload.
     */
    override fun onRefresh() {
        defaultToastEvent.value = OAToast(OAToast.Type.ERROR,
            message = DialogTextModel(StringResourceIds.remotecontrol_message_short_press)
        )
    }

    /**
     * Order matters. The adapter is stored before the collectors and the push filter read it, and
     * the preselection is stored before getWallboxes so that the first details update uses it.
     */
    override fun setupList(
        adapter: DataAdapter<PrivorioWrapper>,
        itemDecoration: AdapterMarker,
        preselectedCharger: IWallboxesVM.PreselectedCharger?,
    ) {
        this.preselectedCharger = preselectedCharger
        privorioAdapter.set(adapter)
        this.itemDecoration.set(itemDecoration)
        observeAll()
        observePushEvents()
        getWallboxes()
    }

    /**
     * Sends the remote button's command, or ChargeNowAuthenticate() when the button has none, to
     * the serial in privorioName (empty if null). The click is logged before sending, and send
     * errors show the generic error toast.
     */
    override fun hasWallboxes(): Boolean {
        val command = helper.state.value.remoteCommandButton.remoteCommand ?: PrivorioCommand.ChargeNowAuthenticate()
        logCommandClick(command)
        launchSubscribeState(
            function =
                { sendPrivorioRemoteCommands.sendCommand(PrivorioRemoteCommand(serialNumber = privorioName.get().orEmpty(), command = command)) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<WallboxState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: WallboxState?) {
                    errors.logErrors(WallboxesVM::class.java)
                    showGenericError()
                }
            }
        )
        // Returns true as soon as the send is started, whatever its outcome.
        return true
    }

    /**
     * Passes the clear request straight to the holder.
     */
    override fun onClearSelection() {
       helper.clearSelection()
    }

    private fun logWelviViaClick() {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioDetails.type,
                actionType = ActionType.WelviVia.id,
            )
        )
    }

    private fun logAccessSharingClick() {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioDetails.type,
                actionType = ActionType.AccessSharing.id,
            )
        )
    }

    /**
     * Maps a command to an action type. StopCharging, start charging (NONE), smart-charging
     * override and RandomDelayOverride are logged. Any other command, such as
     * ConnectorStatusUpdated, returns without logging.
     */
    private fun logCommandClick(
        command: PrivorioCommand
    ) {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickCTA.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioRemoteControl.type,
                actionType = when {
                    command == PrivorioCommand.StopCharging -> ActionType.StopCharging
                    command == PrivorioCommand.ChargeNowAuthenticate(PrivorioCommand.ChargeNowAuthenticate.OverrideFunctionality.NONE) -> ActionType.StartCharging
                    command == PrivorioCommand.ChargeNowAuthenticate(PrivorioCommand.ChargeNowAuthenticate.OverrideFunctionality.SMART_CHARGING) -> ActionType.OverrideTormeVik
                    command == PrivorioCommand.RandomDelayOverride -> ActionType.OverrideRandomDelay
                    else -> return
                }.id
            )
        )
    }

    /**
     * Shared error toast for failed remote commands.
     */
    private fun showGenericError() {
        defaultToastEvent.value = OAToast(OAToast.Type.ERROR,
            message = DialogTextModel(StringResourceIds.error_error_occurred)
        )
    }

    /**
     * Looks up the wrapper at the pager position in the adapter's items and passes its item to the
     * holder's onRemoveCharger. Nothing happens while there is no adapter.
     */
    fun selectPage(position: Int) {
        privorioAdapter.get()?.items2?.get(position)?.let {
            helper.onRemoveCharger(it.item)
        }
    }

}
