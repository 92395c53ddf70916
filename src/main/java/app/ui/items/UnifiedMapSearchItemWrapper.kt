package app.ui.items

import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.SearchAdapterItem
import app.counter.CountableIdentifiable

/**
 * Wraps a search adapter item as a countable list item
 */
data class UnifiedMapSearchItemWrapper(val item: SearchAdapterItem) : CountableIdentifiable {
	override fun id() = item.itemId()
	/**
	 * Exhaustive when with no else: a new SearchAdapterItem subtype will not compile until given a
	 * count.
	 */
	override fun count() = when (item) {
		is SearchAdapterItem.TypeOne -> 1
		is SearchAdapterItem.TypeTwo -> 2
		is SearchAdapterItem.TypeThree -> 3
	}

	companion object
}
