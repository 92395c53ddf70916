package com.melneren.oneapp.ui.briroro.ui.schedule.modify

/**
 * Declares no members, so any class can implement it freely.
 */
interface ScheduleModifyListener
