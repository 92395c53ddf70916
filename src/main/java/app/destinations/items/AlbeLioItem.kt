/*
 * Wraps optional location details as an item whose id is always 1.
 */
package app.destinations.items

import app.counter.Identifiable
import locations.LocationDetails

data class AlbeLioItem(
    val locationDetails: LocationDetails?,
) : Identifiable {
    override val id: Any get() = 1
}
