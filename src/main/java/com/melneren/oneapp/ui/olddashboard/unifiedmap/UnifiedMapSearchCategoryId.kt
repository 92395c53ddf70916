package com.melneren.oneapp.ui.olddashboard.unifiedmap

/**
 * The POI category a map search is limited to. The id is what the search fragment keeps in its
 * arguments (as a Long), and it follows the ids of UnifiedMapFiltersResultType.
 */
enum class UnifiedMapSearchCategoryId(val id: Long) {
    CHARGING_STATIONS(1),
    HYDROGEN_STATIONS(2);

    companion object {
        /**
         * A missing or unknown id gives null: the search is then not limited to a category.
         */
        fun fromId(id: Long?): UnifiedMapSearchCategoryId? = entries.find { it.id == id }
    }
}
