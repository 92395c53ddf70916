/*
 * Drives a settings screen for one privorio, chosen by serial number, by filling observable fields
 * that the view binds to through the interface getters. loadPrivorio stores the serial and starts
 * three subscriptions. The first reads charging-power updates, the second reads remote-command
 * push events filtered to this serial, and the third reads the details stream that feeds
 * applyPrivorio. Push events with a final status ask the details use case to refresh, and each
 * handled event is then passed on to be consumed. The lateinit fields are filled by loadPrivorio
 * and applyPrivorio, and the click handlers read them to build one-shot navigation events.
 */
package oneapp.app.ui.privorio.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.locale2.LocaleProvider
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.valneto.ChargingControlUseCase
import app.valneto.MaxCurrentUseCase
import app.valneto.RfidCardListUseCase
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioEventUseCase
import app.valneto.PrivorioStateUseCase

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter

import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio.PendingCommand
import oneapp.domain.dto.privorio.Privorio.Details as PrivorioData
import oneapp.domain.dto.privorio.Privorio.CommandResponse
import oneapp.domain.dto.privorio.Privorio.FirmwareDetails
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.dto.privorio.Privorio.EnergyContract
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.tallevik.PrivorioAdditionalTerritoriesUtils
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

import privorio.labels.connectionTypeLabel
import privorio.labels.firmwareUpdateInfo
import privorio.labels.firmwareVersionText
import privorio.labels.tariffLabel

/**
 * Each override is a getter over a private observable, so the view binds to the same instance that
 * applyPrivorio and the subscriptions write to.
 */
