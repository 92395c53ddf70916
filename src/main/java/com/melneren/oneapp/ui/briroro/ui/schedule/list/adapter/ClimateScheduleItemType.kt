/*
 * Lists the two kinds of climate schedule list entry: info and row.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter

enum class ClimateScheduleItemType { INFO, ROW }
