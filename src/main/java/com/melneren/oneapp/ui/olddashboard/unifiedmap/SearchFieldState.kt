package com.melneren.oneapp.ui.olddashboard.unifiedmap

import app.chips.ChipModel

/**
 * What the map's search field shows. The field re-applies all five values on each state, so a
 * state carries the current value of each, not only the changed one.
 */
data class SearchFieldState(
    val text: String?,
    val shouldHideKeyboard: Boolean,
    val categories: List<ChipModel>?,
    val loading: Boolean?,
    val selectedCategory: ChipModel?,
)
