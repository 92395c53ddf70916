package com.melneren.oneapp.ui.briroro.ui.schedule.modify

/**
 * The update and delete actions of the schedule edit screen.
 */
interface ScheduleModifyCallbacks {
    fun updateSchedule()
    fun onDeleteClick()
}
