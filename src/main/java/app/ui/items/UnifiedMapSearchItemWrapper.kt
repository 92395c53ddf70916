package app.ui.items

import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.AppFeaturesState
import app.counter.CountableIdentifiable

/**
 * Wraps a search adapter item as a countable list item
 */
data class UnifiedMapSearchItemWrapper(val item: AppFeaturesState) : CountableIdentifiable {
	override val id get() = item.id
	/**
	 * Exhaustive when with no else: a new AppFeaturesState subtype will not compile until given a
	 * count.
	 */
	override val count get() = when (item) {
		is AppFeaturesState.UnifiedMapSearchResult -> 1
		is AppFeaturesState.UnifiedMapSearchTitle -> 2
		is AppFeaturesState.UnifiedMapSearchDestinations -> 3
	}

	companion object
}
