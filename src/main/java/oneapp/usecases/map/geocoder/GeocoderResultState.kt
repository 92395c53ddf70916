/*
 * Immutable snapshot of one geocoding lookup: an optional result, its errors and a loading flag.
 */
package oneapp.usecases.map.geocoder

import app.map4.AddressProvider
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.source.Resource

data class GeocoderResultState(
    val geocoderResult: GeocoderResult? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) :  AddressProvider {

    /**
     * Returns geocoderResult, so it is null unless one is passed in.
     */
    override val address: GeocoderResult?
        get() = geocoderResult
}
