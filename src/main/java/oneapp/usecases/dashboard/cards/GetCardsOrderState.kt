/*
 * Immutable state for the dashboard card order, hidden cards and visible cards, plus loading and
 * error flags.
 */
package oneapp.usecases.dashboard.cards

import dashboard.cards.DashboardCardsSource
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dashboard.DashboardCard

data class GetCardsOrderState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val cardsOrder: List<DashboardCard> = emptyList(),
        val hiddenCards: List<DashboardCard> = emptyList(),
        val currentVisibleCards: List<DashboardCard> = emptyList()
) : DashboardCardsSource {
    /**
     * Returns the stored currentVisibleCards as is; nothing here derives it from cardsOrder or
     * hiddenCards, so callers must fill it.
     */
    override fun visibleCards(): List<DashboardCard> = currentVisibleCards

    override fun hiddenCards(): List<DashboardCard> = hiddenCards

    override fun cardOrder(): List<DashboardCard> = cardsOrder
}
