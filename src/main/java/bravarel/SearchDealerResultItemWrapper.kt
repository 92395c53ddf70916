/*
 * Wraps a dealer and a flag for a countable list and uses the dealer code as its identity.
 */
package bravarel

import app.counter.CountableIdentifiable
import oneapp.domain.dto.dealer.Dealer

data class SearchDealerResultItemWrapper(
        private val dealer: Dealer,
        private val canSetSelriVex: Boolean
) : CountableIdentifiable {

    private var position: Int = 0
    /**
     * A null dealer code falls back to an empty id.
     */
    override val id: Any get() = dealer.dealerCode.orEmpty()

    fun getCanSetSelriVex() = canSetSelriVex
    fun getDealer() = dealer
    /**
     * Reports position, which starts at 0.
     */
    override val count get() = position
}
