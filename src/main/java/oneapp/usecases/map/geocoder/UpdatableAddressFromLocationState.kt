/*
 * Immutable state for one address lookup that also records the location it was requested for, so a
 * consumer can match each result to its position.
 */
package oneapp.usecases.map.geocoder

import app.map4.AddressFormatProvider
import geocoder.GeocoderResult
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource

data class UpdatableAddressFromLocationState(
    val geocoderResult: GeocoderResult? = null,
    val requestedLocation: MapLatLng? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : AddressFormatProvider {
    override val address: GeocoderResult?
        get() = geocoderResult

    /**
     * Null unless a requestedLocation is passed in.
     */
    override val location: MapLatLng?
        get() = requestedLocation
}
