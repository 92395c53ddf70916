/*
 * Adapts a nullable selection callback into a non-null function value for places that require one.
 */
package oneapp.app.ui.dashboard

import oneapp.domain.internal.dashboard.DashboardCard

/**
 * Card selection handler functional interface wrapper.
 */
internal class CardSelectionHandler(
    private val handler: ((DashboardCard) -> Unit)?
) : (DashboardCard) -> Unit {

    override fun invoke(card: DashboardCard) {
        onCardSelected(card)
    }

    fun onCardSelected(card: DashboardCard) {
        // Does nothing when no handler was supplied.
        handler?.invoke(card)
    }
}
