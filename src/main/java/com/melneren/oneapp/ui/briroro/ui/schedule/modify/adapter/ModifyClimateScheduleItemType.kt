/*
 * Row kinds; the shown item VMs rebind only when a payload's type matches their own.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

enum class ModifyClimateScheduleItemType {
    HEADER,
    WEEKDAYS,
    DATE_TIME,
    TEMPERATURE,
    TOGGLE,
    BODY_HEADER
}
