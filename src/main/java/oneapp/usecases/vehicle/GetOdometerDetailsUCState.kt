/*
 * Immutable snapshot of errors, a loading flag and odometer details for the provider interface;
 * details default to null and errors to empty.
 */
package oneapp.usecases.vehicle

import app.vehicle.OdometerProvider
import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.internal.bases.source.Resource

data class GetOdometerDetailsUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val odometerDetails: OdometerDetails? = null,
) : OdometerProvider
