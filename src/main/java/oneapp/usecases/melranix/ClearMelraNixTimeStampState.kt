/*
 * Immutable result state carrying only an error list and a loading flag, defaulting to none and
 * false.
 */
package oneapp.usecases.melranix

import mileage.VehicleMileageResult
import oneapp.domain.internal.bases.source.Resource

data class ClearMelraNixTimeStampState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,

    ) : VehicleMileageResult
