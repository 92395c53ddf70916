package app.dealers

import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Emitted by DealerUseCase.invoke. Exposes loading state, emptiness and the dealer list.
 */
interface DealerListUseCase: UseCaseState {

    fun isEmpty(): Boolean
    fun isLoading(): Boolean
    fun getDealers(): List<Dealer>
}
