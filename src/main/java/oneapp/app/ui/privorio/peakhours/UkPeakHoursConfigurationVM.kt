/*
 * Backs a screen for editing two daily peak-hour periods of a Privorio device, each with an on/off
 * toggle and a start and end time. loadPrivorio maps the device into initialState and
 * currentState. Toggles and picked times change only currentState, and each of those changes
 * reruns recomputeErrors, which writes error ids back into the same state. Collectors copy
 * currentState into the observable fields the view binds to and publish whether the edit differs
 * from the baseline without a blocking error. onSaveClicked turns currentState into a PeakHours
 * schedule, sends it with the device serial number, then closes the screen on success or shows a
 * toast on failure.
 */
package oneapp.app.ui.privorio.peakhours

import analytics.AnalyticsEventData
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import app.datetime.DateFormatter
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM.State as PeakHoursState
import oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM.TimePickers
import oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM.UkPeakHoursEvent
import oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.Privorio.PeakHours
import oneapp.domain.dto.privorio.Privorio.PeakHours.PeakTimePeriod.PeakTime
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.formatInDefaultZone
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.roundMinutesUp
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalTime
import app.info.ResourceResolver
import app.screen.Screen
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.valneto.PrivorioCapability
import app.valneto.PrivorioPeakHoursUseCase

/**
 * The formatter builds the short time labels, the dispatchers configure the save request, and the
 * two resolvers are only used to build the toast for a recognised status error.
 */
