/*
 * Sealed hierarchy that builds map search URLs from a fixed query prefix. Its one subtype,
 * GoogleMapsSearch, appends the formatted coordinates.
 */
package app.locale

import java.util.Locale
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.space

sealed class SearchUrlBase {

    protected val baseUrl: String = "https://www.google.com/maps/search/?api=1&query="

    object GoogleMapsSearch : SearchUrlBase() {
        /**
         * Constructs a Google Maps Search URL from map coordinates
         */
        fun buildSearchUrl(targetLocation: MapLatLng): String {
            // The coordinates are formatted with Locale.US rather than the device locale, and
            // every String.space is removed.
            val query = targetLocation.format(Locale.US).replace(String.space, String.empty)
            return "$baseUrl$query"
        }
    }
}
