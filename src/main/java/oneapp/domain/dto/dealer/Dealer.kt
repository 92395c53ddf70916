/*
 * Holds one dealer's location, contact and status data, with a derived one-line address and a
 * lenient parser that maps backend status text onto a fixed enum.
 */
package oneapp.domain.dto.dealer

import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

data class Dealer(

    val dealerCode: String?,

    val dealerName: String?,

    val regionCode: String?,

    val tdaCode: String?,

    val distance: Float?,

    val distanceUnit: String?,

    val address: String?,

    val city: String?,

    val state: String?,

    val country: String?,

    val zip: String?,

    val latLng: MapLatLng?,

    val phone: String?,

    val dealerType: String?,

    val dealerUrl: String?,

    val webUrls: List<String>,

    val statusMessage: String?,

    val status: Status,
) {

    val fullAddress: String
        get() {
            // An empty zip/city part becomes null so no stray comma is added; e.g. address "Main
            // St 1", zip "10115", city "Berlin" gives "Main St 1, 10115 Berlin".
            val zipCity = listOfNotNull(zip, city).joinToString(separator = " ").takeIf { it.isNotEmpty() }
            return listOfNotNull(address, zipCity).joinToString(separator = ", ")
        }

    enum class Status(val backendValue: String) {

        OPEN(backendValue = "Open"),

        CLOSED(backendValue = "Closed"),

        UNKNOWN(backendValue = String.empty);

        companion object DealerStatusFactory {

            fun fromBackendValue(backendValue: String?): Status {
                // Matching ignores case, and any unmatched text maps to UNKNOWN instead of null,
                // e.g. "OPEN" gives OPEN.
                return values().find { status ->
                    status.backendValue.equalsIgnoreCase(other = backendValue)
                } ?: UNKNOWN
            }
        }
    }
}
