/*
 * The view model surface exposed to data binding: two observable trip-list flags and a way to
 * select a trip category.
 */
package app.tallatra

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.tallatra.TripCategory

interface TallaTraViewModelContract {

    val tripListEmpty: ObservableBoolean
    val tripCategoriesVisible: ObservableBoolean

    fun selectTripCategory(category: TripCategory)
}
