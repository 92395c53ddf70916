/*
 * Immutable state holding a list of geocoding results, errors and a loading flag, exposed through
 * AddressListProvider.
 */
package oneapp.usecases.map.geocoder

import app.map4.AddressListProvider
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.source.Resource

data class GetBatchAddressesFromLocationsState(
    val geocoderAddresses: List<GeocoderResult>? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : AddressListProvider {
    /**
     * Null rather than empty when no list is given.
     */
    override val savedAddresses: List<GeocoderResult>?
        get() = geocoderAddresses
}
