/*
 * Drives one row of the climate schedule list through data binding. bind copies a Row item's
 * wrapper into observable fields, which the inflated layout reads through the getters. The label
 * depends on the schedule type: a relative date for one-time schedules, or a compacted weekday
 * list for repeating ones. Save and cancel clicks go to the action callback with a tag, while
 * position and the dirty flag feed the selection properties that the view holder reads.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.strings.StringResolver
import climate.schedule.ClimateScheduleActions
import climate.schedule.ClimateScheduleItemWrapper
import com.melneren.oneapp.databinding.ItemClimateScheduleRowBinding
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.toLocalWeekdays
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.safeLet

class ClimateScheduleItemRowVM(
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver
) : ClimateScheduleItemBaseVM(), ClimateScheduleActions {

    override val layoutId: Int = LayoutIds.item_climate_schedule_row

    private val time = ObservableFieldKt<String>()

    private val label: ObservableFieldKt<String> = ObservableFieldKt()

    private val isEnabled: ObservableBoolean = ObservableBoolean()
    private val isLoading: ObservableBoolean = ObservableBoolean()

    /**
     * Starts true, and each row bind sets it to the opposite of the wrapper's loading flag;
     * isSelected reads it.
     */
    private val isDirty: ObservableBoolean = ObservableBoolean(true)

    override fun getTime(): ObservableFieldKt<String> = time

    override fun getLabel(): ObservableFieldKt<String> = label

    override fun isEnabled(): ObservableBoolean = isEnabled

    override fun isLoading(): ObservableBoolean = isLoading

    override fun isDirty(): ObservableBoolean = isDirty

    override val isSelected: Boolean get() = isDirty.get()

    override val selectedIndex: Int get() = position

    /**
     * Holds the wrapper's levelValue after a row bind, or -1 before any row was bound.
     */
    private var position: Int = -1

    fun setPosition(p: Int) {
        position = p
    }

    /**
     * Rebinds only for payloads whose type is ROW and returns whether it did.
     */
    override fun shouldUpdate(data: ClimateScheduleItemWrapper, payload: ClimateScheduleAdapter.SchedulePayload): Boolean {
        return if (payload?.type == ClimateScheduleItemType.ROW) {
            bind(data)
            true
        } else {
            false
        }
    }

    override fun bind(data: ClimateScheduleItemWrapper) {
        super.bind(data)
        // Info items get only the base binding; the row fields below keep their previous values.
        if (data.item !is ClimateScheduleItem.Row) return

        val wrapper = data.item.wrapper
        setPosition(wrapper.levelValue)
        isDirty.set(wrapper.isLoading.not())
        isEnabled.set(wrapper.isScheduleActive)
        isLoading.set(wrapper.isLoading)
        // time is set only when the schedule has a date; otherwise it keeps its previous value.
        wrapper.data.dateUTC?.let { time.set(dateTimeManager.getShortTime(it)) }
        bindSchedule(wrapper.data)
    }

    /**
     * Save forwards the tag "toggle" and cancel forwards the tag "item".
     */
    override fun onSaveClicked() = dispatchAction("toggle")

    override fun onCancelClicked() = dispatchAction("item")

    private fun bindSchedule(item: ClimateSchedule) {
        // Schedules without a date, and types other than these two, leave label unchanged.
        when (item.scheduleType) {
            ClimateSchedule.ScheduleType.ONE_TIME -> item.dateUTC?.let {
                label.set(dateTimeManager.getRelativeDate(dateTime = it, defaultFormatter = { time, locale, zone -> dateTimeManager.getLongDate(time, locale, zone) }))
            }
            // Day codes are converted to local weekdays relative to the schedule's date; a null
            // list formats as an empty string.
            ClimateSchedule.ScheduleType.REPETITION -> item.dateUTC?.let { date ->
                label.set(formatDays(item.daysUTC?.toLocalWeekdays(date).orEmpty()))
            }
            else -> Unit
        }
    }

    // Joins short day names; three or more consecutive days collapse into a "first-last" range.
    private fun formatDays(weekDaysLocal: List<Day>): String {
        // Sorting by ordinal lets the loop find runs by comparing neighbouring ordinals.
        val sortedDays = weekDaysLocal.sortedBy { it.ordinal }
            .map {
                it.ordinal to when (it) {
                    Day.MONDAY -> stringProvider.getLabel(StringResourceIds.calendar_monday_short)
                    Day.TUESDAY -> stringProvider.getLabel(StringResourceIds.calendar_tuesday_short)
                    Day.WEDNESDAY -> stringProvider.getLabel(StringResourceIds.calendar_wednesday_short)
                    Day.THURSDAY -> stringProvider.getLabel(StringResourceIds.calendar_thursday_short)
                    Day.FRIDAY -> stringProvider.getLabel(StringResourceIds.calendar_friday_short)
                    Day.SATURDAY -> stringProvider.getLabel(StringResourceIds.calendar_saturday_short)
                    Day.SUNDAY -> stringProvider.getLabel(StringResourceIds.calendar_sunday_short)
                }
            }
        var complete = false
        var weekDays = String.empty()
        // complete is true while a run is open. Example with ordinals 0,1,2,4 named A,B,C,E: index
        // 0 sees 1 and 2 next, opens a run and writes "A-"; 1 lies inside the run and writes
        // nothing; 2 ends the run before 4 and writes "C, "; 4 is last and writes "E", giving
        // "A-C, E". Two consecutive days 0,1 give "A, B".
        sortedDays.forEachIndexed { index, (d, day) ->
            val nextOrd = sortedDays.getOrNull(index + 1)?.first
            val overNextOrd = sortedDays.getOrNull(index + 2)?.first

            weekDays = when {
                // Opens a run only when the next two ordinals follow directly and no run is
                // already open.
                overNextOrd != null && nextOrd != null && d + 1 == nextOrd && d + 2 == overNextOrd
                    && !complete -> {
                    complete = true
                    weekDays + "$day" + "-"
                }

                // Reached at a run's end, before a gap, or for a day outside any run; the
                // separator is left off only after the last day.
                nextOrd == null || d + 1 != nextOrd || !complete -> {
                    when (complete) {

                        true -> {
                            complete = false
                            if (nextOrd != null) weekDays + "$day" +", " else weekDays + "$day"
                        }

                        else -> {
                            if (nextOrd != null) weekDays + "$day" +", " else weekDays + "$day"
                        }
                    }

                }

                // Inside a range: the day is covered by the "-" already written.
                else -> weekDays
            }
        }
        return weekDays
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(pParent.context)
        // attachToParent is false because the RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ItemClimateScheduleRowBinding>(layoutInflater, layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Acts only when holder and actionCallback are both present; the RowItem carries the holder's
     * size, the wrapper and the action tag.
     */
    private fun dispatchAction(tag: String) {
        safeLet(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, tag))
        }
    }

}
