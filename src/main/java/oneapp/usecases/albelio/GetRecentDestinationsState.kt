/*
 * Immutable state holding errors, a loading flag and a list of recent LocationDetails, which it
 * exposes to DestinationList as destinations.
 */
package oneapp.usecases.albelio

import locations.LocationDetails
import fenrivan.DestinationList
import oneapp.domain.internal.bases.source.Resource

data class GetRecentDestinationsState(override val errors: List<Resource.Error<*>> = emptyList(),
                                      override val isLoading: Boolean = false,
                                      val recents: List<LocationDetails> = emptyList()) : DestinationList {

    /**
     * The type is nullable, but this returns the non-null recents, which defaults to an empty
     * list.
     */
    override val destinations: List<LocationDetails>?
        get() = recents
}
