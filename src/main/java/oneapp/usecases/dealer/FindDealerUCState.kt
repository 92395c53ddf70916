/*
 * Immutable state of a dealer lookup that exposes its errors, loading flag and dealer list through
 * DealerListUseCase.
 */
package oneapp.usecases.dealer

import app.dealers.DealerListUseCase
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.source.Resource

data class FindDealerUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    val dealerList: List<Dealer>? = null,
    val withUserLocation: Boolean = false,
    val isDealer: Boolean = false,
) : DealerListUseCase {
    /**
     * Returns the withUserLocation flag; the dealer list itself is not inspected.
     */
    override fun isEmpty(): Boolean = withUserLocation

    override val dealers: List<Dealer>?
        get() = dealerList
}
