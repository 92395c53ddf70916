/*
 * Immutable VehicleListState carrying only errors and a loading flag; the defaults mean idle with
 * no errors.
 */
package oneapp.usecases.brilelix

import app.usecases.VehicleListState
import oneapp.domain.internal.bases.source.Resource

data class RefreshEvRealtimeStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : VehicleListState
