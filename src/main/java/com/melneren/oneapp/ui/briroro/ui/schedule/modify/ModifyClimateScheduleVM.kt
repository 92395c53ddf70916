/*
 * Backs the screen that creates, updates or deletes a climate schedule. bindSchedule loads a
 * schedule through ClimateSettingsUseCase and fills the labels, the editing flag, the selected tab
 * and the item list, and the user's picks are forwarded to that same use case. Saving branches on
 * editing and isDatePickerVisible: either a ShowDisclaimer event is raised first and
 * setDisclaimerShownState resumes the save later, or updateSchedule or saveSchedule run at once on
 * originalData. Each network call goes through launchSubscribeState, copies its loading state into
 * loadingScreenEvent, emits Dismiss on success and turns failures into error dialogs.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import androidx.databinding.ObservableInt
import app.climate.ClimateScheduleAddUseCase
import app.climate.ClimateScheduleDetailUseCase
import app.climate.ClimateScheduleUpdateUseCase
import app.climate.ClimateScheduleUpdatedResult
import app.climate.ClimateSettingsUseCase
import app.climate.ScheduleDetailResult
import app.climate.ScheduleUpdateResult
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ScheduleModifyViewModel.ModifyEvent
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.BadRequestError
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime
import remote.usecase.VehicleWatchUseCase
import app.resources3.StringResourceIds
import ui.tabs.TabItem

/**
 * ClimateSettingsUseCase receives every field edit and loads the schedule. Each of the other use
 * cases serves a single path: add, update, delete or the disclaimer flag.
 */
