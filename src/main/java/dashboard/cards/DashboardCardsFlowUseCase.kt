/*
 * Use case whose invocation yields a flow of dashboard card sources.
 */
package dashboard.cards

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface DashboardCardsFlowUseCase : UseCase {

    operator fun invoke(): Flow<DashboardCardsSource>

}
