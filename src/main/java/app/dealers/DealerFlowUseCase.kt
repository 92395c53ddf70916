/*
 * Declares a use case whose invoke returns a flow of SelectedDealerUseCase states.
 */
package app.dealers

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface DealerFlowUseCase: UseCase {
    operator fun invoke(): Flow<SelectedDealerUseCase>
}
