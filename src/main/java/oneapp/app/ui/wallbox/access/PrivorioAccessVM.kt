/*
 * Drives the access screen for one privorio: it exposes observable flags and texts to data
 * binding, sends the free-vending (open) setting, watches the settings stream for a serial and
 * reacts to remote-command push results. updatePendingCommands must run first, because it stores
 * the current privorio, derives the switch and unlock flags from its pending commands and only
 * then subscribes to push events for that serial. Push outcomes move unlockCableState between
 * IDLE, LOADING and SUCCESS, and a countdown returns SUCCESS to IDLE. Each handled outcome is
 * passed to the event use case, errors become toasts, and user actions become UI events plus
 * analytics.
 */
package oneapp.app.ui.wallbox.access

import android.widget.CompoundButton
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import analytics.AnalyticsEventData
import app.info.ResourceResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import privorio.labels.rfidCardsText
import privorio.labels.usersText
import app.privorio.model.UpdatePrivorioOpenSettingModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.wallbox.helpers.ScreenState
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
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
import app.resources3.StringResourceIds
import app.screen.Screen
import app.strings.StringResolver
import timer.Countdown
import app.valneto.SerialPrivorioSettingsUseCase
import app.valneto.UpdatePrivorioOpenSettingUseCase
import app.valneto.PrivorioCommandResult
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioEventUseCase
import app.valneto.PrivorioSettingsHolder
import app.valneto.PrivorioSettingsState

