/*
 * Holds the filter sheet's selection as three mutually exclusive flags for the layout, plus a
 * state flow that the fragment collects. setCategory syncs the flags and publishes a state without
 * asking for dismissal, while selectCategory, reached through CategoryFilterHost, does the same
 * but asks the sheet to close.
 */
package com.melneren.oneapp.ui.tallatra.filter

import androidx.databinding.ObservableBoolean
import categoryfilter.CategoryFilterHost
import categoryfilter.CategoryState
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.tallatra.TripCategory

public class TallaTraFilterVM : UIViewModel(), CategoryFilterHost {

    private val _categoryState: MutableStateFlow<CategoryState?> = MutableStateFlow(null)
    public val categoryState: StateFlow<CategoryState?> = _categoryState

    override val allSelected: ObservableBoolean = ObservableBoolean()
    override val businessSelected: ObservableBoolean = ObservableBoolean()
    override val personalSelected: ObservableBoolean = ObservableBoolean()

    fun setCategory(category: TripCategory?) {
        updateCategory(category)
    }

    override fun selectCategory(category: TripCategory?) {
        updateCategory(category, true)
    }

    /**
     * Example: null sets only allSelected and BUSINESS sets only businessSelected, while any other
     * category clears all three. The flow is written last, so its collectors only see the new
     * state after the flags already match it.
     */
    private fun updateCategory(category: TripCategory?, dismiss: Boolean = false) {
        allSelected.set(category == null)
        businessSelected.set(category == TripCategory.BUSINESS)
        personalSelected.set(category == TripCategory.PERSONAL)
        _categoryState.value = CategoryState(category, dismiss)
    }

}
