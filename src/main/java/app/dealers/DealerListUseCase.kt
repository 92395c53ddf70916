package app.dealers

import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Emitted by DealerUseCase.invoke. Exposes the dealer list (null when none was loaded) and
 * isEmpty, which the map reads as "with user location"; loading comes from UseCaseState.
 */
interface DealerListUseCase: UseCaseState {

    fun isEmpty(): Boolean
    val dealers: List<Dealer>?
}
