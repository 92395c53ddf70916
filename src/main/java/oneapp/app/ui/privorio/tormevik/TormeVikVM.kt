/*
 * Backs a smart-charging schedule screen. It keeps the edited schedule as an immutable
 * ITormeVikVM.State in stateFlow and the loaded version in initialStateFlow, and applyState copies
 * each state change into Android data-binding observables. loadTormeVik must run first: it fills
 * both flows, stores the schedule id, load-time flag and disclaimer type, and starts the
 * collectors that drive the bindings. The toggle, slider, time picker and charger-list callbacks
 * only rewrite stateFlow, and hasChangesFlow compares it with the loaded state to drive the
 * edit-mode binding. On save, disclaimer and charger checks may divert to a dialog through
 * navigationEvent; otherwise one of three use cases gets a TormeVik model built from the current
 * state, success navigates back and errors become toasts.
 */
package oneapp.app.ui.privorio.tormevik

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import app.usecases.ChargingConfigUseCase
import app.usecases.ConfigResult
import app.usecases.TormeVikResult
import app.usecases.TormeVikState as TormeVikSaveResult
import app.usecases.TormeVikUseCase
import app.usecases.TormeVikUseCase2
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import com.melneren.oneapp.navigator.BrileLixType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.design.widgets.seekbar.OABaseScaleComponent
import oneapp.design.widgets.seekbar.ValueFormatter
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.formatInDefaultZone
import oneapp.utilsnative.extensions.roundMinutesUp
import org.joda.time.DateTime
import org.joda.time.LocalTime
import tormevik.TormeVik
import kotlin.math.roundToInt

/**
 * valueBasedOnUnitTypeManager is not kept as a property; it is only used to build scaleFormatter.
 */