class PrivorioSettingsVM(

    private val stringProvider: StringResolver,
    private val privorioSettingsViewUC: RfidCardListUseCase,
    private val privorioSettingsChargingPowerUC: ChargingControlUseCase,
    private val observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase,
    private val removePendingPrivorioRemoteCommandUC: PrivorioEventUseCase,
    private val localesProvider: LocaleProvider,
    private val contextProvider: CoroutineDispatchers,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), IPrivorioSettingsVM {
    /**
     * Only the push subscription's job is kept, which lets observePushEvents cancel it before
     * starting a new collector.
     */
    private var pushEventsJob: Job? = null
    /**
     * Assigned only in loadPrivorio and read by the push filter, the pending-command checks and
     * loadPrivorioDetails.
     */
    private lateinit var serialNumber: String
    /**
     * This and the next two fields are refreshed on every details update through applyPrivorio and
     * are read only by the click handlers.
     */
    private lateinit var countryIso: String
    private lateinit var energyContract: EnergyContract
    private lateinit var firmwareDetails: FirmwareDetails

    /**
     * Starts as LOADING and becomes DATA after the first details update that carries a privorio,
     * or ERROR when the details stream fails; errors from observeSettings never change it.
     */
    override val screenState = ObservableField<IPrivorioSettingsVM.ScreenState>(IPrivorioSettingsVM.ScreenState.LOADING)
    private val screenEvent =
        SingleLiveEvent<IPrivorioSettingsVM.PrivorioSettingsEvent>()
    /**
     * One-shot events: Dismiss from a recognised status error, OpenFirmwareUpdateScreen from
     * refresh and OpenEnergyContract from onFirmwareClicked.
     */
    override val events get() = screenEvent
    private val chargingPowerSliderStatus = ObservableBoolean(false)
    /**
     * Backed by the flag that applyPrivorio receives from the details state's isLocked value.
     */
    override val isSaving get() = chargingPowerSliderStatus
    private val chargingPowerProgress = ObservableFloat(1f)
    override val minCurrent get() = chargingPowerProgress
    private val powerLimit = ObservableFloat()
    /**
     * applyPrivorio fills this from privorio.minChargingPower.
     */
    override val maxCurrent get() = powerLimit
    private val chargingPowerLimit = ObservableFloat()
    /**
     * applyPrivorio fills this from privorio.maxChargingPower.
     */
    override val chargingCurrent get() = chargingPowerLimit
    private val chargingPowerValue = ObservableFloat()
    /**
     * Two streams write this value: applyPrivorio with privorio.chargingPower and observeSettings
     * with maxCurrent, so whichever emits last is shown.
     */
    override val currentValue get() = chargingPowerValue
    private val chargingPowerListener = object : OABaseScaleComponent.SeekCallback {
        override fun onStopTracking() {

        }

        override fun onStartTracking() {
        }

        // Progress is forwarded together with the fromUser flag and no filtering, so changes that
        // do not come from the user also reach setChargingPower.
        override fun onProgressChanged(progress: Float, fromUser: Boolean) {
            privorioSettingsChargingPowerUC.setChargingPower(progress, fromUser)
        }
    }
    override val scaleValue get() = chargingPowerListener
    /**
     * A shared formatter object that is handed to the seek bar as its scale.
     */
    private val sliderListener: ValueFormatter.RoundingFormatter = ValueFormatter.RoundingFormatter
    override val seekBarScale get() = sliderListener
    private val titleText = ObservableFieldKt(String.empty())
    override val serialLabel get() = titleText
    private val subtitleText = ObservableFieldKt(String.empty())
    override val title get() = subtitleText
    private val trailingText = ObservableFieldKt(String.empty())

    /**
     * Holds the country display name that applyPrivorio computes with getCountryDisplayName.
     */
    override val errorMessage: ObservableFieldKt<String> get() = trailingText

    /**
     * Dismissing reloads the privorio details with the serial number that is already set.
     */
    private val reloadAction: () -> Unit = { loadPrivorioDetails() }
    override val onDismiss: () -> Unit get() = reloadAction
    private val saveEnabled = ObservableFieldKt(true)
    /**
     * False while an EnergyContractUpdate command for this serial is pending, otherwise true; set
     * by updateSaveState.
     */
    override val isConnected get() = saveEnabled

    private val tormeVikEnabled = ObservableBoolean(false)
    /**
     * Set from the details state's isActive value.
     */
    override val isEnabled get() = tormeVikEnabled
    private val firmwareUpdateVisible = ObservableBoolean(false)
    /**
     * Set from the details state's isSecured value.
     */
    override val isProcessing get() = firmwareUpdateVisible
    private val titleTrailingItem = ObservableFieldKt(OABaseListButton.TrailingItemType.ARROW)
    /**
     * ARROW normally, SPINNER while an energy-contract save is pending.
     */
    override val primaryTrailingItemType get() = titleTrailingItem

    private val detailText = ObservableFieldKt(String.empty())
    override val subtitle get() = detailText
    private val statusText = ObservableFieldKt(String.empty())
    override val firmwareVersion get() = statusText
    private val showArrowEnabled = ObservableFieldKt(false)
    /**
     * True only when an upcoming firmware exists and no update is in progress.
     */
    override val isSerialValid get() = showArrowEnabled
    private val chargingTrailingItem = ObservableFieldKt(OABaseListButton.TrailingItemType.NONE)
    override val secondaryTrailingItemType get() = chargingTrailingItem

    /**
     * Hands the event to the event use case once the screen has reacted to it; failures are only
     * logged and do not reach the UI.
     */
    private fun consumeRemoteEvent(remoteCommandEvent: CommandResponse) {
        launchSubscribeState(
            function = { removePendingPrivorioRemoteCommandUC.handleEvent(remoteCommandEvent) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler()
        )
    }

    /**
     * The extra territories are appended after the available locales, so on a duplicate the
     * available locale wins. Country codes are compared without regard to case, so a countryId of
     * "de" matches a locale whose country is "DE". An empty id or no match yields an empty string.
     */
    private fun getCountryDisplayName(data: PrivorioData): String {
        if (data.countryId.isEmpty()) return String.empty()
        return (localesProvider.getAvailableLocales() + PrivorioAdditionalTerritoriesUtils.getLocales())
            .firstOrNull { it.country equalsIgnoreCase data.countryId }
            ?.displayCountry ?: String.empty()
    }

    /**
     * Each call starts a new subscription, and reloadAction calls it again on every dismiss.
     * Updates without a privorio are ignored and leave screenState unchanged. A null rfidCards
     * list is passed to applyPrivorio as an empty pending-command list.
     */
    private fun loadPrivorioDetails() {
        launchSubscribeState(
            function = { privorioSettingsViewUC.observeCards(serialNumber.orEmpty()) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioStateUseCase>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioStateUseCase?) {
                    logErrors(errors, this@PrivorioSettingsVM::class.java)
                    // Once in ERROR, a later successful update sets DATA again.
                    screenState.set(IPrivorioSettingsVM.ScreenState.ERROR)
                }
            },
            onStateUpdate = {
                val privorio = it.privorio ?: return@launchSubscribeState
                applyPrivorio(
                    privorio,
                    it.rfidCards ?: emptyList(),
                    it.isLocked,
                    it.isActive,
                    it.isSecured
                )
                screenState.set(IPrivorioSettingsVM.ScreenState.DATA)
            },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    /**
     * Only final push statuses (COMPLETED, ERROR, INTERRUPTED, TIMEOUT, TERMINATED) refresh the
     * details. Any other status returns early, so the event is neither consumed nor acted on. For
     * example, a status that maps to COMPLETED leads to refresh() and then consumeRemoteEvent,
     * while a Timeout leads to the toast and then consumeRemoteEvent.
     */
    private fun handleRemoteEvent(event: CommandResponse) {
        when (event) {
            is CommandResponse.PushReceived -> when (PushStatus.fromStatus(event.status)) {
                PushStatus.COMPLETED,
                PushStatus.ERROR,
                PushStatus.INTERRUPTED,
                PushStatus.TIMEOUT,
                PushStatus.TERMINATED -> privorioSettingsViewUC.refresh()
                else -> return
            }
            is CommandResponse.Timeout -> showRemoteTimeoutToast()
        }
        // Reached only for final push statuses and for Timeout.
        consumeRemoteEvent(event)
    }

    private fun observePushEvents() {
        // Cancels any earlier collector, so calling loadPrivorio again leaves a single push
        // subscription instead of handling each event twice.
        pushEventsJob?.cancel()
        // Events for both the energy-contract and the firmware command come through one stream,
        // and events without a commandOutcome are dropped in onStateUpdate.
        pushEventsJob = launchSubscribeState(
            function = {
                observePendingPrivorioRemoteCommandEventsUC.sendCommands(
                    listOf(
                        PrivorioCommand.EnergyContractUpdate,
                        PrivorioCommand.FirmwareUpdate
                    )
                ).filter {
                    // only events for the privorio shown on this screen
                    it.commandOutcome?.remoteCommand?.serialNumber
                        .orEmpty() equalsIgnoreCase serialNumber
                }
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { state ->
                state.commandOutcome?.let(::handleRemoteEvent)
            }
        )
    }

    /**
     * The serial is passed in as a parameter instead of being read from the field. Updates without
     * a maxCurrent are skipped, and the loading state is ignored here so that the details
     * subscription alone controls the loading indicator.
     */
    private fun observeSettings(serialNumber: String) {
        launchSubscribeState(
            function = { privorioSettingsChargingPowerUC.observePrivorio(serialNumber) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<MaxCurrentUseCase>(serviceCallback) {
                // A recognised privorio status error shows its own toast and dismisses the screen
                // from that toast's callback. Any other error shows a generic warning and leaves
                // the screen open.
                override fun onError(errors: List<Resource.Error<*>>, state: MaxCurrentUseCase?) {
                    logErrors(errors, this@PrivorioSettingsVM::class.java)
                    PrivorioStatusError.fromErrors(errors)?.let {
                        defaultToastEvent.value = it.toToast(stringProvider, resourceProvider) {
                            screenEvent.value =
                                IPrivorioSettingsVM.PrivorioSettingsEvent.Dismiss
                        }
                    } ?: run {
                        defaultToastEvent.value = OAToast(
                            type = OAToast.Type.WARNING,
                            message = DialogTextModel(
                                StringResourceIds.error_error_occurred
                            )
                        )
                    }
                    // re-notify so the slider falls back to its last value
                    currentValue.notifyChange()
                }
            },
            onStateUpdate = { state ->
                val maxCurrent = state.maxCurrent ?: return@launchSubscribeState
                currentValue.set(maxCurrent)
            },
            onStateLoading = { _, _ -> }
        )
    }

    private fun showRemoteTimeoutToast() {
        defaultToastEvent.value = OAToast(
            type = OAToast.Type.ERROR,
            message = DialogTextModel(StringResourceIds.calmelio_error_remote_timeout)
        )
    }

    /**
     * A pending command counts only if its serial matches without regard to case and its command
     * is EnergyContractUpdate. For example, a pending EnergyContractUpdate for "ab12" while
     * serialNumber is "AB12" shows the saving label, a spinner and a disabled button. With no such
     * command the tariff label and the arrow come back.
     */
    private fun updateSaveState(privorio: PrivorioData, pendingCommands: List<PendingCommand>) {
        val isSaving = pendingCommands.any {
            it.remoteCommand.serialNumber equalsIgnoreCase serialNumber &&
                it.remoteCommand.command == PrivorioCommand.EnergyContractUpdate
        }
        if (isSaving) {
            saveEnabled.set(false)
            titleText.set(stringProvider.getLabel(StringResourceIds.general_saving))
            titleTrailingItem.set(OABaseListButton.TrailingItemType.SPINNER)
        } else {
            saveEnabled.set(true)
            titleText.set(privorio.tariffLabel(stringProvider))
            titleTrailingItem.set(OABaseListButton.TrailingItemType.ARROW)
        }
    }

    /**
     * The firmware counts as updating if a FirmwareUpdate command for this serial is pending or
     * the privorio itself reports an update request.
     */
    private fun updateButtonStates(privorio: PrivorioData, pendingCommands: List<PendingCommand>) {
        val isUpdating = pendingCommands.any {
            it.remoteCommand.serialNumber equalsIgnoreCase serialNumber &&
                it.remoteCommand.command == PrivorioCommand.FirmwareUpdate
        } || privorio.firmwareDetails.isFirmwareUpdateRequested

        detailText.set(privorio.firmwareVersionText(stringProvider, isUpdating))
        statusText.set(privorio.firmwareUpdateInfo(stringProvider, isUpdating))
        // Example: with an upcoming firmware and no pending update this is true. Once a
        // FirmwareUpdate is pending, or the device reports isFirmwareUpdateRequested, it turns
        // false.
        showArrowEnabled.set(privorio.firmwareDetails.upcomingFirmware != null && !isUpdating)
        chargingTrailingItem.set(
            when {
                isUpdating -> OABaseListButton.TrailingItemType.SPINNER
                privorio.firmwareDetails.upcomingFirmware != null -> OABaseListButton.TrailingItemType.ARROW
                else -> OABaseListButton.TrailingItemType.NONE
            }
        )
    }

    /**
     * The lateinit fields are assigned first, so the click handlers can read them after the first
     * update. Both update helpers compare pending commands against the serialNumber field, which
     * loadPrivorio has already set.
     */
    private fun applyPrivorio(
        privorio: PrivorioData,
        pendingCommands: List<PendingCommand>,
        chargingPowerSliderStatus: Boolean,
        isTormeVikEnabled: Boolean,
        showFirmwareUpdate: Boolean,
    ) {
        countryIso = privorio.countryId
        energyContract = privorio.energyContract
        firmwareDetails = privorio.firmwareDetails
        // The this. qualifier is needed because the parameter shadows the field of the same name.
        this.chargingPowerSliderStatus.set(chargingPowerSliderStatus)
        tormeVikEnabled.set(isTormeVikEnabled)
        firmwareUpdateVisible.set(showFirmwareUpdate)
        updateSaveState(privorio, pendingCommands)
        updateButtonStates(privorio, pendingCommands)
        subtitleText.set(privorio.connectionTypeLabel(stringProvider))
        trailingText.set(getCountryDisplayName(privorio))
        powerLimit.set(privorio.minChargingPower)
        chargingPowerLimit.set(privorio.maxChargingPower)
        chargingPowerValue.set(privorio.chargingPower)
    }

    /**
     * serialNumber must be assigned before the three observers start, because the push filter, the
     * pending-command checks and loadPrivorioDetails all read it. Reading a lateinit property
     * before it is set throws.
     */
    override fun loadPrivorio(serialNumber: String) {
        this.serialNumber = serialNumber
        // Only observePushEvents cancels its earlier job, so calling this again adds new settings
        // and details subscriptions alongside the old ones.
        observeSettings(serialNumber)
        observePushEvents()
        loadPrivorioDetails()
    }

    /**
     * Reads serialNumber and firmwareDetails, so it must only run after loadPrivorio and at least
     * one applyPrivorio call. Otherwise the lateinit access throws.
     */
    override fun refresh() {
        // The event carries the firmwareDetails from the latest applyPrivorio call.
        screenEvent.value = IPrivorioSettingsVM.PrivorioSettingsEvent.OpenFirmwareUpdateScreen(
            serialNumber,
            firmwareDetails
        )
    }

    /**
     * countryIso and energyContract are only set in applyPrivorio, so this needs a loaded privorio
     * first.
     */
    override fun onFirmwareClicked() {
        // The event carries the values from the latest details update, so it reflects the contract
        // last shown on screen.
        screenEvent.value = IPrivorioSettingsVM.PrivorioSettingsEvent.OpenEnergyContract(
            serialNumber,
            countryIso,
            energyContract
        )
    }
}
