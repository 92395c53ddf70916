/*
 * Wraps a schedule item so that its identity is the item's type enum and its count is that enum's
 * ordinal.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import app.counter.CountableIdentifiable

data class ModifyClimateScheduleItemWrapper(
    val item: ModifyClimateScheduleItem
) : CountableIdentifiable {

    override val id: Any get() = item.type
    override val count: Int = item.type.ordinal
}
