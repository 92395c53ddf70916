package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.databinding.ObservableInt

/**
 * Interface for header items in the climate schedule
 */
interface HeaderItem {
    /**
     * Same shape as TitleProvider, but the header row implements only this one.
     */
    val title: ObservableInt
}
