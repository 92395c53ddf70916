/*
 * State carrying a climate type and an on flag, emitted by DashboardFlowUseCase.
 */
package dashboard.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.climate.ClimateType

interface ClimateUiState : UseCaseState {
    val climateType: ClimateType
    val isClimateOn: Boolean
}
