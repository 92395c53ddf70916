package com.melneren.oneapp.ui.briroro.ui.schedule.list

/**
 * This marker interface has no members.
 */
interface ScheduleMarker
