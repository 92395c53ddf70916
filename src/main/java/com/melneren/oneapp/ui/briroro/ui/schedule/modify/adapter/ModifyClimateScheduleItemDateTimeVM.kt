/*
 * Holds a schedule's chosen date and time and formats it into the date and time texts, snapping
 * every value to the item's minute step. bind takes the value from a DateAndTime item, or the
 * rounded current time when it has none. A click on the date or time button sends a picker event
 * with a result callback. The result is converted to UTC, rounded, kept out of the past, stored
 * and reported as DateTimeChanged, and only then written into the texts.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import com.google.android.material.datepicker.custom.DateValidatorPointForward
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleDatetimeBinding

import app.datetime.DateFormatter
import oneapp.design.helpers.PickerHelper
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.withZeroMillis
import oneapp.utilsnative.extensions.withZeroSeconds
import app.resources.LayoutIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import kotlin.math.ceil

class ModifyClimateScheduleItemDateTimeVM(
    private val dateTimeManager: DateFormatter
) : ModifyClimateScheduleItemBaseVM(), DateTimeItem {

    override val dateText = ObservableFieldKt<String>()

    override val timeText = ObservableFieldKt<String>()

    override val visible = ObservableBoolean()

    override val enabled = ObservableBoolean()

    /**
     * Starts at a real value so the texts and events never see an unset time before bind runs.
     */
    var dateTime: DateTime = dateTimeManager.getNowAtStartOfDay()
        private set

    /**
     * Picker events go through safeLet over actionCallback and holder, the same pair that
     * notifyDateTimeChanged uses.
     */
    override val pickerListener =
        object : OADateTimePickerListButton.OADateTimePickerListButtonCallback {
            override fun onTimeClick() {
                safeLet(actionCallback, holder) { action, holder -> openTimePicker(action, holder) }
            }

            override fun onDateClick() {
                safeLet(actionCallback, holder) { action, holder -> openDatePicker(action, holder) }
            }
        }

    /**
     * Minute step used by roundToInterval. It stays 0 until bind sets it from the item.
     */
    private var timeInterval: Int = 0
    private val layoutRes = LayoutIds.item_modify_climate_schedule_datetime

    override val layoutId get() = layoutRes

    override fun bind(data: ModifyClimateScheduleItemWrapper) {
        super.bind(data)
        val dataTimeItem = data.item as? ModifyClimateScheduleItem.DateAndTime ?: return
        timeInterval = dataTimeItem.timeInterval
        // A null dateTimeUTC falls back to the current time rounded with fromStart true, so a
        // minute already on a step still moves one step on.
        dateTime = dataTimeItem.dateTimeUTC ?: roundToInterval(dateTimeManager.getNowAtStartOfDay(), true)
        visible.set(dataTimeItem.showDateCTA)
        // enabled is true only when the step is exactly 5.
        enabled.set(timeInterval == 5)
        updateDateText()
        updateTimeText()
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemModifyClimateScheduleDatetimeBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        binding.setDatetimeItem(this)
        return binding
    }

    override fun shouldUpdate(data: ModifyClimateScheduleItemWrapper, payload: ModifyClimateScheduleAdapter.ClimateScheduleTypePayload): Boolean {
        if (payload?.type == ModifyClimateScheduleItemType.DATE_TIME) {
            bind(data)
            return true
        }
        return false
    }

    /**
     * Used for date picker results. A value at or before getNowAtStartOfDay, compared to the
     * minute, is replaced by that moment rounded one step ahead; a later value is returned
     * unchanged.
     */
    private fun clampToNow(value: DateTime): DateTime {
        val now = dateTimeManager.getNowAtStartOfDay()
        val isSelectedInThePast = value.withZeroSeconds().withZeroMillis() <= now.withZeroSeconds().withZeroMillis()
        var selectedDate = value
        if (isSelectedInThePast) {
            selectedDate = roundToInterval(now, true)
        }
        return selectedDate
    }

    /**
     * Used for time picker results. Instead of replacing a past value, it keeps the chosen time
     * and moves it one day forward: 08:00 against a reference of 09:30 becomes 08:00 the next day.
     */
    private fun bumpToTomorrow(value: DateTime): DateTime {
        val isSelectedInThePast = value.withZeroSeconds().withZeroMillis() <= dateTimeManager.getNowAtStartOfDay().withZeroSeconds().withZeroMillis()
        return if (isSelectedInThePast) value.dayOfYear().addToCopy(1) else value
    }

    private fun applyDateTime(fromDatePicker: Boolean, newDateTime: DateTime) {
        dateTime = when (fromDatePicker) {
            true  -> clampToNow(roundToInterval(newDateTime, false))
            false -> bumpToTomorrow(roundToInterval(newDateTime, false))
        }
        // The value is stored before the event goes out, so DateTimeChanged carries the adjusted
        // value rather than the raw picker result.
        safeLet(actionCallback, holder) { action, holder -> notifyDateTimeChanged(action, holder) }
    }

    private fun notifyDateTimeChanged(action: RowBinder<in ModifyClimateScheduleItemWrapper>, holder: ItemCounter) {
        // Reads wrapper, so this must run after bind.
        action.bind(RowItem(holder.getSize(), wrapper, ChangeEvent.DateTimeChanged(dateTime)))
    }

    // Rounds the minute up to the next multiple of timeInterval; when starting from the current
    // minute that already sits on a step, moves one more step ahead.
    private fun roundToInterval(value: DateTime, fromStart: Boolean): DateTime {
        // With a 15 minute step, minute 7 gives ceil(7/15)=1, which is 15. Minute 50 gives
        // 4*15=60, which rolls over to minute 0 of the next hour. Minute 30 at the current moment
        // with fromStart gives 30+15=45.
        val isNow =
            value.withZeroSeconds().withZeroMillis() == dateTimeManager.getNowAtStartOfDay().withZeroSeconds().withZeroMillis()
        val isClose = isNow && value.minuteOfHour % timeInterval == 0
        val minute = ceil(value.minuteOfHour.toFloat() / timeInterval).toInt() * timeInterval + ((if (fromStart && isClose) 1 else 0) * timeInterval)
        // A result of 60 or more carries into the next hour, with minute minus 60 as the
        // remainder: 75 becomes minute 15 of the next hour.
        return if (minute >= 60) value.hourOfDay().addToCopy(1).minuteOfHour().setCopy(minute - 60)
        else value.withMinuteOfHour(minute)
    }

    private fun updateDateText() = dateText.set(dateTimeManager.getShortDate(dateTime))

    private fun updateTimeText() = timeText.set(dateTimeManager.getShortTime(dateTime))

    private fun openDatePicker(action: RowBinder<in ModifyClimateScheduleItemWrapper>, holder: ItemCounter) {
        // The picker gets the value shifted to the device zone and a config built from
        // DateValidatorPointForward.now(). Its result comes back through onDatePickerResult.
        action.bind(
            RowItem(
                holder.getSize(),
                wrapper,
                ChangeEvent.DatePicker(
                    date = dateTime.withZone(DateTimeZone.getDefault()),
                    config = DateValidatorPointForward.now().let { PickerHelper.PickerConfig.DateConfig(it) },
                    callback = ::onDatePickerResult
                )
            )
        )
    }

    private fun openTimePicker(action: RowBinder<in ModifyClimateScheduleItemWrapper>, holder: ItemCounter) {
        action.bind(
            RowItem(
                holder.getSize(),
                wrapper,
                ChangeEvent.TimePicker(
                    date = dateTime.withZone(DateTimeZone.getDefault()),
                    callback = ::onTimePickerResult
                )
            )
        )
    }

    /**
     * Texts are refreshed after applyDateTime, so they show the rounded and clamped value.
     */
    fun onDatePickerResult(updatedDateTime: DateTime) {
        applyDateTime(fromDatePicker = true, newDateTime = updatedDateTime.withZone(DateTimeZone.UTC))
        updateDateText()
        updateTimeText()
    }

    /**
     * Same path as the date result, except that a past time moves to the next day instead of to
     * the current moment.
     */
    fun onTimePickerResult(updatedDateTime: DateTime) {
        applyDateTime(fromDatePicker = false, newDateTime = updatedDateTime.withZone(DateTimeZone.UTC))
        updateDateText()
        updateTimeText()
    }
}
