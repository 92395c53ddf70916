/*
 * Base view model that combines UIViewModel with the category contract and emits State2 results as
 * single-delivery events.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map

import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.SingleLiveEvent

abstract class UnifiedCategoryVM : UIViewModel(), UnifiedCategoryContract {

    open val categoryEvent = SingleLiveEvent<UnifiedCategoryContract.State2>()
}
