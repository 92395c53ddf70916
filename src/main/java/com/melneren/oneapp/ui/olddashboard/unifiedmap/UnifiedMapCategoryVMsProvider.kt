/*
 * Resolves the three view models (map category, details and filters) for whichever POI category is
 * selected, keeping them in read-only properties that callers pick up after each change.
 * setCategory stores the category and then resolves all three in turn. Each view model is fetched
 * through Koin from the fragment, qualified by a key that the category config supplies. When there
 * is no category or no key, the matching view model already attached to the map is used if POI
 * clicks are enabled, and otherwise the property is null. The init block runs this once with null,
 * so the properties start in that fallback state.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap

import androidx.fragment.app.Fragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersDisabledVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.details.MapPoiDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.map.MapPoiVM
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named

class UnifiedMapCategoryVMsProvider(
    private val config: UnifiedMapConfig,
    private val attachedViewModels: List<UIViewModel>,
    private val componentCallbacks: Fragment
) {
    var categoryVM: UnifiedCategoryVM? = null
        private set
    var detailsVM: UnifiedCategoryDetailsVM? = null
        private set
    var filtersVM: UnifiedCategoryFiltersVM<*, *>? = null
        private set

    // Without a category key, the view models already attached to the map are reused when POI clicks are enabled.
    private fun provideCategoryVM() = category?.categoryVmKey()?.let {
        // Koin's getViewModel on the fragment ties the instance to that fragment, so asking again
        // with the same key there gives back the same view model.
        componentCallbacks.getViewModel<UnifiedCategoryVM>(named(it))
    } ?: if (config.mapPoiClicksEnabled) {
        // find takes the first match, and as? gives null instead of throwing if that match is not
        // a UnifiedCategoryVM.
        attachedViewModels.find { it is MapPoiVM } as? UnifiedCategoryVM
    } else { null }

    private fun provideDetailsVM() = category?.detailsVmKey()?.let {
        componentCallbacks.getViewModel<UnifiedCategoryDetailsVM>(named(it))
    } ?: if (config.mapPoiClicksEnabled) {
        attachedViewModels.find { it is MapPoiDetailsVM } as? UnifiedCategoryDetailsVM
    } else { null }

    private fun provideFiltersVM() = category?.filtersVmKey()?.let {
        componentCallbacks.getViewModel<UnifiedCategoryFiltersVM<*, *>>(named(it))
    } ?: if (config.mapPoiClicksEnabled) {
        // The filters fallback is the disabled-filters view model, not a working filter set.
        attachedViewModels.find { it is UnifiedCategoryFiltersDisabledVM } as? UnifiedCategoryFiltersVM<*, *>
    } else { null }

    /**
     * Declared before the init block, so this initializer runs before setCategory(null).
     */
    private var category: PoiCategoryConfig? = null

    init {
        setCategory(null)
    }

    /**
     * Each view model falls back on its own: a category whose detailsVmKey() is null but whose
     * categoryVmKey() is set gets its categoryVM from Koin and, with POI clicks enabled, the
     * attached MapPoiDetailsVM as detailsVM.
     */
    fun setCategory(category: PoiCategoryConfig?) {
        this.category = category
        categoryVM = provideCategoryVM()
        detailsVM = provideDetailsVM()
        filtersVM = provideFiltersVM()
    }
}
