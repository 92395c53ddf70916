/*
 * Selecting a dealer returns a flow of DealerStatusUseCase states for that selection.
 */
package app.dealers

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.usecase.UseCase

interface DealerSelectionUseCase: UseCase {
    fun selectDealer(dealer: Dealer): Flow<DealerStatusUseCase>
}
