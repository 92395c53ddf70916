/*
 * Immutable state carrying errors, a loading flag and optional location details through
 * DestinationDetailsItem.
 */
package oneapp.usecases.albelio

import locations.LocationDetails
import fenrivan.DestinationDetailsItem
import oneapp.domain.internal.bases.source.Resource

/**
 * With no arguments, it has no errors, no loading and null location details.
 */
data class SendToCarState(override val errors: List<Resource.Error<*>> = emptyList(),
                          override val isLoading: Boolean = false,
                          override val locationDetails: LocationDetails? = null) : DestinationDetailsItem
