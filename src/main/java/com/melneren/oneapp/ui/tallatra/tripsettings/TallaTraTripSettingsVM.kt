package com.melneren.oneapp.ui.tallatra.tripsettings

import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.UIViewModel
import app.tallatra.TallaTraViewModelContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.tallatra.TripCategory

class TallaTraTripSettingsVM : UIViewModel(), TallaTraViewModelContract {
    /**
     * Each flag is true when its category is not the current one; see updateCheckedStates.
     */
    private val personalChecked = ObservableBoolean(false)
    private val businessChecked = ObservableBoolean(false)

    private val mutableCategory = MutableStateFlow<TripCategory?>(null)
    private val category: StateFlow<TripCategory?> = mutableCategory

    override fun getTripCategoriesVisible(): ObservableBoolean {
        return businessChecked
    }

    override fun getTripListEmpty(): ObservableBoolean {
        return personalChecked
    }

    /**
     * Example: BUSINESS gives businessChecked false and personalChecked true. Null removes
     * nothing, so both flags are true.
     */
    private fun updateCheckedStates(category: TripCategory?) {
        val categories = TripCategory.values().toSet() - category
        getTripCategoriesVisible().set(TripCategory.BUSINESS in categories)
        getTripListEmpty().set(TripCategory.PERSONAL in categories)
    }

    /**
     * The state flow drops a value equal to the current one, so picking the same category again
     * emits nothing.
     */
    override fun selectTripCategory(category: TripCategory) {
        mutableCategory.value = category
    }

    fun getCategoryFlow() = category

    fun setInitialCategory(category: TripCategory?) {
        updateCheckedStates(category)
    }
}
