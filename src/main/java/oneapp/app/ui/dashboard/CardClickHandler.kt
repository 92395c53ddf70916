/*
 * Adapts a nullable card callback into a non-null function value that callers can always invoke.
 */
package oneapp.app.ui.dashboard

import oneapp.domain.internal.dashboard.DashboardCard

/**
 * Card click handler functional interface wrapper.
 */
internal class CardClickHandler(
    private val handler: ((DashboardCard) -> Unit)?
) : (DashboardCard) -> Unit {

    override fun invoke(card: DashboardCard) {
        onCardClick(card)
    }

    fun onCardClick(card: DashboardCard) {
        // With no handler, the click is silently ignored.
        handler?.invoke(card)
    }
}
