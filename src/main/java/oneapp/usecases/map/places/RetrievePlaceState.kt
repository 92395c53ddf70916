/*
 * Holds one emission of a place lookup: errors, a loading flag, and the geocoder result, which is
 * null when nothing was fetched.
 */
package oneapp.usecases.map.places

import app.search4.ResultProvider
import geocoder.GeocoderResult
import oneapp.domain.internal.bases.source.Resource

data class RetrievePlaceState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val result: GeocoderResult? = null,
) : ResultProvider
