package app.ui.items

import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.SearchAdapterItem
import app.counter.CountableIdentifiable

/**
 * Wraps a search adapter item as a countable list item
 */
data class UnifiedMapSearchItemWrapper(val item: SearchAdapterItem) : CountableIdentifiable {
	override val id get() = item.itemId()
	/**
	 * Exhaustive when with no else: a new SearchAdapterItem subtype will not compile until given a
	 * count.
	 */
	override val count get() = when (item) {
		is SearchAdapterItem.TypeOne -> 1
		is SearchAdapterItem.TypeTwo -> 2
		is SearchAdapterItem.TypeThree -> 3
	}

	companion object
}
