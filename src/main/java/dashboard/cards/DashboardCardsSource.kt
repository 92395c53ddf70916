/*
 * Use-case state that exposes the dashboard's visible cards, hidden cards and card order as
 * separate lists.
 */
package dashboard.cards

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.dashboard.DashboardCard

interface DashboardCardsSource : UseCaseState {

    fun visibleCards(): List<DashboardCard>

    fun hiddenCards(): List<DashboardCard>

    fun cardOrder(): List<DashboardCard>
}
