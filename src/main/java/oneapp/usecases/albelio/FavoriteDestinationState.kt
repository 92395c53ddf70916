/*
 * Immutable state carrying a list of Resource errors, a loading flag, an optional id and optional
 * location details, all exposed through DestinationSelection.
 */
package oneapp.usecases.albelio

import locations.LocationDetails
import fenrivan.DestinationSelection
import oneapp.domain.internal.bases.source.Resource

/**
 * Every value has a default, so an empty constructor call gives a non-loading state with no
 * errors, id or location details.
 */
data class FavoriteDestinationState(override val errors: List<Resource.Error<*>> = emptyList(),
                              override val isLoading: Boolean = false,
                              override val id: String? = null,
                              override val locationDetails: LocationDetails? = null) : DestinationSelection
