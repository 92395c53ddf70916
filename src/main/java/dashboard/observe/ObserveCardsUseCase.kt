/*
 * Use case whose invocation yields a flow of hidden-card providers.
 */
package dashboard.observe

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ObserveCardsUseCase : UseCase {

    operator fun invoke(): Flow<HiddenCardsProvider>

}
