package com.melneren.oneapp.ui.privorio

import app.counter.CountableIdentifiable
import oneapp.domain.dto.privorio.Privorio

/**
 * Wraps a Privorio so it can be counted; count is always 1, so each charger counts as one
 * entry.
 */
data class PrivorioWrapper(val item: Privorio) : CountableIdentifiable {

    private val viewType = 1

    override val id: Any get() = item.serialNumber

    override val count: Int get() = viewType

    companion object
}
