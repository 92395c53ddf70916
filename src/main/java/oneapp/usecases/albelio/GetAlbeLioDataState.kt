/*
 * Immutable state holding errors, a loading flag and optional Locations, which it exposes to
 * DestinationAddress as address.
 */
package oneapp.usecases.albelio

import locations.Locations
import fenrivan.DestinationAddress
import oneapp.domain.internal.bases.source.Resource

data class GetAlbeLioDataState(override val errors: List<Resource.Error<*>> = emptyList(),
                                      override val isLoading: Boolean = false,
                                      val locations: Locations? = null) : DestinationAddress {

    /**
     * Adds no logic: it returns the locations field, which stays null unless one is passed in.
     */
    override val address: Locations?
        get() = locations
}
