package categoryfilter

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.tallatra.TripCategory

/**
 * The trip-category filter sheet's view model as its layout sees it: one flag per choice and the
 * pick of a category (null means all trips).
 */
interface CategoryFilterHost {
    val allSelected: ObservableBoolean
    val businessSelected: ObservableBoolean
    val personalSelected: ObservableBoolean
    fun selectCategory(category: TripCategory?)
}
