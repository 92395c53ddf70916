/*
 * Immutable state for a last-known-location request: collected errors, a loading flag and a
 * nullable map coordinate, all defaulting to empty.
 */
package oneapp.usecases.location

import location.LocationState2
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource

data class GetLastKnownUserLocationState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val location: MapLatLng? = null
) : LocationState2
