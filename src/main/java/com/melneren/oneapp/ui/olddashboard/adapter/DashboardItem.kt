/*
 * Wraps a DashboardCard as a list item whose id is the card itself and whose count is its ordinal.
 */
package com.melneren.oneapp.ui.olddashboard.adapter

import app.counter.CountableIdentifiable
import oneapp.domain.internal.dashboard.DashboardCard

open class DashboardItem(private val type: DashboardCard) : CountableIdentifiable {
    private val ordinal = type.ordinal

    fun getType(): DashboardCard = type

    override val count: Int
        get() = ordinal

    override val id: Any
        get() = type
}
