/*
 * Shared view-model logic for adding or modifying a climate schedule. initialize stores the
 * climate type and item adapter, picks add or modify mode from whether a schedule was passed,
 * subscribes to item events and then calls the subclass's bindSchedule. forwardItems routes list
 * item events to abstract handlers or turns them into picker requests on eventLiveData.
 * setSchedule records the first non-null schedule's hash and recomputes whether saving is enabled,
 * which isLoading exposes. The protected log helpers post analytics events tagged with the stored
 * climate type.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope

import app.analytics2.TrackingProperty
import climatenames.toTrackingName
import app.result.DataAdapter
import app.rowlist.RowItem
import analytics.AnalyticsEventData
import errorcodes.AddScheduleFailed
import errorcodes.AddSchedulePastDate
import errorcodes.DeleteScheduleFailed
import errorcodes.UpdateScheduleFailed
import errorcodes.UpdateSchedulePastDate

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemBaseVM.ChangeEvent
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemWrapper

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.empty

import org.joda.time.DateTime


abstract class ModifyClimateScheduleBaseVM : UIViewModel(), ScheduleModifyViewModel {

    val eventLiveData = SingleLiveEvent<ScheduleModifyViewModel.ModifyEvent>()

    /**
     * Replaced by setSchedule on every call, so it holds the latest schedule; only the hash of the
     * first non-null one is kept in originalHash.
     */
    var originalData: ClimateSchedule? = null
        private set
    /**
     * Null until setSchedule first receives a non-null schedule, and never reset afterwards in
     * this class.
     */
    private var originalHash: Int? = null

    var titleLabel: String = String.empty
    var subtitleLabel: String = String.empty

    /**
     * Backs isDatePickerVisible, which initialize sets true only when an existing schedule was
     * passed in; every add-versus-modify check below reads it.
     */
    private val modifyingFlag = ObservableBoolean()
    private val adapterObservable = ObservableFieldKt<DataAdapter<ModifyClimateScheduleItemWrapper>>()
    /**
     * Backs isLoading, which holds whether saving is enabled; it starts true and is recomputed by
     * initialize and updateSaveEnabled.
     */
    private val changedFlag = ObservableBoolean(true)
    /**
     * When true, onCancelClicked discards edits instead of deleting or saving.
     */
    var editing = false
    /**
     * Backs title; it starts at 0 and nothing in this class writes it.
     */
    private val temperature = ObservableFieldKt<Int>(0)

    /**
     * Read by every analytics helper, so initialize must run before any of them for the event to
     * carry the right type.
     */
    private var climateType: ClimateType = ClimateType.DefaultClimateType.instance

    fun initialize(
            dataToModify: ClimateSchedule?,
            adapter: DataAdapter<ModifyClimateScheduleItemWrapper>,
            climateType: ClimateType) {

        // Stored first so any analytics logged during bindSchedule already carries this climate
        // type.
        this.climateType = climateType

        events.set(adapter)
        isDatePickerVisible.set(dataToModify != null)
        // Add mode starts with saving enabled and modify mode with it disabled; bindSchedule may
        // recompute this through setSchedule.
        this.isLoading.set(!this.isDatePickerVisible.get())

        // Forward item events from the adapter to the handlers below.
        FlowRecyclerView.onItemClick(adapter).onEach { forwardItems(it) }.launchIn(viewModelScope)

        // Called last, once the mode flag, adapter and event subscription are in place.
        bindSchedule(dataToModify)
    }

    abstract fun bindSchedule(dataToModify: ClimateSchedule?)

    override fun onCancelClicked() {
        // Editing takes priority and discards edits; otherwise modify mode deletes the schedule
        // and add mode saves it.
        when (editing) {
            true -> discardEdits()
            false -> when(isDatePickerVisible.get()) {
                true -> deleteSchedule()
                else -> saveSchedule()
            }
        }
    }

    override val isDatePickerVisible: ObservableBoolean
        get() = modifyingFlag

    override val events: ObservableFieldKt<DataAdapter<ModifyClimateScheduleItemWrapper>>
        get() = adapterObservable

    override val title: ObservableFieldKt<Int>
        get() = temperature

    /**
     * Only modify mode can report changes. Since originalData is the latest schedule and
     * originalHash belongs to the first, this compares the current content with the starting point
     * by hash.
     */
    fun hasUnsavedChanges(): Boolean {
        return when (isDatePickerVisible.get()) {
            true -> originalHash != originalData?.hashCode()
            false -> false
        }
    }

    fun setSchedule(value: ClimateSchedule?) {
        if (this.originalHash == null && value != null) {
            this.originalHash = value.hashCode()
        }
        // Runs after originalHash is set but before originalData is replaced, so the first call in
        // modify mode compares a schedule with its own hash and leaves saving disabled.
        updateSaveEnabled(value)
        originalData = value
    }

    @VisibleForTesting
    fun updateSaveEnabled(newData: ClimateSchedule?) {
        // Only repeating schedules need at least one day: a REPETITION schedule with empty or null
        // daysUTC yields false, while any other type or a null schedule yields true.
        val haveDaysOrTime = when (newData?.scheduleType) {
            ClimateSchedule.ScheduleType.REPETITION -> !newData?.daysUTC.isNullOrEmpty()
            else -> true
        }

        val haveUnsavedChanges = when (isDatePickerVisible.get()) {
            // A null schedule counts as hash 0 here; in add mode every state counts as changed.
            true -> originalHash != (newData?.hashCode() ?: 0)
            false -> true
        }

        // Both conditions must hold, so an edited REPETITION schedule with all days cleared still
        // leaves saving disabled.
        this.isLoading.set(haveUnsavedChanges && haveDaysOrTime)
    }

    override val isLoading: ObservableBoolean
        get() = changedFlag

    // Handle base VM adapter events
    private fun forwardItems(item: RowItem<ModifyClimateScheduleItemWrapper>) {

        // The row tag carries the change event, and tags of any other type are ignored. Picker
        // events are not handled here but posted on eventLiveData with their callback, so the
        // chosen value returns through that callback.
        when (val event = item.tag) {
            is ChangeEvent.DateTimeChanged -> {
                onDateSelected(event.newDateTime)
            }
            is ChangeEvent.WeekdaysChanged -> {
                // Tags in the selection that are not Day values are dropped by filterIsInstance.
                onDaysSelected(event.selectedDaysLocal.map { it.tag }.filterIsInstance<Day>())
            }
            is ChangeEvent.ToggleChanged -> {
                onParameterChanged(event.category, event.param, event.isChecked)
            }
            is ChangeEvent.TemperatureChanged -> {
                // Converted with toInt before the subclass handler receives it.
                onTemperatureSelected(event.newTemperature.toInt())
            }
            is ChangeEvent.DatePicker -> {
                // Ask the screen to open a date picker
                eventLiveData.value = ScheduleModifyViewModel.ModifyEvent.OpenDatePicker(
                        event.date, event.config, event.callback)
            }
            is ChangeEvent.TimePicker -> {
                // Ask the screen to open a time picker
                eventLiveData.value = ScheduleModifyViewModel.ModifyEvent.OpenTimePicker(event.date, event.callback)
            }
        }
    }


    abstract fun onDateSelected(dateTimeUTC: DateTime)

    abstract fun onTemperatureSelected(temperature: Int)

    abstract fun onParameterChanged(category: ClimateCategory?, param: ClimateParameter?, isChecked: Boolean)

    abstract fun onDaysSelected(list: List<Day>)

    abstract fun saveSchedule()
    abstract fun deleteSchedule()
    abstract fun discardEdits()
    
    /**
     * Each helper builds one analytics event and hands it to logEventAction; this one reports
     * DeleteScheduleFailed on the modify screen.
     */
    protected fun logModifyErrorOne() {
        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.MODIFY)
                ),
                baseErrorId = DeleteScheduleFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }

    /**
     * Reports UpdateScheduleFailed on the modify screen.
     */
    protected fun logModifyErrorTwo() {
        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.MODIFY)
                ),
                baseErrorId = UpdateScheduleFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }

    /**
     * Reports UpdateSchedulePastDate on the modify screen.
     */
    protected fun logModifyErrorThree() {
        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.MODIFY)
                ),
                baseErrorId = UpdateSchedulePastDate,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }

    /**
     * Reports AddScheduleFailed on the add screen.
     */
    protected fun logAddErrorOne() {
        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.ADD)
                ),
                baseErrorId = AddScheduleFailed,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }

    /**
     * Reports AddSchedulePastDate on the add screen.
     */
    protected fun logAddErrorTwo() {
        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ErrorMessage,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.ADD)
                ),
                baseErrorId = AddSchedulePastDate,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }

    protected fun logSaveClicked() {
        // Modify mode maps to the MODIFY screen and UpdateSchedule button text, add mode to the
        // ADD screen and AddSchedule button text.
        val screenType = when (isDatePickerVisible.get()) {
            true -> ClimateScheduleAnalyticsScreenType.MODIFY
            false -> ClimateScheduleAnalyticsScreenType.ADD
        }
        val buttonText = when (isDatePickerVisible.get()) {
            true -> VehicleAnalyticsFlow.ButtonText.UpdateSchedule
            false -> VehicleAnalyticsFlow.ButtonText.AddSchedule
        }

        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(screenType)
                ),
                actionType = buttonText.text,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }

    /**
     * Always reported on the modify screen with the DeleteSchedule button text, whatever the
     * current mode.
     */
    protected fun logDeleteClicked() {
        AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.MODIFY)
                ),
                actionType = VehicleAnalyticsFlow.ButtonText.DeleteSchedule.text,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
        ).also {
            logEventAction.value = it
        }
    }
}
