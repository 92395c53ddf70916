/*
 * Use-case contract whose invoke streams flag-check states as a flow.
 */
package app.usecase4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface FlowUseCase : UseCase {
    operator fun invoke(): Flow<FlagCheckUseCase>
}
