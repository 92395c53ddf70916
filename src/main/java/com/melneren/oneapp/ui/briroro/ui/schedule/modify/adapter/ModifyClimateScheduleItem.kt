/*
 * Models each row of the schedule-editing list as one of a closed set of immutable item kinds.
 * Every kind fixes its view-type tag through the abstract type property, so an adapter can choose
 * a layout per row without inspecting the row's fields. Because they are data classes, rows
 * compare by content, which is what list diffing needs.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import org.joda.time.DateTime

sealed class ModifyClimateScheduleItem {
    abstract val type: ModifyClimateScheduleItemType

    data class BodyHeader(
        val textResId: Int
    ) : ModifyClimateScheduleItem() {
        override val type = ModifyClimateScheduleItemType.BODY_HEADER
    }

    /**
     * dateTimeUTC is nullable, so any consumer must handle a missing time. timeInterval is 5
     * whenever a caller leaves it out.
     */
    data class DateAndTime(
        val dateTimeUTC: DateTime?,
        val showDateCTA: Boolean,
        val timeInterval: Int = 5
    ) : ModifyClimateScheduleItem() {
        override val type = ModifyClimateScheduleItemType.DATE_TIME
    }

    data class Header(
        val textResId: Int
    ) : ModifyClimateScheduleItem() {
        override val type = ModifyClimateScheduleItemType.HEADER
    }

    /**
     * Both category and param are nullable, so a toggle can exist with neither of them set.
     */
    data class Toggle(
        val category: ClimateCategory?,
        val param: ClimateParameter?,
        val isChecked: Boolean
    ) : ModifyClimateScheduleItem() {
        override val type = ModifyClimateScheduleItemType.TOGGLE
    }

    data class Temperature(
        val temperature: Int?
    ) : ModifyClimateScheduleItem() {
        override val type = ModifyClimateScheduleItemType.TEMPERATURE
    }

    data class Weekdays(
        val weekDaysLocal: List<Day>
    ) : ModifyClimateScheduleItem() {
        override val type = ModifyClimateScheduleItemType.WEEKDAYS
    }
}
