/*
 * Use-case contract invoked as a function, returning a Flow of StatusQuery states.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface FlowUseCase : UseCase {
    operator fun invoke(): Flow<StatusQuery>
}
