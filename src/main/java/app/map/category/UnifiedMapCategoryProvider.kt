/*
 * Lets an item report which map search category it maps to, or null when it has none.
 */
package app.map.category

import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId

interface UnifiedMapCategoryProvider {

    fun getSearchCategoryId(): UnifiedMapSearchCategoryId?
}
