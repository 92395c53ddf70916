package com.melneren.oneapp.ui.briroro.ui.schedule.modify

/**
 * The update action of the schedule edit screen.
 */
interface ScheduleModifyCallbacks {
    fun updateSchedule()
}