class ModifyClimateScheduleVM(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ClimateSettingsUseCase,
    private val addClimateScheduleUC: ClimateScheduleAddUseCase,
    private val updateClimateScheduleUC: ClimateScheduleUpdateUseCase,
    private val setCanShowBriroRoDisclaimerUC: VehicleWatchUseCase,
    private val deleteClimateScheduleUC: ClimateScheduleDetailUseCase,
) : ModifyClimateScheduleBaseVM(), ScheduleModifyCallbacks {

    /**
     * Copied from the loaded model in bindSchedule and sent as hasClimateStartEngine in the
     * ShowDisclaimer event. It stays false until a load succeeds.
     */
    private var isEnabled = false

    /**
     * bindSchedule sets this to 1 when days are selected, and tabSelectedListener compares tab
     * positions against it.
     */
    override val selectedTab: ObservableInt = ObservableInt(0)

    /**
     * Position 0 is the one-time tab and 1 the repeat tab; tabSelectedListener and bindSchedule
     * rely on these positions.
     */
    override val items: ObservableFieldKt<List<TabItem>> = ObservableFieldKt(listOf(
        TabItem(0, tabTitleResId = StringResourceIds.remoteclimate_one_time_label),
        TabItem(1, tabTitleResId = StringResourceIds.remoteclimate_repeat_label)))

    /**
     * Runs after the disclaimer is acknowledged. It stores canShow = false for the vehicle
     * identified by subtitleLabel, and on success continues the save that onSaveClicked held back,
     * choosing update when the date picker is visible and save otherwise.
     */
    fun setDisclaimerShownState() {
        launchSubscribeState(
            { setCanShowBriroRoDisclaimerUC(vehicleVin = subtitleLabel, canShow = false) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { if (isDatePickerVisible.get()) updateSchedule() else saveSchedule() },
        )
    }

    /**
     * Each of these callbacks forwards the user's pick straight to useCase; no checks are done
     * here.
     */
    override fun onTemperatureSelected(temperature: Int) = useCase.setTemperature(temperature)

    override fun onDaysSelected(list: List<Day>) = useCase.setDays(list)

    override fun onDateSelected(dateTimeUTC: DateTime) = useCase.setStartTime(dateTimeUTC)

    override fun onParameterChanged(category: ClimateCategory?, param: ClimateParameter?, isChecked: Boolean) =
        useCase.setParameter(category, param, isChecked)

    override fun discardEdits() {
        // isInEditMode follows isDatePickerVisible, so the discard prompt depends on the active
        // flow.
        eventLiveData.value = ModifyEvent.ShowDisclaimer(
            countryCode = titleLabel, hasClimateStartEngine = isEnabled, isInEditMode = isDatePickerVisible.get())
    }

    /**
     * Same order as the base's onCancelClicked: the disclaimer step first when it is due, then an
     * existing schedule is updated and a new one saved.
     */
    override fun onSaveClicked() {
        // editing comes from model.isValid in bindSchedule. When it is true, the save goes through
        // the ShowDisclaimer event instead of calling a use case, and setDisclaimerShownState
        // later resumes the same update-or-save choice.
        when (editing) {
            true -> discardEdits()
            false -> if (isDatePickerVisible.get()) updateSchedule() else saveSchedule()
        }
    }

    override fun updateSchedule() {
        // With no originalData this is a no-op: nothing is logged, no loading is shown and no
        // event fires.
        originalData?.let { data ->
            logSaveClicked()
            // The last two lambdas emit Dismiss on success and copy the loading flag into
            // loadingScreenEvent, ignoring the second argument.
            launchSubscribeState(
                { updateClimateScheduleUC.updateSchedule(data) },
                SubscribeStateConfig(contextProvider),
                object : ServiceErrorHandler<ClimateScheduleUpdatedResult>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: ClimateScheduleUpdatedResult?) {
                        errors.handleErrors()
                    }
                },
                { eventLiveData.value = ModifyEvent.Dismiss },
                { isLoading, _ -> loadingScreenEvent.value = isLoading },
            )
        }
    }

    /**
     * Follows the same pipeline as updateSchedule but uses the add use case. Its failures also go
     * to handleErrors, which reads isDatePickerVisible to log them as add errors.
     */
    override fun saveSchedule() {
        originalData?.let { data ->
            logSaveClicked()
            launchSubscribeState(
                { addClimateScheduleUC.saveSchedule(data) },
                SubscribeStateConfig(contextProvider),
                object : ServiceErrorHandler<ScheduleUpdateResult>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: ScheduleUpdateResult?) {
                        errors.handleErrors()
                    }
                },
                { eventLiveData.value = ModifyEvent.Dismiss },
                { isLoading, _ -> loadingScreenEvent.value = isLoading },
            )
        }
    }

    /**
     * Logs the errors, then picks one of two dialogs. Only a BadRequestError whose response code
     * matches ONE_GLOBAL_RS_40011 ignoring case, for example "one-global_rs_40011", selects the
     * past-date message. Any other throwable, or a null code, falls through to the generic save
     * error.
     */
    fun List<Resource.Error<*>>.handleErrors() {
        logErrors(ModifyClimateScheduleVM::class.java)
        val pastDateError = firstOrNull { (it.throwable as? BadRequestError)?.errorResponse?.code
            ?.equalsIgnoreCase(ONE_GLOBAL_RS_40011) == true }
        if (pastDateError != null) {
            // isDatePickerVisible tells an update from an add, so the analytics event names the
            // flow that failed.
            if (isDatePickerVisible.get())
                logModifyErrorThree()
            else
                logAddErrorTwo()
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                DialogTextModel(StringResourceIds.error_error),
                DialogTextModel(StringResourceIds.remoteclimate_save_schedule_past_date_error_description),
            )
        } else {
            if (isDatePickerVisible.get())
                logModifyErrorTwo()
            else
                logAddErrorOne()
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                DialogTextModel(StringResourceIds.error_error),
                DialogTextModel(StringResourceIds.remoteclimate_save_schedule_error_description),
            )
        }
    }

    override fun deleteSchedule() {
        // Needs both originalData and its scheduleNo; if either is null, nothing happens.
        originalData?.scheduleNo?.let { scheduleNo ->
            logDeleteClicked()
            // Calls deleteClimateScheduleUC.observeSchedule with that number. A failure logs
            // logModifyErrorOne and shows the delete error dialog directly, without going through
            // handleErrors.
            launchSubscribeState(
                { deleteClimateScheduleUC.observeSchedule(scheduleNo) },
                SubscribeStateConfig(contextProvider),
                object : ServiceErrorHandler<ScheduleDetailResult>(serviceCallback) {
                    override fun onError(errors: List<Resource.Error<*>>, state: ScheduleDetailResult?) {
                        logModifyErrorOne()
                        errors.logErrors(ModifyClimateScheduleVM::class.java)
                        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                            DialogTextModel(StringResourceIds.error_error),
                            DialogTextModel(StringResourceIds.remoteclimate_delete_schedule_error_description),
                        )
                    }
                },
                { eventLiveData.value = ModifyEvent.Dismiss },
                { isLoading, _ -> loadingScreenEvent.value = isLoading },
            )
        }
    }

    override val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // tab?.tag.let runs even when tab is null, but the is TabItem check filters out a null
            // or foreign tag. The flag is sent only when the position differs from selectedTab.
            // With selectedTab at 0, picking position 1 calls setOptionFlag(true), while picking
            // position 0 again does nothing. selectedTab itself is not changed here.
            tab?.tag.let {
                if (it is TabItem && selectedTab.get() != it.position) {
                    useCase.setOptionFlag(it.position == 1)
                }
            }
        }
    }

    /**
     * dataToModify may be null and is passed unchanged to loadSchedule. Load errors are only
     * logged, and only the success lambda writes the fields below.
     */
    override fun bindSchedule(dataToModify: ClimateSchedule?) {
        launchSubscribeState(
            { useCase.loadSchedule(dataToModify) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { model ->
                titleLabel = model.description
                isEnabled = model.isEnabled
                subtitleLabel = model.category
                // This flag decides whether onSaveClicked shows the disclaimer first.
                editing = model.isValid
                // Days selected restores the repeat tab (1); otherwise the one-time tab (0) is
                // used.
                selectedTab.set(if (model.isDaySelected) 1 else 0)
                setSchedule(model.data)
                events.get()?.setList(ClimateScheduleItemBuilder.buildItems(model))
                // For repeating schedules, title is set to 0 through setWithoutCompare.
                if (model.isRepeating) title.setWithoutCompare(0)
            },
        )
    }

    /**
     * handleErrors matches the code below with equalsIgnoreCase, so its letter case in responses
     * does not matter.
     */
    companion object {
        // Error code returned when the schedule start lies in the past
        private const val ONE_GLOBAL_RS_40011 = "ONE-GLOBAL_RS_40011"
    }
}
