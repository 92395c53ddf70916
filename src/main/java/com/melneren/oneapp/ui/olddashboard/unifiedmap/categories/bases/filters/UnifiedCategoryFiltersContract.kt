/*
 * Contract for a category's filter view model, which is its own FilterCallback: it asks for the
 * filter sheet with the current entry state and itself as callback, then reports updates and
 * whether any filter is active.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters

import app.bridevio.FilterState
import app.bridevio.MapFilter
import app.map.category.UnifiedMapCategoryProvider
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId

interface UnifiedCategoryFiltersContract : FilterCallback, UnifiedMapCategoryProvider {

    abstract fun initialize()
    abstract fun reset()
    sealed class UnifiedCategoryFiltersEvent {
        object NoFiltersSelected : UnifiedCategoryFiltersEvent()
        object FiltersSelected : UnifiedCategoryFiltersEvent()
        data class OpenFilterBottomSheet(
            val entryData: FilterState,
            val callback: FilterCallback,
            val category: UnifiedMapSearchCategoryId
        ) : UnifiedCategoryFiltersEvent()
        data class OnFilterUpdated(val filterData: MapFilter?) : UnifiedCategoryFiltersEvent()
    }
}
