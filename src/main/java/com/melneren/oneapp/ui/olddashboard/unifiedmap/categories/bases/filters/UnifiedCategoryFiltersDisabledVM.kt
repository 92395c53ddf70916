/*
 * Fills the generic filters view model with the no-filter types: entry and result stay fixed
 * singletons whatever is passed in, and initialize and reset do nothing.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters

import app.bridevio.FilterState
import app.bridevio.MapFilter
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId

/**
 * Filters view model for categories without filters. `getSearchCategoryId()` is null, so
 * `openFilterBottomSheet` logs analytics but opens no sheet.
 */
class UnifiedCategoryFiltersDisabledVM : UnifiedCategoryFiltersVM<FilterState.NoFilter, MapFilter.DisabledFilter>() {
    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = null

    override var entryData: FilterState.NoFilter = FilterState.NoFilter

    override var resultData: MapFilter.DisabledFilter = MapFilter.DisabledFilter

    override fun createEntryData(resultData: MapFilter.DisabledFilter): FilterState.NoFilter {
        return FilterState.NoFilter
    }

    /**
     * Ignores its argument, so an incoming DisabledFilter update leaves resultData unchanged while
     * onFilterUpdated still reports its active count.
     */
    override fun createResultData(resultData: MapFilter.DisabledFilter): MapFilter.DisabledFilter {
        return MapFilter.DisabledFilter
    }

    override fun initialize() {

    }

    override fun reset() {

    }
}
