/*
 * Invoking yields a Flow of ClimateUiState values for collectors.
 */
package dashboard.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface DashboardFlowUseCase : UseCase {
    operator fun invoke(): Flow<ClimateUiState>
}
