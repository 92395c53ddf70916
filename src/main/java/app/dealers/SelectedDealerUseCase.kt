/*
 * State carrying the chosen dealer, where getDealer may return null.
 */
package app.dealers

import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SelectedDealerUseCase: UseCaseState {
    fun getDealer(): Dealer?
}
