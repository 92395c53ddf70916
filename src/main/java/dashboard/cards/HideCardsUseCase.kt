/*
 * Use case that takes the cards to hide and returns a flow of visibility states.
 */
package dashboard.cards

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.dashboard.DashboardCard

interface HideCardsUseCase : UseCase {

    fun hideCards(cards: List<DashboardCard>): Flow<DashboardCardVisibility>

}
