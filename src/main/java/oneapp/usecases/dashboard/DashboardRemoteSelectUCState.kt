/*
 * Holds the merged climate card state and exposes it through the ClimateUiState properties under
 * the names that interface expects.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.ClimateUiState
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType

data class DashboardRemoteSelectUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val selectedClimateType: ClimateType = ClimateType.DefaultClimateType.instance,
    val canShowCard: Boolean = false,
) : ClimateUiState {
    /**
     * These getters only forward the stored fields, so isClimateOn is true whenever the card may
     * show.
     */
    override val climateType: ClimateType get() = selectedClimateType
    override val isClimateOn: Boolean get() = canShowCard
}