@Suppress("LongParameterList", "TooManyFunctions")
class PrivorioAccessVM(
    private val unlockCableUC: SerialPrivorioSettingsUseCase,
    private val updatePrivorioOpenSettingUC: UpdatePrivorioOpenSettingUseCase,
    private val observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase,
    private val removePendingPrivorioRemoteCommandUC: PrivorioEventUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver,
) : UIViewModel(), IPrivorioAccessVM {
    /**
     * While true, onTormeVikToggled ignores switch changes; it is set by a pending Open command or
     * by a successful open-setting update, and cleared on update error.
     */
    override val isTormeVikEnabled = ObservableBoolean()
    /**
     * Mirrors isFreeVending from the last details, is flipped after a successful toggle and is
     * restored on error.
     */
    override val isUnlockEnabled = ObservableBoolean()
    /**
     * Runs IDLE to LOADING (pending or loading unlock) to SUCCESS (completed push), then back to
     * IDLE on countdown finish, failure or timeout.
     */
    override val unlockCableState = ObservableFieldKt(IPrivorioAccessVM.UnlockCableState.IDLE)
    /**
     * Starts visible and is hidden only while a pending Open command exists for the current
     * privorio.
     */
    override val loadingVisible = ObservableBoolean(true)
    override val privorioName = ObservableFieldKt(String.empty())
    override val screenState: ObservableFieldKt<ScreenState> = ObservableFieldKt(ScreenState.LOADING)
    override val retryAction: () -> Unit = { onRetry() }
    override val uiEvents: SingleLiveEvent<IPrivorioAccessVM.UiEvent> = SingleLiveEvent()
    override val errorMessage: ObservableFieldKt<String> = ObservableFieldKt(String.empty())
    override val isTormeVikActive = ObservableFieldKt(false)
    /**
     * Holds the last details from updatePendingCommands; observePushEvents reads it and does
     * nothing while it is null.
     */
    private val privorioState = MutableStateFlow<Privorio.Details?>(null)
    /**
     * Kept so each new subscription can cancel the previous one.
     */
    private var pushEventsJob: Job? = null
    private var unlockTimer: Countdown? = null

    override fun onScreenClosed() {
        // Emits a navigation event to the user-access management destination, not a close event.
        uiEvents.value = IPrivorioAccessVM.UiEvent.ManageSectionClicked(IPrivorioSharedVM.DestinationScreen.MANAGE_MYT_USER_ACCESS)
        logSeeUseAccessClick()
    }

    override fun onTormeVikToggled(
        view: CompoundButton,
        privorio: Privorio.Details,
    ) {
        // Acts only when the switch differs from the stored flag and no open request is pending,
        // so the revert below or a repeat binding does not start a second request.
        if (privorio.isFreeVending != view.isChecked && !isTormeVikEnabled.get()) {
            // With smart charging on and free vending off, turning the switch on is refused: the
            // switch is reset, unlock is disabled and a one-button dialog explains why.
            if (privorio.isTormeVikEnabled && !privorio.isFreeVending) {
                view.isChecked = false
                isUnlockEnabled.set(false)
                uiEvents.value =
                    IPrivorioAccessVM.UiEvent.ShowDialog(
                        IPrivorioAccessVM.DialogOption.TURN_OFF_SMART_CHARGING,
                        StringResourceIds.calmelio_turn_off_smart_charging_title,
                        StringResourceIds.calmelio_free_vending_title,
                        StringResourceIds.calmelio_turn_off_smart_charging_description,
                        listOf(
                            DefaultDialogConfig.ButtonInformation(
                                DefaultDialogConfig.ButtonType.START,
                                labelResId = StringResourceIds.general_ok,
                                label = null,
                                callback = { _, _ -> },
                                preventClose = false,
                            ),
                        ),
                        false,
                    )
            } else {
                launchSubscribeState(
                    {
                        // Sends the inverse of the stored flag, e.g. isFreeVending false sends
                        // open = true.
                        updatePrivorioOpenSettingUC.updateOpenSetting(
                            UpdatePrivorioOpenSettingModel(
                                serialNumber = privorio.serialNumber,
                                open = !privorio.isFreeVending,
                            ),
                        )
                    },
                    SubscribeStateConfig(contextProvider),
                    object : ServiceErrorHandler<PrivorioSettingsState>(serviceCallback) {
                        override fun onError(
                            errors: List<Resource.Error<*>>,
                            value: PrivorioSettingsState?,
                        ) {
                            errors.logErrors(javaClass)
                            // Restores unlock to the pre-toggle value and clears the guard so the
                            // user can try again.
                            isUnlockEnabled.set(privorio.isFreeVending)
                            isTormeVikEnabled.set(false)
                            showErrors(errors)
                        }
                    },
                    onStateUpdate = {
                        onQuickAccessToggleResult(privorio)
                    },
                )
            }
            // Reads the switch after any reset above, so a refused toggle is logged as Deactivate.
            logQuickAccessToggle(view.isChecked)
        }
    }

    override fun onManageRfidCardsClicked() {
        uiEvents.value =
            IPrivorioAccessVM.UiEvent.ManageSectionClicked(IPrivorioSharedVM.DestinationScreen.MANAGE_RFID_CARDS)
        logManageRfidClick()
    }

    @androidx.annotation.VisibleForTesting
    private fun logQuickAccessToggle(isChecked: Boolean) {
        // Analytics action follows the switch position at the time of logging.
        val actionType = if (isChecked) ActionType.Activate else ActionType.Deactivate
        logEventAction.value =
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickCTA.eventName,
                analyticsScreen =
                    AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.AccessSharingScreen),
                    ),
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioQuickAccess.type,
                actionType = actionType.id,
            )
    }

    @androidx.annotation.VisibleForTesting
    private fun logManageRfidClick() {
        // All three loggers post to logEventAction with the same wallbox access-sharing screen
        // route and differ only in event name, asset type and action.
        logEventAction.value =
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen =
                    AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.AccessSharingScreen),
                    ),
                assetType = VehicleAnalyticsFlow.AssetType.AccessSharing.type,
                actionType = ActionType.ManageRfid.id,
            )
    }

    @androidx.annotation.VisibleForTesting
    private fun logSeeUseAccessClick() {
        logEventAction.value =
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen =
                    AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.Wallboxes(Screen.AccessSharingScreen),
                    ),
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioAccess.type,
                actionType = ActionType.SeeUseAccess.id,
            )
    }

    override fun onCleared() {
        // Stops a running countdown so its onFinish cannot touch state after the view model is
        // cleared.
        unlockTimer?.cancel()
        super.onCleared()
    }

    override fun onPrivorioSelected(privorio: Privorio.Details) {
        // Subscribes to the settings stream for this serial; only the loading callback and errors
        // affect this screen.
        launchSubscribeState(
            {
                unlockCableUC.observeSettingsBySerial(privorio.serialNumber)
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<PrivorioSettingsHolder>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    value: PrivorioSettingsHolder?,
                ) {
                    errors.logErrors(javaClass)
                    // A failed settings stream puts the unlock control back to IDLE before the
                    // error toast.
                    unlockCableState.set(IPrivorioAccessVM.UnlockCableState.IDLE)
                    showErrors(errors)
                }
            },
            onStateLoading = { skipLoading, _ ->
                onUnlockResult(skipLoading)
            },
        )
    }

    override fun updatePendingCommands(
        privorio: Privorio.Details,
        pendingCommands: List<Privorio.PendingCommand>?,
    ) {
        // Stored before observePushEvents, which returns early without it.
        privorioState.value = privorio
        updateFromPendingCommands(privorio, pendingCommands)
        privorioName.set(privorio.rfidCardsText(stringProvider))
        errorMessage.set(privorio.usersText(stringProvider))
        // The free-vending switch shows the stored flag, so binding it sends no request.
        isTormeVikActive.set(privorio.isFreeVending)
        // Marks content ready and then (re)subscribes, replacing any stream for a previous
        // privorio.
        screenState.set(ScreenState.CONTENT)
        observePushEvents()
    }

    override fun applyScreenState(screenState: ScreenState) {
        this.screenState.set(screenState)
    }

    override fun onDialogOptionSelected(option: IPrivorioAccessVM.DialogOption) {
        // The smart-charging dialog needs no follow-up, so its only option does nothing.
        when (option) {
            IPrivorioAccessVM.DialogOption.TURN_OFF_SMART_CHARGING -> Unit
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleSilentPush(event: Privorio.CommandResponse.PushReceived) {
        // Only COMPLETED and the failure statuses are handled; any other status returns early and
        // the event is not consumed.
        when (PushStatus.fromStatus(event.status)) {
            PushStatus.COMPLETED -> {
                val remoteCommand = event.remoteCommand.command
                // Only an unlock result changes the cable state; a completed Open still falls
                // through to consumeRemoteEvent.
                if (remoteCommand is PrivorioCommand.UnlockCable) {
                    unlockCableState.set(IPrivorioAccessVM.UnlockCableState.SUCCESS)
                    // Starts or restarts the countdown that returns SUCCESS to IDLE.
                    viewModelScope.launch { restartUnlockTimerOf() }
                }
            }
            PushStatus.ERROR,
            PushStatus.INTERRUPTED,
            PushStatus.TIMEOUT,
            PushStatus.TERMINATED,
            -> {
                val remoteCommand = event.remoteCommand.command
                if (remoteCommand is PrivorioCommand.UnlockCable) {
                    unlockCableState.set(IPrivorioAccessVM.UnlockCableState.IDLE)
                }
            }
            else -> return
        }
        // Reached for every handled status, whatever the command type.
        consumeRemoteEvent(event)
    }

    private fun consumeRemoteEvent(remoteCommandEvent: Privorio.CommandResponse) {
        // Errors from handing the event to the use case are only logged, not shown.
        launchSubscribeState(
            { removePendingPrivorioRemoteCommandUC.handleEvent(remoteCommandEvent) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
        )
    }

    private fun observePushEvents() {
        // Keeps a single subscription: a new privorio or a new pending list replaces the previous
        // stream.
        pushEventsJob?.cancel()
        // With no stored privorio the old stream is cancelled and nothing replaces it.
        val privorio = privorioState.value ?: return
        pushEventsJob =
            launchSubscribeState(
                {
                    // Only events for the current privorio are handled
                    observePendingPrivorioRemoteCommandEventsUC.sendCommands(relevantCommands).filter {
                        // Compares serials ignoring case, e.g. an event for "ab12" matches a
                        // privorio with serial "AB12".
                        it.commandOutcome?.remoteCommand?.serialNumber.orEmpty()
                            .equalsIgnoreCase(privorio.serialNumber)
                    }
                },
                SubscribeStateConfig(contextProvider),
                logOnlyErrorHandler(),
                { state -> handlePushState(state) },
            )
    }

    private fun handlePushState(state: PrivorioCommandResult) {
        // Outcomes other than a push or a timeout are ignored.
        when (val event = state.commandOutcome) {
            is Privorio.CommandResponse.PushReceived -> {
                // An Open push asks the UI for a confirmation dialog before the status is handled.
                if (event.remoteCommand.command is PrivorioCommand.Open) {
                    uiEvents.value = IPrivorioAccessVM.UiEvent.ConfirmDialog
                }
                handleSilentPush(event)
            }
            is Privorio.CommandResponse.Timeout -> {
                // A timeout is consumed first, then the screen is reset per command and a timeout
                // toast is shown.
                consumeRemoteEvent(event)
                if (event.remoteCommand.command is PrivorioCommand.Open) {
                    uiEvents.value = IPrivorioAccessVM.UiEvent.ConfirmDialog
                }
                if (event.remoteCommand.command is PrivorioCommand.UnlockCable) {
                    unlockCableState.set(IPrivorioAccessVM.UnlockCableState.IDLE)
                }
                showRemoteTimeoutToast()
            }
            else -> Unit
        }
    }

    private fun updateFromPendingCommands(
        privorio: Privorio.Details,
        pendingCommands: List<Privorio.PendingCommand>?,
    ) {
        // Unlock starts from the stored flag, and the pending-command scan then decides the toggle
        // guard and loading flag.
        isUnlockEnabled.set(privorio.isFreeVending)
        var isTormeVikEnabled = false
        var isLoadingApplied = true
        // A null list or one with no matching entries leaves the guard false and loading visible;
        // e.g. [Open for this serial] gives guard true and loading hidden.
        pendingCommands?.filter {
            it.remoteCommand.serialNumber.equalsIgnoreCase(privorio.serialNumber) &&
                relevantCommands.contains(it.remoteCommand.command)
        }?.forEach {
            when (it.remoteCommand.command) {
                is PrivorioCommand.Open -> {
                    isTormeVikEnabled = true
                    isLoadingApplied = false
                }
                is PrivorioCommand.UnlockCable ->
                    unlockCableState.set(IPrivorioAccessVM.UnlockCableState.LOADING)
                else -> Unit
            }
        }
        this.isTormeVikEnabled.set(isTormeVikEnabled)
        loadingVisible.set(isLoadingApplied)
    }

    private fun onQuickAccessToggleResult(privorio: Privorio.Details) {
        // Sets the guard so further toggles are ignored until pending commands are reapplied.
        isTormeVikEnabled.set(true)
        isUnlockEnabled.set(!privorio.isFreeVending)
    }

    private fun onUnlockResult(skipLoading: Boolean) {
        // Only a loading state flagged with skipLoading marks the cable as unlocking.
        if (skipLoading) {
            unlockCableState.set(IPrivorioAccessVM.UnlockCableState.LOADING)
        }
    }

    private fun onRetry() {
        // Shows loading, then asks the UI to go back.
        screenState.set(ScreenState.LOADING)
        uiEvents.value = IPrivorioAccessVM.UiEvent.NavigateBack
    }

    private fun showErrors(errors: List<Resource.Error<*>>) {
        // Falls back to a generic error toast when the errors map to no known privorio status
        // error.
        val toastEvent =
            PrivorioStatusError.fromErrors(errors)?.toToast(stringProvider, resourceProvider) {
                // The contact action on the mapped toast only emits DismissDialog.
                navigateToContactUs()
            } ?: OAToast(
                type = OAToast.Type.ERROR,
                message = DialogTextModel(StringResourceIds.error_error_occurred),
            )
        defaultToastEvent.value = toastEvent
    }

    private fun showRemoteTimeoutToast() {
        defaultToastEvent.value =
            OAToast(
                type = OAToast.Type.ERROR,
                message = DialogTextModel(StringResourceIds.calmelio_error_remote_timeout),
            )
    }

    private fun navigateToContactUs() {
        uiEvents.value = IPrivorioAccessVM.UiEvent.DismissDialog
    }

    private fun restartUnlockTimerOf() {
        // Cancels any earlier countdown so repeated successes keep a single timer; ticks are
        // ignored and only onFinish matters.
        unlockTimer?.cancel()
        unlockTimer =
            object : Countdown(
                8000L,
                1000,
            ) {
                override fun onFinish() {
                    // Ends the SUCCESS display by returning the control to IDLE.
                    unlockCableState.set(IPrivorioAccessVM.UnlockCableState.IDLE)
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.also { it.start() }
    }

    companion object {
        /**
         * Used both to request the push stream and to filter pending commands, so only Open and
         * UnlockCable affect this screen.
         */
        val relevantCommands = listOf(PrivorioCommand.Open, PrivorioCommand.UnlockCable)
    }
}
