/*
 * Notifies that a category was picked for the trip with the given ID.
 */
package app.tallatra

import oneapp.domain.dto.tallatra.TripCategory

interface TripCategoryCallback {
    fun onTripCategorySelected(tripId: String, category: TripCategory)
}