class TormeVikVM(
    valueBasedOnUnitTypeManager: UnitFormatter,
    private val dateTimeManager: DateFormatter,
    private val saveTormeVikUC: TormeVikUseCase2,
    private val disableTormeVikUC: TormeVikUseCase,
    private val updateTormeVikUC: ChargingConfigUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), ITormeVikVM {

    companion object {

        /**
         * Built once, when the companion object is first initialised, so departureTime is midnight
         * of that day and stays that value for later uses. Turning the toggle off and loading a
         * disabled schedule both start from this state.
         */
        private val DEFAULT_STATE = DateTime()
            .withTime(LocalTime("00:00"))
            .let { midnight ->
                ITormeVikVM.State(
                    isInEditMode = false,
                    isSaveEnabled = false,
                    canSelectCharger = false,
                    isTormeVikToggleEnabled = false,
                    isCannotChangeChargerDisclaimerVisible = false,
                    departureTime = midnight,
                    chargers = listOf(),
                    selectedCharger = null,
                    vehicleBrileLix = ITormeVikVM.VehicleBrileLix.EvUnknown
                )
            }

    }

    /**
     * Slider callbacks. Only user drags change state, so progress set by the binding does not feed
     * back into stateFlow.
     */
    override val scaleEvents = object : OABaseScaleComponent.SeekCallback {
        override fun onStopTracking() = logChargeStateClick()
        override fun onStartTracking() = Unit
        override fun onProgressChanged(progress: Float, fromUser: Boolean) {
            if (fromUser) {
                // Example: a drag to 79.6 stores EV(80). The value is rounded, not truncated.
                stateFlow.update {
                    it.copy(
                        vehicleBrileLix = when (it.vehicleBrileLix) {
                            is ITormeVikVM.VehicleBrileLix.EV -> ITormeVikVM.VehicleBrileLix.EV(
                                progress.roundToInt()
                            )

                            // A vehicle without a charge target (the PHEV case) ignores slider
                            // moves.
                            ITormeVikVM.VehicleBrileLix.EvUnknown -> it.vehicleBrileLix
                        }
                    )
                }
            }
        }
    }

    /**
     * Both flows start equal, so hasChangesFlow reports no change until loadTormeVik or user input
     * makes them differ.
     */
    private val initialStateFlow = MutableStateFlow(DEFAULT_STATE.copy(selectedCharger = null))
    private val stateFlow = MutableStateFlow(DEFAULT_STATE.copy(selectedCharger = null))

    /**
     * Decides the next state from three values: the new check state, the current toggle and the
     * toggle from the loaded schedule.
     */
    override fun onTormeVikToggle(view: CompoundButton, isChecked: Boolean) {
        // Set before the early return so that logCtaClick and logSaveTormeVik read the new check
        // state.
        scheduleActive.set(isChecked)
        // A repeated callback with the current value does nothing and logs nothing.
        if (isChecked == stateFlow.value.isTormeVikToggleEnabled) {
            return
        } else if (!isChecked) {
            // Off resets departure time, selection and flags to DEFAULT_STATE but keeps the loaded
            // charge target and charger list, so turning the toggle back on can restore them.
            stateFlow.value = DEFAULT_STATE.copy(
                vehicleBrileLix = initialStateFlow.value.vehicleBrileLix,
                chargers = initialStateFlow.value.chargers,
            )
        } else if (stateFlow.value.isTormeVikToggleEnabled != initialStateFlow.value.isTormeVikToggleEnabled) {
            // Reached only when the toggle was off and the loaded schedule was on. Example: loaded
            // enabled, user turns off, then on again; the loaded state comes back whole, and
            // hasChangesFlow sees no change.
            resetToInitialState()
        } else {
            // Loaded and current were both off. With one charger it is preselected; with three,
            // singleOrNull gives null and canSelectCharger becomes true, so the user must pick one
            // before hasChangesFlow reports a valid change.
            stateFlow.update {
                it.copy(
                    isTormeVikToggleEnabled = true,
                    selectedCharger = selectedWallboxes.singleOrNull(),
                    canSelectCharger = selectedWallboxes.size > 1
                )
            }
        }
        logCtaClick()
    }


    /**
     * Emits SaveChanges and logs a how-it-works click event.
     */
    override fun onDialogDismissed() {
        navigationEvent.value = ITormeVikVM.NavigationEvent.SaveChanges
        logHowItWorksClick()
    }

    /**
     * Passes the current charger list to the charger selection screen.
     */
    override fun onNavigateBack() {
        navigationEvent.value = ITormeVikVM.NavigationEvent.OpenSelectChargerScreen(stateFlow.value.chargers)
        logChargerClick()
    }

    /**
     * Saving with the toggle on runs the disclaimer and charger checks; a failed check has already
     * emitted a dialog event, so nothing is sent. Turning off skips the checks and calls
     * disableTormeVik. The save analytics event is logged in every case.
     */
    override fun onSaveClicked() {
        if (stateFlow.value.isTormeVikToggleEnabled) {
            if (checkDisclaimers()) {
                if (stateFlow.value.isInEditMode) {
                    updateTormeVik()
                } else {
                    saveTormeVik()
                }
            }
        } else {
            disableTormeVik()
        }
        logSaveTormeVik()
    }

    fun onTimeSelected(selectedTime: DateTime) {
        // Minutes are rounded up through roundMinutesUp before storing.
        stateFlow.update { it.copy(departureTime = selectedTime.roundMinutesUp()) }
    }

    val navigationEvent = SingleLiveEvent<ITormeVikVM.NavigationEvent>()

    /**
     * True only for a change that can be saved. Example: loaded enabled, toggle now off, so the
     * states differ and the second clause holds: true. Example: loaded disabled, toggle on with
     * three chargers and none selected, so the states differ but neither clause holds: false.
     */
    private val hasChangesFlow = combine(initialStateFlow, stateFlow) { initState, currentState ->
        val stateUpdated = initState != currentState
        val validStateChange = (stateUpdated && currentState.isTormeVikToggleEnabled && currentState.selectedCharger != null) || (initState.isTormeVikToggleEnabled && !currentState.isTormeVikToggleEnabled)
        stateUpdated && validStateChange
    }

    /**
     * Set from the loaded config and sent back unchanged as canUserEnable in every model.
     */
    private var isEnabledOnLoad: Boolean = false
    /**
     * Assigned only in loadTormeVik; checkDisclaimers, and so onSaveClicked, throws
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType

    /**
     * The loaded targetVin, sent back unchanged in every model.
     */
    private var scheduleId: String = String.empty

    private val scheduleEnabledField = ObservableBoolean()
    private val hasSchedulesField = ObservableBoolean()
    private val scaleFormatter: ValueFormatter = ValueFormatter.Percentage(valueBasedOnUnitTypeManager)
    private val timeText = ObservableFieldKt<String>()
    private val privorioName = ObservableFieldKt<String>()
    private val isLoadingField = ObservableBoolean()
    private val startTimeEnabled = ObservableBoolean()
    private val saveEnabled = ObservableFieldKt<Boolean>()
    private val chargeLimitSetField = ObservableFieldKt<Boolean>()
    /**
     * This class never writes these three levels. They are exposed as minChargeLimit (10),
     * maxChargeLimit (40) and chargeLimit (100).
     */
    private val minChargeLevel = ObservableFloat(10.0f)
    private val defaultChargeLevel = ObservableFloat(40.0f)
    private val maxChargeLevel = ObservableFloat(100.0f)
    /**
     * Starts at 100 and only applyState changes it, for EV state; logSaveTormeVik reads it.
     */
    private val chargeLimitValue = ObservableInt(100)
    /**
     * Mirrors the last toggle callback and is read by the analytics loggers.
     */
    val scheduleActive = ObservableBoolean()
    /**
     * Holds a BrileLixType ordinal, written by loadTormeVik and read by analyticsFlow.
     */
    val brileLixType = ObservableInt()

    /**
     * Reads the live state, so it reflects setWallboxes and toggle changes, not just the loaded
     * list.
     */
    val selectedWallboxes: List<Privorio> get() = stateFlow.value.chargers

    fun hasSelectedCharger(): Boolean = stateFlow.value.selectedCharger != null

    override val timePickerEvents = object : OADateTimePickerListButton.OADateTimePickerListButtonCallback {
        override fun onTimeClick() {
            navigationEvent.value = ITormeVikVM.NavigationEvent.OpenTimePicker(stateFlow.value.departureTime)
            logChargeTimeClick()
        }

        override fun onDateClick() = Unit
    }

    /**
     * These getters expose the private observables under the interface names. applyState,
     * loadTormeVik and the hasChangesFlow collector write through these names, so each write lands
     * in the field paired here, e.g. isLoading writes saveEnabled.
     */
    override val isTormeVikToggleChecked get() = hasSchedulesField

    override val statusText get() = timeText

    override val subtitle get() = privorioName

    override val isLoading get() = saveEnabled

    override val scaleComponent get() = scaleFormatter

    override val chargeLimit get() = maxChargeLevel

    override val isDisclaimerVisible get() = chargeLimitSetField

    /**
     * Worked out on every read from the stored ordinal. Because brileLixType is a public
     * ObservableInt, any value other than the EV or PHEV ordinal throws IllegalStateException when
     * an event is logged.
     */
    val analyticsFlow: AnalyticsScreen.VehicleScreen
        get() = when (brileLixType.get()) {
            BrileLixType.EV.ordinal -> AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                    BatteryStatusAnalyticsScreenType.EV_SMART_CHARGING
                )
            )

            BrileLixType.PHEV.ordinal -> AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                    BatteryStatusAnalyticsScreenType.PHEV_SMART_CHARGING
                )
            )

            else -> error("Unexpected brileLixType value: $brileLixType")
        }

    override val isChargerSelectable get() = startTimeEnabled

    override val isInEditMode get() = isLoadingField

    override val minChargeLimit get() = minChargeLevel

    override val isSaveEnabled get() = scheduleEnabledField

    override val maxChargeLimit get() = defaultChargeLevel

    override val selectedIndex get() = chargeLimitValue

    /**
     * Uses the live charger list; it is passed to dialogs to say whether dismissing should
     * navigate back.
     */
    private val isSinglePrivorio get() = selectedWallboxes.size == 1

    private fun showGenericError() {
        defaultToastEvent.value = OAToast(
            type = OAToast.Type.ERROR,
            message = DialogTextModel(StringResourceIds.error_error_occurred)
        )
    }

    /**
     * Only stateFlow changes, so initialStateFlow keeps the loaded list and hasChangesFlow
     * compares the new list against it.
     */
    fun setWallboxes(wallboxes: List<Privorio>) {
        // Replaces the charger list and selects the first privorio flagged as default for smart
        // charging, or null if none is flagged.
        stateFlow.update {
            it.copy(
                chargers = wallboxes,
                selectedCharger = wallboxes.find { it.isDefaultForTormeVik }
            )
        }
    }

    /**
     * Used when saving while the loaded schedule was enabled. The model is built inside the lambda
     * from stateFlow's value. The onStateUpdate callback sends NavigateBack, errors go to
     * showErrors, and loading changes drive loadingScreenEvent.
     */
    private fun updateTormeVik() {
        launchSubscribeState(
            function = { updateTormeVikUC.applyChargingConfig(stateFlow.value.toTormeVikModel()) },
            config = SubscribeStateConfig(contextProvider),
            onStateUpdate = {
                navigationEvent.value = ITormeVikVM.NavigationEvent.NavigateBack
            },
            errorHandler = object : ServiceErrorHandler<ConfigResult>(this.serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: ConfigResult?) {
                    showErrors(errors)
                }
            },
            onStateLoading = { isShow, _ -> loadingScreenEvent.value = isShow },
        )
    }

    /**
     * Same flow as updateTormeVik, but through the disable use case. The model carries isEnabled =
     * false from the current state.
     */
    private fun disableTormeVik() {
        launchSubscribeState(
            function = { disableTormeVikUC.applyTormeVik(stateFlow.value.toTormeVikModel()) },
            config = SubscribeStateConfig(contextProvider),
            onStateUpdate = {
                navigationEvent.value = ITormeVikVM.NavigationEvent.NavigateBack
            },
            errorHandler = object : ServiceErrorHandler<TormeVikResult>(this.serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: TormeVikResult?) {
                    showErrors(errors)
                }
            },
            onStateLoading = { isShow, _ -> loadingScreenEvent.value = isShow },
        )
    }

    /**
     * Returns true only when saving may go on. The two disclaimer types always return false after
     * emitting a dialog event. NONE falls through to the per-charger checks.
     */
    private fun checkDisclaimers(): Boolean {
        // From onSaveClicked this is always true; from loadTormeVik it follows the loaded toggle
        // state, which picks the UPDATE or DISABLE variant of the dialog.
        val isUpdate = stateFlow.value.isTormeVikToggleEnabled
        return when (disableSchedulesDisclaimerType) {
            // With no charger selected, the check passes without any privorio checks.
            DisableSchedulesDisclaimerType.NONE -> stateFlow.value.selectedCharger?.let { checkPrivorioStatus(it) } ?: true
            DisableSchedulesDisclaimerType.VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER -> {
                navigationEvent.value = ITormeVikVM.NavigationEvent.ShowDisableSchedulesDisclaimerDialog(
                    navigateBackOnDismiss = isSinglePrivorio,
                    schedulesDisclaimerType = if (isUpdate) {
                        ITormeVikVM.SchedulesDisclaimerType.UPDATE_VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER
                    } else {
                        ITormeVikVM.SchedulesDisclaimerType.DISABLE_VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER
                    }
                )
                false
            }

            DisableSchedulesDisclaimerType.VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER -> {
                navigationEvent.value = ITormeVikVM.NavigationEvent.ShowDisableSchedulesDisclaimerDialog(
                    navigateBackOnDismiss = isSinglePrivorio,
                    schedulesDisclaimerType = if (isUpdate) {
                        ITormeVikVM.SchedulesDisclaimerType.UPDATE_VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER
                    } else {
                        ITormeVikVM.SchedulesDisclaimerType.DISABLE_VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER
                    }
                )

                false
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failing one wins. Example: a privorio with no
     * energy contract that is also free vending shows only the energy contract dialog. Each dialog
     * gets the serial number and whether this is the only charger.
     */
    private fun checkPrivorioStatus(privorio: Privorio): Boolean {
        val singlePrivorio = isSinglePrivorio
        return when {
            !privorio.hasEnergyContract -> {
                navigationEvent.value = ITormeVikVM.NavigationEvent.ShowConfigureEnergyContractDialog(privorio.serialNumber, singlePrivorio)
                false
            }

            privorio.isFreeVending -> {
                navigationEvent.value = ITormeVikVM.NavigationEvent.ShowDisableQuickAccessDialog(privorio.serialNumber, singlePrivorio)
                false
            }

            privorio.isOffPeakEnabled -> {
                navigationEvent.value = ITormeVikVM.NavigationEvent.ShowDisableOffPeakChargingDialog(privorio.serialNumber, singlePrivorio)
                false
            }

            else -> true
        }
    }

    /**
     * A recognised privorio error shows a toast whose retry action closes the screen. Anything else
     * shows the generic error.
     */
    private fun showErrors(errors: List<Resource.Error<*>>) {
        logErrors(errors, TormeVikVM::class.java)
        // Errors are logged before the toast is chosen, whichever branch runs.
        val privorioError = PrivorioStatusError.fromErrors(errors)
        when {
            privorioError != null -> {
                defaultToastEvent.value = privorioError.toToast(
                    stringProvider = stringProvider,
                    resourceProvider = resourceProvider,
                    onToastLinkClick = { navigationEvent.value = ITormeVikVM.NavigationEvent.CloseScreen }
                )
            }

            else -> showGenericError()
        }
    }

    /**
     * Used when the loaded schedule was not enabled, so the schedule is created through the save
     * use case. Callbacks match updateTormeVik.
     */
    private fun saveTormeVik() {
        launchSubscribeState(
            function = { saveTormeVikUC.observeTormeVik(stateFlow.value.toTormeVikModel()) },
            config = SubscribeStateConfig(contextProvider),
            onStateUpdate = {
                navigationEvent.value = ITormeVikVM.NavigationEvent.NavigateBack
            },
            errorHandler = object : ServiceErrorHandler<TormeVikSaveResult>(this.serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: TormeVikSaveResult?) {
                    showErrors(errors)
                }
            },
            onStateLoading = { isShow, _ -> loadingScreenEvent.value = isShow },
        )
    }

    /**
     * Builds the request from a state. selectedCharger is not copied; the whole charger list is
     * sent. Example: EV(80) with departure 07:30 gives targetStateOfCharge 80 and departureDate
     * "07:30".
     */
    private fun ITormeVikVM.State.toTormeVikModel() = TormeVik(
        isEnabled = isTormeVikToggleEnabled,
        canUserEnable = isEnabledOnLoad,
        targetVin = scheduleId,
        targetStateOfCharge = when (val vehicleBrileLix = vehicleBrileLix) {
            is ITormeVikVM.VehicleBrileLix.EV -> vehicleBrileLix.targetStateOfCharge
            // Vehicles without a charge target send null.
            ITormeVikVM.VehicleBrileLix.EvUnknown -> null
        },
        departureDate = departureTime.formatInDefaultZone("HH:mm"),
        wallboxes = chargers
    )

    /**
     * Must run before saving or toggling, because it sets the lateinit disclaimer type and starts
     * the binding collectors. It sets initialStateFlow before stateFlow so that both hold loaded
     * data before the collectors start.
     */
    fun loadTormeVik(tormeVik: TormeVik, brileLixType: BrileLixType, disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType) {
        // hasSchedulesField is true when the loaded config lists any privorio.
        isTormeVikToggleChecked.set(tormeVik.wallboxes.isNotEmpty())
        scheduleId = tormeVik.targetVin
        isEnabledOnLoad = tormeVik.canUserEnable
        this.brileLixType.set(brileLixType.ordinal)
        this.disableSchedulesDisclaimerType = disableSchedulesDisclaimerType
        // The toggle comes from the loaded isEnabled flag, while the toggle-checked binding above
        // comes from whether any privorio is listed.
        initialStateFlow.value = tormeVik.toTormeVikState(brileLixType).copy(isTormeVikToggleEnabled = tormeVik.isEnabled)

        val privorio = tormeVik.wallboxes.firstOrNull()
        // With exactly one privorio, firstOrNull is non-null, so the !! cannot fail. If that
        // privorio has no energy contract or is free vending, the screen opens with the toggle
        // shown off.
        if (tormeVik.wallboxes.size == 1 && (privorio!!.hasEnergyContract.not() || privorio.isFreeVending)) {
            // When the loaded schedule was enabled, this makes stateFlow differ from
            // initialStateFlow with the toggle turned off. hasChangesFlow then reports true at
            // once, so the screen opens ready to save the disable.
            stateFlow.value = initialStateFlow.value.copy(
                isTormeVikToggleEnabled = false,
                isCannotChangeChargerDisclaimerVisible = false
            )
        } else {
            stateFlow.value = initialStateFlow.value
        }

        // This may emit a disclaimer or privorio navigation event as soon as the config loads. The
        // Boolean result is not used here.
        if (tormeVik.wallboxes.size == 1) {
            checkDisclaimers()
        }

        // Bindings are only driven once these collectors start, so they keep their defaults until
        // loadTormeVik runs. Each call launches another pair of collectors in viewModelScope.
        hasChangesFlow.onEach { isInEditMode.set(it) }.launchIn(viewModelScope)
        stateFlow.onEach { it.applyState() }.launchIn(viewModelScope)
    }

    private fun resetToInitialState() {
        stateFlow.value = initialStateFlow.value
    }

    /**
     * Maps a loaded config to a screen state. PHEV gets no charge target; an EV with a null target
     * gets 100.
     */
    private fun TormeVik.toTormeVikState(brileLixType: BrileLixType): ITormeVikVM.State {
        val vehicleBrileLix = when (brileLixType) {
            BrileLixType.EV -> ITormeVikVM.VehicleBrileLix.EV(targetStateOfCharge ?: 100)
            BrileLixType.PHEV -> ITormeVikVM.VehicleBrileLix.EvUnknown
        }
        if (isEnabled) {
            // When enabled, the charger-lock disclaimer shows only with more than one charger.
            // selectedCharger is null if no privorio is flagged as the default.
            return ITormeVikVM.State(
                isInEditMode = true,
                isSaveEnabled = false,
                canSelectCharger = false,
                isTormeVikToggleEnabled = true,
                isCannotChangeChargerDisclaimerVisible = wallboxes.size > 1,
                departureTime = DateTime().withTime(LocalTime(departureDate)),
                chargers = wallboxes,
                selectedCharger = wallboxes.find { it.isDefaultForTormeVik },
                vehicleBrileLix = vehicleBrileLix
            )
        } else {
            // A disabled schedule starts from DEFAULT_STATE: midnight departure and toggle off. A
            // lone charger is preselected, and with two or more none is.
            return DEFAULT_STATE.copy(
                chargers = wallboxes,
                selectedCharger = if (wallboxes.size == 1) {
                    wallboxes.first()
                } else {
                    null
                },
                vehicleBrileLix = vehicleBrileLix
            )
        }
    }

    /**
     * Runs for each stateFlow emission once loadTormeVik has started collecting. The
     * toggle-checked binding is not touched here, and the edit-mode binding comes from
     * hasChangesFlow, not from the state's isInEditMode.
     */
    private fun ITormeVikVM.State.applyState() {
        this@TormeVikVM.isSaveEnabled.set(isTormeVikToggleEnabled)
        when (val vehicleBrileLix = vehicleBrileLix) {
            is ITormeVikVM.VehicleBrileLix.EV -> {
                // Only EV state moves the slider value; for EvUnknown it keeps its last value, 100
                // if never set.
                selectedIndex.set(vehicleBrileLix.targetStateOfCharge)
                isDisclaimerVisible.set(true)
            }

            ITormeVikVM.VehicleBrileLix.EvUnknown -> isDisclaimerVisible.set(false)
        }
        statusText.set(dateTimeManager.getShortTime(departureTime))
        // Writes the charger-lock disclaimer flag into the isLoading binding.
        isLoading.set(isCannotChangeChargerDisclaimerVisible)
        isChargerSelectable.set(canSelectCharger)
        // Shows the selected charger's nickname, or the generic select label when none is
        // selected.
        subtitle.set(selectedCharger?.nickname ?: stringProvider.getLabel(StringResourceIds.general_select))
    }

// ANALYTICS

    private fun logChargeStateClick() {
        // Sent when the user lets go of the charge-level slider.
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.TormeVik.type,
                actionType = ActionType.SelectChargeState.id
            )
        )
    }

    /**
     * Sent when the user opens the time picker.
     */
    private fun logChargeTimeClick() {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.TormeVik.type,
                actionType = ActionType.SelectChargeTime.id
            )
        )
    }

    /**
     * Sent from onDialogDismissed.
     */
    private fun logHowItWorksClick() {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.TormeVik.type,
                actionType = ActionType.SeeHowItWorks.id
            )
        )
    }

    private fun logSaveTormeVik() {
        // Packs the saved values into one string. Example: slider value 80, departure 07:30 and
        // toggle on give "80-07:30-" followed by the Activate id.
        val actionType = "${selectedIndex.get()}-${stateFlow.value.departureTime.formatInDefaultZone("HH:mm")}-${if (scheduleActive.get()) ActionType.Activate.id else ActionType.Deactivate.id}"
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.SaveTormeVik.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.TormeVik.type,
                actionType = actionType
            )
        )
    }

    /**
     * Sent from onNavigateBack, which opens the charger list.
     */
    private fun logChargerClick() {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickButton.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.TormeVik.type,
                actionType = ActionType.SelectCharger.id
            )
        )
    }

    /**
     * Reads scheduleActive, which onTormeVikToggle has already set, so the event records the new
     * toggle position.
     */
    private fun logCtaClick() {
        logEvent(
            AnalyticsEventData(
                eventName = AnalyticsEvent.ClickCTA.eventName,
                analyticsScreen = analyticsFlow,
                assetType = VehicleAnalyticsFlow.AssetType.TormeVik.type,
                actionType = if (scheduleActive.get()) {
                    ActionType.Activate.id
                } else {
                    ActionType.Deactivate.id
                }
            )
        )
    }

}