class UkPeakHoursConfigurationVM(
    private val dateTimeManager: DateFormatter,
    private val contextProvider: CoroutineDispatchers,
    private val updatePeakHoursUseCase: PrivorioPeakHoursUseCase,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver,
) : UIViewModel(),
    IUkPeakHoursConfigurationVM {

    /**
     * Assigned only in loadPrivorio; onSaveClicked reads its serialNumber.
     */
    private lateinit var privorio: Privorio
    /**
     * Baseline loaded from the device; it is only reassigned by loadPrivorio, and toggles copy
     * their reset times from it.
     */
    private val initialState = MutableStateFlow(DEFAULT_STATE)
    /**
     * The edited copy; every user action updates it, and bindState mirrors each new value to the
     * view.
     */
    private val currentState = MutableStateFlow(DEFAULT_STATE)

    // Changes can be saved only when the state differs and no enabled peak shows an error.
    private val screenHasChanges = combine(initialState, currentState) {
        // Whole-state equality is used, so the error fields count too: a state whose recomputed
        // errors differ from the baseline's zero errors also counts as changed.
        initial, curre ->
        val peak1HasError = curre.isPeakTime1ToggleEnabled && curre.isErrorMessage1Visible
        // Peak 2's error slot also carries the overlap error, so an overlap blocks saving only
        // while peak 2 is enabled.
        val peak2HasError = curre.isPeakTime2ToggleEnabled && curre.isErrorMessage2Visible
        initial != curre && !peak1HasError && !peak2HasError
    }
    private val screenEvent = SingleLiveEvent<UkPeakHoursEvent>()

    /**
     * These fields are the view-facing mirror of currentState, written only by bindState and, for
     * hasUnsavedChanges, by the screenHasChanges collector.
     */
    private val hasUnsavedChanges = ObservableFieldKt<Boolean>()
    private val peakTime1Enabled = ObservableFieldKt<Boolean>()
    private val peakTime1Start = ObservableFieldKt<String>()
    private val peakTime1End = ObservableFieldKt<String>()
    private val peakTime1Error = ObservableFieldKt<Int>()
    private val peakTime1HasError = ObservableFieldKt<Boolean>()
    private val peakTime2Enabled = ObservableFieldKt<Boolean>()
    private val peakTime2Start = ObservableFieldKt<String>()
    private val peakTime2End = ObservableFieldKt<String>()
    private val peakTime2Error = ObservableFieldKt<Int>()
    private val peakTime2HasError = ObservableFieldKt<Boolean>()

    /**
     * Each listener opens the time picker at the field's current value and tags it with a
     * TimePickers value, so applyPickedTime can route the picked time back to the same field.
     */
    private val peakTime1StartListener = object : OADateTimePickerListButtonCallback {
        override fun onDateClick() {
        }

        override fun onTimeClick() {
            emitTimePickerEvent(currentState.value.startDateTime1, TimePickers.PEAK_TIME_1_START_TIME)
        }
    }

    private val peakTime1EndListener = object : OADateTimePickerListButtonCallback {
        override fun onDateClick() {
        }

        override fun onTimeClick() {
            emitTimePickerEvent(currentState.value.endDateTime1, TimePickers.PEAK_TIME_1_END_TIME)
        }
    }

    private val peakTime2StartListener = object : OADateTimePickerListButtonCallback {
        override fun onDateClick() {
        }

        override fun onTimeClick() {
            emitTimePickerEvent(currentState.value.startDateTime2, TimePickers.PEAK_TIME_2_START_TIME)
        }
    }

    private val peakTime2EndListener = object : OADateTimePickerListButtonCallback {
        override fun onDateClick() {
        }

        override fun onTimeClick() {
            emitTimePickerEvent(currentState.value.endDateTime2, TimePickers.PEAK_TIME_2_END_TIME)
        }
    }

    override val startTime1Label: ObservableFieldKt<String> get() = peakTime1Start
    override val endTime1Label: ObservableFieldKt<String> get() = peakTime1End
    override val startTime2Label: ObservableFieldKt<String> get() = peakTime2Start
    override val endTime2Label: ObservableFieldKt<String> get() = peakTime2End
    override val errorMessage1ResId: ObservableFieldKt<Int> get() = peakTime1Error
    override val errorMessage2ResId: ObservableFieldKt<Int> get() = peakTime2Error
    override val isErrorMessage1Visible: ObservableFieldKt<Boolean> get() = peakTime1HasError
    override val isErrorMessage2Visible: ObservableFieldKt<Boolean> get() = peakTime2HasError
    override val isPeakTime1ToggleEnabled: ObservableFieldKt<Boolean> get() = peakTime1Enabled
    override val isPeakTime2ToggleEnabled: ObservableFieldKt<Boolean> get() = peakTime2Enabled
    /**
     * This returns hasUnsavedChanges, which is filled from screenHasChanges in initFromFragment.
     * The save request's own loading state goes to loadingScreenEvent instead.
     */
    override val isLoading: ObservableFieldKt<Boolean> get() = hasUnsavedChanges
    override val startTime1Button: OADateTimePickerListButtonCallback get() = peakTime1StartListener
    override val endTime1Button: OADateTimePickerListButtonCallback get() = peakTime1EndListener
    override val startTime2Button: OADateTimePickerListButtonCallback get() = peakTime2StartListener
    override val endTime2Button: OADateTimePickerListButtonCallback get() = peakTime2EndListener
    override val events: SingleLiveEvent<UkPeakHoursEvent> get() = screenEvent

    /**
     * Either toggle direction resets this peak's times to the loaded ones, discarding picked
     * edits: a start picked as 09:00, then toggled off and on, returns to the baseline start.
     */
    override fun onPeakToggle1Changed(
        toggleCompoundBtn: CompoundButton,
        isChecked: Boolean,
    ) {
        currentState.update {
            it.copy(
                isPeakTime1ToggleEnabled = isChecked,
                startDateTime1 = initialState.value.startDateTime1,
                endDateTime1 = initialState.value.endDateTime1,
            )
        }
        // Errors must be recomputed because the reset times and the enabled flag both feed the
        // order and overlap checks.
        recomputeErrors()
    }

    /**
     * Mirrors onPeakToggle1Changed for the second period.
     */
    override fun onPeakToggle2Changed(
        toggleCompoundBtn: CompoundButton,
        isChecked: Boolean,
    ) {
        currentState.update {
            it.copy(
                isPeakTime2ToggleEnabled = isChecked,
                startDateTime2 = initialState.value.startDateTime2,
                endDateTime2 = initialState.value.endDateTime2,
            )
        }
        recomputeErrors()
    }

    /**
     * privorio must already be set by loadPrivorio here. Success emits CloseScreenEvent, failure
     * goes to handleErrorResponse, and the request's loading flag drives loadingScreenEvent.
     */
    override fun onSaveClicked() {
        val stateConfig = SubscribeStateConfig(contextProvider)
        // Only onError is overridden, so every failure reaches handleErrorResponse.
        val serviceErrorHandler = object : ServiceErrorHandler<PrivorioCapability>(
            this.serviceCallback,
        ) {
            override fun onError(errors: List<Resource.Error<*>>, data: PrivorioCapability?) {
                handleErrorResponse(errors)
            }
        }
        launchSubscribeState(
            function = {
                updatePeakHoursUseCase.setPeakHours(
                    serialNumber = privorio.serialNumber,
                    peakHours = buildPeakHoursSchedule(),
                )
            },
            config = stateConfig,
            errorHandler = serviceErrorHandler,
            onStateUpdate = { onSaveSuccess(it) },
            onStateLoading = { isLoading, state -> onSaveLoading(isLoading, state) },
        )
        // Called right after launchSubscribeState returns and outside its callbacks, so it does
        // not depend on the save's result.
        logSaveAnalytics()
    }

    override fun applyPickedTime(
        selectedTime: DateTime,
        timePicker: TimePickers,
    ) {
        // The picked time is passed through roundMinutesUp before it is stored, so the label and
        // the saved value use the rounded time.
        val newTime = selectedTime.roundMinutesUp()
        when (timePicker) {
            TimePickers.PEAK_TIME_1_START_TIME -> currentState.update { it.copy(startDateTime1 = newTime) }
            TimePickers.PEAK_TIME_1_END_TIME -> currentState.update { it.copy(endDateTime1 = newTime) }
            TimePickers.PEAK_TIME_2_START_TIME -> currentState.update { it.copy(startDateTime2 = newTime) }
            TimePickers.PEAK_TIME_2_END_TIME -> currentState.update { it.copy(endDateTime2 = newTime) }
        }
        // Any of the four edits can change an order error or the overlap between the peaks, so
        // both slots are recomputed each time.
        recomputeErrors()
    }

    /**
     * This must run before saving, because privorio is lateinit and reading it earlier throws. Each
     * call launches another pair of collectors in viewModelScope.
     */
    override fun loadPrivorio(privorio: Privorio): Unit = privorio.run {
        // The qualified receiver is needed because the parameter shadows the property inside run.
        this@UkPeakHoursConfigurationVM.privorio = privorio
        initialState.value = mapPrivorioToState(privorio)
        // Starting both flows from the same value makes them equal, so screenHasChanges first
        // reports false.
        currentState.value = initialState.value
        screenHasChanges.onEach { isLoading.set(it) }.launchIn(viewModelScope)
        // currentState is set before this collector starts, so its first bindState call already
        // receives the loaded state.
        currentState.onEach { bindState(it) }.launchIn(viewModelScope)
    }

    /**
     * For example, "08:00" and "11:00" give "08:00-11:00", the action type sent by
     * logSaveAnalytics.
     */
    private fun formatTimeRange(start: String, end: String): String {
        return "$start-$end"
    }

    private fun buildAnalyticsEvent(
        assetType: VehicleAnalyticsFlow.AssetType,
        actionType: String,
        event: AnalyticsEvent,
    ): AnalyticsEventData {
        return AnalyticsEventData(
            analyticsEvent = event,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(
                    screen = Screen.UkOffPeakChargingScreen,
                ),
            ),
            assetType = assetType.type,
            actionType = actionType,
        )
    }

    /**
     * Times are turned into labels here with getShortTime; the state itself keeps the full
     * DateTime values.
     */
    private fun bindState(state: PeakHoursState) {
        peakTime1Enabled.set(state.isPeakTime1ToggleEnabled)
        peakTime1Start.set(dateTimeManager.getShortTime(state.startDateTime1))
        peakTime1End.set(dateTimeManager.getShortTime(state.endDateTime1))
        peakTime1Error.set(state.errorMessage1Res)
        peakTime1HasError.set(state.isErrorMessage1Visible)
        peakTime2Enabled.set(state.isPeakTime2ToggleEnabled)
        peakTime2Start.set(dateTimeManager.getShortTime(state.startDateTime2))
        peakTime2End.set(dateTimeManager.getShortTime(state.endDateTime2))
        peakTime2Error.set(state.errorMessage2Res)
        peakTime2HasError.set(state.isErrorMessage2Visible)
    }

    /**
     * Returns a string resource id, or 0 when the order is valid. Equal times give the same-time
     * error; an earlier end, such as 22:00 to 06:00 on the same date, gives the end-before-start
     * error, so a period cannot cross midnight.
     */
    private fun validateTimeOrder(startTime: DateTime, endTime: DateTime): Int {
        return when {
            startTime == endTime -> StringResourceIds.calmelio_same_start_end_time_error
            endTime.isBefore(startTime) -> StringResourceIds.calmelio_end_time_before_start_time_error
            else -> 0
        }
    }

    /**
     * A Joda Interval includes its start and excludes its end, so periods that only touch, such as
     * 08:00-11:00 and 11:00-16:00, do not overlap. Overlapping ones, such as 08:00-11:00 and
     * 10:00-16:00, return the overlap error id.
     */
    private fun checkPeakOverlap(): Int {
        val interval1 = Interval(currentState.value.startDateTime1, currentState.value.endDateTime1)
        val interval2 = Interval(currentState.value.startDateTime2, currentState.value.endDateTime2)
        return if (interval1.overlaps(interval2)) StringResourceIds.calmelio_uk_off_peak_charging_time_overlap_error else 0
    }

    /**
     * Peak 1 gets only its order error. Peak 2's slot shows its own order error first and falls
     * back to the overlap error.
     */
    private fun recomputeErrors() {
        // Peak 1's order is checked whether or not it is enabled; screenHasChanges decides whether
        // that error blocks saving.
        val peak1Error = validateTimeOrder(currentState.value.startDateTime1, currentState.value.endDateTime1)
        currentState.update {
            it.copy(
                errorMessage1Res = peak1Error,
                isErrorMessage1Visible = peak1Error != 0,
            )
        }
        val peak2Error = validateTimeOrder(currentState.value.startDateTime2, currentState.value.endDateTime2)
        val overlapError =
            if (currentState.value.isPeakTime1ToggleEnabled.isTrue() && peak1Error == 0 && peak2Error == 0) {
                checkPeakOverlap()
            } else {
                0
            }
        // Peak 2's slot is written separately after peak 1's, reading the state again, so it sees
        // the current times.
        currentState.update {
            it.copy(
                errorMessage2Res = if (peak2Error != 0) peak2Error else overlapError,
                isErrorMessage2Visible = peak2Error != 0 || overlapError != 0,
            )
        }
    }

    /**
     * Missing peak hours, periods or times fall back to the defaults, and a missing enabled flag
     * becomes false through isTrue(). Each time is placed on the current date, and formatTime()'s
     * output must be a time string that Joda's LocalTime can parse.
     */
    private fun mapPrivorioToState(privorio: Privorio): PeakHoursState = PeakHoursState(
        isPeakTime1ToggleEnabled = privorio.peakHours?.peak1?.isEnabled.isTrue(),
        startDateTime1 = DateTime().withTime(LocalTime(privorio.peakHours?.peak1?.start?.formatTime() ?: DEFAULT_PEAK_TIME_1_START)),
        endDateTime1 = DateTime().withTime(LocalTime(privorio.peakHours?.peak1?.end?.formatTime() ?: DEFAULT_PEAK_TIME_1_END)),
        errorMessage1Res = 0,
        isErrorMessage1Visible = false,
        isPeakTime2ToggleEnabled = privorio.peakHours?.peak2?.isEnabled.isTrue(),
        startDateTime2 = DateTime().withTime(LocalTime(privorio.peakHours?.peak2?.start?.formatTime() ?: DEFAULT_PEAK_TIME_2_START)),
        endDateTime2 = DateTime().withTime(LocalTime(privorio.peakHours?.peak2?.end?.formatTime() ?: DEFAULT_PEAK_TIME_2_END)),
        errorMessage2Res = 0,
        isErrorMessage2Visible = false,
    )

    /**
     * Both periods are always sent, disabled ones included, each time formatted as HH:mm in the
     * default zone. Seconds and the date are dropped before PeakTime.parse.
     */
    private fun buildPeakHoursSchedule(): PeakHours = PeakHours(
        PeakHours.PeakTimePeriod(
            currentState.value.isPeakTime1ToggleEnabled,
            PeakTime.parse(currentState.value.startDateTime1.formatInDefaultZone("HH:mm")),
            PeakTime.parse(currentState.value.endDateTime1.formatInDefaultZone("HH:mm")),
        ),
        PeakHours.PeakTimePeriod(
            currentState.value.isPeakTime2ToggleEnabled,
            PeakTime.parse(currentState.value.startDateTime2.formatInDefaultZone("HH:mm")),
            PeakTime.parse(currentState.value.endDateTime2.formatInDefaultZone("HH:mm")),
        ),
    )

    /**
     * A recognised PrivorioStatusError gives its own toast, which can lead to contact-us. Any other
     * failure shows the generic error toast.
     */
    private fun handleErrorResponse(errors: List<Resource.Error<*>>) {
        // Errors are logged before the toast is chosen, so both the recognised and the generic
        // path are recorded.
        errors.logErrors(this::class.java)
        this.defaultToastEvent.value =
            PrivorioStatusError.fromErrors(errors)
                ?.toToast(stringProvider, resourceProvider, this::navigateToContactUs)
                ?: OAToast(
                    type = OAToast.Type.ERROR,
                    message = DialogTextModel(StringResourceIds.error_error_occurred),
                )
    }

    /**
     * Passed into the status-error toast as its action, so tapping it emits OpenInfoEvent.
     */
    private fun navigateToContactUs() {
        events.value = UkPeakHoursEvent.OpenInfoEvent
    }

    /**
     * The returned capability is not used; success only closes the screen.
     */
    private fun onSaveSuccess(data: PrivorioCapability) {
        events.value = UkPeakHoursEvent.CloseScreenEvent
    }

    /**
     * Drives loadingScreenEvent, not isLoading, which tracks unsaved changes.
     */
    private fun onSaveLoading(isLoading: Boolean, data: PrivorioCapability) {
        loadingScreenEvent.value = isLoading
    }

    /**
     * Carries the current time so the picker opens at it, and the picker tag so applyPickedTime
     * knows which field to write.
     */
    private fun emitTimePickerEvent(currentTime: DateTime, timePicker: TimePickers) {
        events.value = UkPeakHoursEvent.OpenTimePicker(currentTime, timePicker)
    }

    /**
     * Sends one ClickCTA event, then one OffPeakDetails event for each enabled peak, so a save
     * logs one to three events. Each details event's action type is the peak's range, such as
     * "16:00-22:00".
     */
    private fun logSaveAnalytics() {
        logEvent(
            buildAnalyticsEvent(
                assetType = VehicleAnalyticsFlow.AssetType.OffPeakCharging,
                actionType = ActionType.Save.id,
                event = AnalyticsEvent.ClickCTA,
            ),
        )
        if (currentState.value.isPeakTime1ToggleEnabled) {
            logEvent(
                buildAnalyticsEvent(
                    assetType = VehicleAnalyticsFlow.AssetType.OffPeakTime1,
                    actionType = formatTimeRange(
                        start = currentState.value.startDateTime1.formatInDefaultZone("HH:mm"),
                        end = currentState.value.endDateTime1.formatInDefaultZone("HH:mm"),
                    ),
                    event = AnalyticsEvent.OffPeakDetails,
                ),
            )
        }
        if (currentState.value.isPeakTime2ToggleEnabled) {
            logEvent(
                buildAnalyticsEvent(
                    assetType = VehicleAnalyticsFlow.AssetType.OffPeakTime2,
                    actionType = formatTimeRange(
                        start = currentState.value.startDateTime2.formatInDefaultZone("HH:mm"),
                        end = currentState.value.endDateTime2.formatInDefaultZone("HH:mm"),
                    ),
                    event = AnalyticsEvent.OffPeakDetails,
                ),
            )
        }
    }

    /**
     * The defaults fill any missing time from the device and give the state used before
     * loadPrivorio runs.
     */
    companion object {
        private const val DEFAULT_PEAK_TIME_1_START = "08:00"
        private const val DEFAULT_PEAK_TIME_1_END = "11:00"
        private const val DEFAULT_PEAK_TIME_2_START = "16:00"
        private const val DEFAULT_PEAK_TIME_2_END = "22:00"

        /**
         * These DateTime values take the date of the moment the companion is initialised; only
         * their time of day is used.
         */
        private val DEFAULT_STATE = PeakHoursState(
            isPeakTime1ToggleEnabled = false,
            startDateTime1 = DateTime().withTime(LocalTime(DEFAULT_PEAK_TIME_1_START)),
            endDateTime1 = DateTime().withTime(LocalTime(DEFAULT_PEAK_TIME_1_END)),
            errorMessage1Res = 0,
            isErrorMessage1Visible = false,
            isPeakTime2ToggleEnabled = false,
            startDateTime2 = DateTime().withTime(LocalTime(DEFAULT_PEAK_TIME_2_START)),
            endDateTime2 = DateTime().withTime(LocalTime(DEFAULT_PEAK_TIME_2_END)),
            errorMessage2Res = 0,
            isErrorMessage2Visible = false,
        )
    }
}
