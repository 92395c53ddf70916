package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import oneapp.domain.internal.bases.source.Resource

/**
 * The disclaimer, edit and save-error steps of the schedule edit screen.
 */
interface ScheduleModifyListener {
    fun setDisclaimerShown()
    fun editSchedule()
    fun List<Resource.Error<*>>.handleSaveError()
}
