/*
 * Drives a wallbox charging card: it turns the state of a delegate mapper into observable fields,
 * sends the pending charging command and reacts to push results for that command. initFromFragment
 * starts three subscriptions: the home charging feature flag, pending command events for the
 * supported commands, and the delegate's UI model. onPrivorioDataChanged stores the vin and hands
 * the new data to the delegate, whose state then flows into the fields. Push results move the
 * delegate to a running or error state, consume the event and reset uiEvent. Invitations are
 * counted so that toasts collected on each dismissal are emitted together once the last one is
 * dismissed.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.viewModelScope
import app.appfeatures.AppFeatureUseCase
import app.appfeatures.AppFeatureStreamUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.viewmodel.CalmeLioViewContract.CalmeLioUiEvent
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.valneto.PrivorioEventUseCase
import app.valneto.PrivorioCommandResult
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioCommandUseCase2
import app.valneto.PrivorioInfoHolder
import app.valneto.WallboxesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isEnabledFlag
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.push.PushStatus
import oneapp.domain.internal.toasts.OAToast
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.privorio.model.PrivorioRemoteCommand
import states.WallboxState

class CalmeLioServiceVM constructor(
    private val contextProvider: CoroutineDispatchers,
    private val sendPrivorioRemoteCommands: PrivorioCommandUseCase2,
    private val observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase,
    private val removePendingPrivorioRemoteCommandUC: PrivorioEventUseCase,
    private val delegate: PrivorioControlStateMapper,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val getPrivorioInvitationsUC: WallboxesUseCase,
) :
    UIViewModel(),
    CalmeLioViewContract {

    companion object {
        /**
         * Commands whose pending push events are observed.
         */
        private val SUPPORTED_COMMANDS: List<PrivorioCommand> =
            listOf(PrivorioCommand.ChargeNow, PrivorioCommand.StopCharging, PrivorioCommand.ChargeNowAuthenticate())

        /**
         * Returns the same list instance each time; observePushEvents passes it as the commands to
         * watch.
         */
        fun getSupportedCommands(): List<PrivorioCommand> = SUPPORTED_COMMANDS
    }

    /**
     * Set to the invitation count in applyPrivorioInvitations and reduced by one per
     * onToastDismissed; with 3 invitations, the third dismissal brings it to zero and triggers the
     * batched event.
     */
    private var pendingToastCount: Int = 0

    /**
     * Toasts collected until the pending count reaches zero.
     */
    private val toasts = arrayListOf<OAToast>()

    /**
     * Runs without a result callback, so a failure in handleEvent is only logged by
     * logOnlyErrorHandler.
     */
    private fun consumeRemoteEvent(remoteCommandEvent: Privorio.CommandResponse) {
        launchSubscribeState(
            {
                removePendingPrivorioRemoteCommandUC.handleEvent(remoteCommandEvent)
            },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
        )
    }

    /**
     * Each emission of the HOME_CHARGING feature stream goes to applyAppFeatureState; this
     * subscription keeps no Job, unlike the push and UI ones.
     */
    private fun getAppFeatureState() {
        launchSubscribeState(
            {
                observeAppFeaturesUC.observeFeatures(FeatureKey.HOME_CHARGING)
            },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state: AppFeatureUseCase ->
                applyAppFeatureState(state)
            },
        )
    }

    /**
     * The result lands in isContactSupportVisible, which is backed by appFeatureEnabledField.
     */
    private fun applyAppFeatureState(state: AppFeatureUseCase) {
        // This matches features whose direct superclass is CalmeLio. If none is found, null is
        // passed to isEnabledFlag.
        val feature =
            state.appFeatures?.firstOrNull { it::class.java.superclass == AppFeature.CalmeLio::class.java } as AppFeature.CalmeLio?
        isContactSupportVisible.set(feature.isEnabledFlag)
    }

    /**
     * Backs uiEvent and carries error toasts, the invitations sheet, batched invitation toasts and
     * NoneUiEvent, which replaces the last event.
     */
    private val toastEvent = SingleLiveEvent<CalmeLioUiEvent>()

    private val privorioField = ObservableFieldKt<Privorio>()
    private val buttonStateField = ObservableFieldKt(OABaseRemoteActionButton.State.DEFAULT)
    private val rangeField = ObservableFieldKt<Int>()
    private val chargingActiveField = ObservableFieldKt<Boolean>()
    private val batteryLevelField = ObservableFieldKt<Int>()
    private val appFeatureEnabledField = ObservableFieldKt<Boolean>()

    private val timeRemainingField = ObservableFieldKt<Int>()
    private val chargingPowerField = ObservableFieldKt<Int>()
    private val chargingCurrentField = ObservableFieldKt<Int>()
    private val loadingField = ObservableFieldKt(false)
    private val statusTextField = ObservableFieldKt(SpannableStringBuilder.valueOf(String.empty))

    /**
     * Each override returns one backing field, and observeUiModelChanges decides which model value
     * goes into it; for example iconTint reads rangeField, which receives
     * remote.textCommandButtonRes.
     */
    override val uiEvent: SingleLiveEvent<CalmeLioUiEvent> get() = toastEvent

    override val iconTint: ObservableFieldKt<Int> get() = rangeField
    override val commandButtonState: ObservableFieldKt<OABaseRemoteActionButton.State> get() = buttonStateField
    override val textVehicleCaption: ObservableFieldKt<Int> get() = timeRemainingField
    override val iconResource: ObservableFieldKt<Int> get() = batteryLevelField
    override val textCommandButtonRes: ObservableFieldKt<Int> get() = chargingPowerField
    override val iconCommandButtonRes: ObservableFieldKt<Int> get() = chargingCurrentField
    override val privorio: ObservableFieldKt<Privorio> get() = privorioField
    override val isContactSupportVisible: ObservableFieldKt<Boolean> get() = appFeatureEnabledField
    override val isRemoteCommandEnabled: ObservableFieldKt<Boolean> get() = chargingActiveField
    override val isVehicleConnected: ObservableFieldKt<Boolean> get() = loadingField
    override val contactSupportLink: ObservableFieldKt<SpannableStringBuilder> get() = statusTextField

    /**
     * Kept so a repeated initFromFragment cancels the earlier collection before starting a new
     * one.
     */
    private var observePushJob: Job? = null
    private var observeUiJob: Job? = null

    /**
     * Copied from the latest delegate model; when it is null, isCharging sends nothing.
     */
    private var pendingCommand: PrivorioCommand? = null

    /**
     * COMPLETED moves the delegate to the running state, and the four failure statuses move it to
     * the error state; any other status returns early, so the event is neither consumed nor
     * followed by a refresh.
     */
    private fun handlePushEvent(event: Privorio.CommandResponse.PushReceived) {
        val status = PushStatus.fromStatus(event.status)
        when (status) {
            PushStatus.COMPLETED -> {
                delegate.setRunningState()
            }

            PushStatus.TIMEOUT,
            PushStatus.TERMINATED,
            PushStatus.INTERRUPTED,
            PushStatus.ERROR -> {
                delegate.setErrorState()
            }

            else -> {
                return
            }
        }
        // Consumed first, then uiEvent is reset to NoneUiEvent.
        consumeRemoteEvent(event)
        onRefresh()
    }

    private fun observePushEvents() {
        observePushJob?.cancel()
        observePushJob = launchSubscribeState(
            { observePendingPrivorioRemoteCommandEventsUC.sendCommands(getSupportedCommands()) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state: PrivorioCommandResult ->
                val event = state.commandOutcome ?: return@launchSubscribeState
                // Emissions without a commandOutcome and ChargeNow events for another vin stop
                // here before any handling.
                if (isForeignRemoteEvent(event)) return@launchSubscribeState
                // Only PushReceived and Timeout are handled; any other response type is ignored.
                when (event) {
                    is Privorio.CommandResponse.PushReceived -> {
                        handlePushEvent(event)
                    }

                    is Privorio.CommandResponse.Timeout -> {
                        // A timeout needs no push status: it sets the error state, consumes the
                        // event and shows the timeout toast.
                        delegate.setErrorState()
                        consumeRemoteEvent(event)
                        toastEvent.setValue(CalmeLioUiEvent.ShowErrorToast(StringResourceIds.calmelio_error_remote_timeout))
                    }
                }
            },
        )
    }

    private fun observeUiModelChanges() {
        observeUiJob?.cancel()
        observeUiJob = viewModelScope.launch {
            // Null states are dropped by filterNotNull, so the fields keep their values until the
            // delegate emits a model.
            delegate.state.filterNotNull().collect { model: CalmeLioServiceCardUiModel ->
                privorioField.set(model.privorio)
                val remote = model.remoteCommandUiState
                // Assigned even when remote is null, which clears the command that isCharging
                // would send.
                pendingCommand = remote?.remoteCommand
                chargingPowerField.set(model.vehicleStatusUiState.icon)
                timeRemainingField.set(model.vehicleStatusUiState.textVehicleCaption)
                chargingCurrentField.set(model.vehicleStatusUiState.iconTint)
                loadingField.set(model.vehicleStatusUiState.isContactSupportVisible)
                statusTextField.set(model.vehicleStatusUiState.contactSupportLink)
                // The button fields change only when a remote command state exists; otherwise they
                // keep their previous values.
                remote?.let {
                    buttonStateField.set(remote.commandButtonState)
                    rangeField.set(remote.textCommandButtonRes)
                    chargingActiveField.set(remote.isCommandEnabled())
                    batteryLevelField.set(remote.iconCommandButtonRes)
                }
            }
        }
    }

    /**
     * Nothing is emitted and the count stays as it was when the list is null or empty; with 2
     * invitations the count becomes 2 and the sheet lists them in reverse order.
     */
    private fun applyPrivorioInvitations(state: PrivorioInfoHolder) {
        val invitations = state.info?.invitations.orEmpty()
        if (invitations.isNotEmpty()) {
            pendingToastCount = invitations.size
            toastEvent.value = CalmeLioUiEvent.ShowInvitationsSheet(invitations.asReversed())
        }
    }

    // ChargeNow events that belong to another vehicle are ignored.
    private fun isForeignRemoteEvent(event: Privorio.CommandResponse): Boolean {
        // Only ChargeNow is checked against the vin, so StopCharging and ChargeNowAuthenticate
        // events pass whatever their vin.
        return event.remoteCommand.command == PrivorioCommand.ChargeNow && event.remoteCommand.vin != this.vin
    }

    /**
     * Replaces the last uiEvent value so an earlier event is not delivered again.
     */
    private fun onRefresh() {
        toastEvent.value = CalmeLioUiEvent.NoneUiEvent
    }

    /**
     * A null toast still counts as a dismissal: with a count of 2, toast A then null brings it to
     * 0 and emits a list holding only A, after which the buffer is cleared.
     */
    fun onToastDismissed(toast: OAToast?) {
        toast?.let { toasts.add(it) }
        if (--pendingToastCount == 0) {
            if (toasts.isNotEmpty()) {
                toastEvent.value = CalmeLioUiEvent.ShowInvitationsToasts(toasts)
            }
            toasts.clear()
        }
    }

    /**
     * Updated on every onPrivorioDataChanged and read by isForeignRemoteEvent and isCharging.
     */
    private var vin: String = String.empty

    override fun onPrivorioDataChanged(
        vin: String,
        wallboxes: List<Privorio>,
        chargingStatus: EvPhevStatus.ChargingStatus,
        pendingCommands: List<Privorio.PendingCommand>,
    ) {
        // The vin is stored before the delegate update, because the event filter and isCharging
        // read it.
        this.vin = vin
        // A button already loading is reset and set again so observers get notified.
        if (buttonStateField.get() == OABaseRemoteActionButton.State.LOADING) {
            buttonStateField.set(OABaseRemoteActionButton.State.DEFAULT)
            buttonStateField.set(OABaseRemoteActionButton.State.LOADING)
        }
        // The delegate's next state is collected in observeUiModelChanges, which updates the
        // fields.
        delegate.onPrivorioUpdate(vin, wallboxes, chargingStatus, pendingCommands)
    }

    /**
     * The invitation result is applied through applyPrivorioInvitations; errors are only logged.
     */
    override fun retrievePrivorioInvitations() {
        launchSubscribeState(
            { getPrivorioInvitationsUC() },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state: PrivorioInfoHolder -> applyPrivorioInvitations(state) },
        )
    }

    /**
     * Starts the feature, push and UI model subscriptions in that order; the last two cancel their
     * earlier jobs when this is called again.
     */
    override fun initFromFragment() {
        getAppFeatureState()
        observePushEvents()
        observeUiModelChanges()
    }

    /**
     * Sends the pending command for the current wallbox and returns true on every path, including
     * when no command is pending.
     */
    override fun isCharging(): Boolean {
        val command = pendingCommand ?: return true
        launchSubscribeState(
            {
                // The wallbox is read when the send runs; a null wallbox gives an empty serial
                // number through orEmpty.
                val wbox = privorioField.get()
                sendPrivorioRemoteCommands.sendCommand(
                    PrivorioRemoteCommand(
                        wbox?.serialNumber.orEmpty(),
                        command,
                        vin,
                    ),
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<WallboxState>(serviceCallback) {
                // The errors are logged first, then exactly one toast is chosen: either the
                // StopCharging message or the generic one.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: WallboxState?,
                ) {
                    errors.logErrors(CalmeLioServiceVM::class.java)
                    // Takes the throwable of the first error from a remote source; the cast gives
                    // null when no such error exists or its type differs.
                    val error =
                        errors.firstOrNull { it: Resource.Error<*> -> it.type is DataSource2.Remote }?.throwable as? OneAppNetworkError
                    // The CB-0036 response to StopCharging gets its own message through
                    // defaultToastEvent. Every other failure, or a missing error code, falls back
                    // to the generic error toast on uiEvent. The check reads the command captured
                    // when the send started.
                    if (command == PrivorioCommand.StopCharging && error?.errorResponse?.code.contentEquals("CB-0036")) {
                        defaultToastEvent.setValue(OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.calmelio_error_cannot_stop_session)))
                    } else {
                        toastEvent.value = CalmeLioUiEvent.ShowErrorToast(StringResourceIds.error_error_occurred)
                    }
                }
            },
        )
        // The send runs asynchronously, so the return value does not reflect its outcome.
        return true
    }

    /**
     * Shows the short-press message through the error-toast event on uiEvent.
     */
    override fun refresh() {
        toastEvent.value = CalmeLioUiEvent.ShowErrorToast(StringResourceIds.remotecontrol_message_short_press)
    }
}
