/*
 * Use case that takes cards in their new order and returns a flow of refreshable states.
 */
package dashboard.cards

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.dashboard.DashboardCard

interface ReorderCardsUseCase : UseCase {

    fun reorderCards(cards: List<DashboardCard>): Flow<DashboardRefreshable>

}
