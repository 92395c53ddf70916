/*
 * Use case that takes a new card order together with the hidden cards in one call and returns a
 * flow of settings states.
 */
package dashboard.cards

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.dashboard.DashboardCard

interface SaveCardLayoutUseCase : UseCase {

    fun saveCardLayout(
        newCardOrder: List<DashboardCard>,
        hiddenCards: List<DashboardCard>
    ): Flow<DashboardSettingsBase>

}
