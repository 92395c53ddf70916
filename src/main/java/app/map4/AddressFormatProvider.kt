package app.map4

import geocoder.GeocoderResult
import geocoder.formatAddressOrCoordinates
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.empty

/**
 * Adds location to AddressProvider; without it formattedAddress is always empty.
 */
interface AddressFormatProvider : AddressProvider {
    override val address: GeocoderResult?
    val location: MapLatLng?

    // Empty when there is no location or the address cannot be formatted for it.
    val formattedAddress: String
        get() = location?.let { address.formatAddressOrCoordinates(it) } ?: String.empty()
}
