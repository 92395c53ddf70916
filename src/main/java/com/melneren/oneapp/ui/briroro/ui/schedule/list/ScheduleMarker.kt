package com.melneren.oneapp.ui.briroro.ui.schedule.list

/**
 * Reloads the schedule list.
 */
interface ScheduleMarker {
    fun refresh()
}
