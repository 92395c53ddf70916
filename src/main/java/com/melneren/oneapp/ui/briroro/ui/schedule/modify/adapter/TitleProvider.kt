package com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter

import androidx.databinding.ObservableInt

/**
 * Interface for items that have a title
 */
interface TitleProvider {
    /**
     * Int title read by data binding; 0 until set.
     */
    val title: ObservableInt
}
