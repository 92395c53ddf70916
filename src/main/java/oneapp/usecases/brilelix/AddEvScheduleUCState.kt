/*
 * Holds a loading flag and an error list, both empty or false by default, as a
 * ChargingStateResult.
 */
package oneapp.usecases.brilelix

import oneapp.domain.internal.bases.source.Resource
import app.usecases.ChargingStateResult

data class AddEvScheduleUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false
) : ChargingStateResult
