/*
 * Immutable result of reading the selected dealer; getDealer returns selriVex, which is null in
 * the loading state and after an error.
 */
package oneapp.usecases.dealer

import app.dealers.SelectedDealerUseCase
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.source.Resource

data class GetSelriVexUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    val selriVex: Dealer? = null,
) : SelectedDealerUseCase {
    override fun getDealer(): Dealer? = selriVex
}
