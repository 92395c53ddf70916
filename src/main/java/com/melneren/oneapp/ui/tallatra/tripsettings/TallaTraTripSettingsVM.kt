/*
 * Holds the trip category sheet's state: two ObservableBoolean flags for the layout, and a state
 * flow of the picked category that the fragment collects. setInitialCategory sets the flags from
 * the incoming category, and selectTripCategory pushes a pick into the flow.
 */
package com.melneren.oneapp.ui.tallatra.tripsettings

import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.UIViewModel
import app.tallatra.TallaTraViewModelContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.tallatra.TripCategory

class TallaTraTripSettingsVM : UIViewModel(), TallaTraViewModelContract {
    private val personalChecked = ObservableBoolean(false)
    private val businessChecked = ObservableBoolean(false)

    private val mutableCategory = MutableStateFlow<TripCategory?>(null)
    private val category: StateFlow<TripCategory?> = mutableCategory

    override val tripCategoriesVisible: ObservableBoolean get() {
        return businessChecked
    }

    override val tripListEmpty: ObservableBoolean get() {
        return personalChecked
    }

    private fun updateCheckedStates(category: TripCategory?) {
        // Removes the given category from all values. With BUSINESS passed, tripCategoriesVisible
        // becomes false and tripListEmpty becomes true. With null, nothing is removed and both
        // flags become true.
        val categories = TripCategory.values().toSet() - category
        tripCategoriesVisible.set(TripCategory.BUSINESS in categories)
        tripListEmpty.set(TripCategory.PERSONAL in categories)
    }

    override fun selectTripCategory(category: TripCategory) {
        mutableCategory.value = category
    }

    fun getCategoryFlow() = category

    fun setInitialCategory(category: TripCategory?) {
        updateCheckedStates(category)
    }
}
