/*
 * Use case whose invocation yields a flow of settings use case states.
 */
package app.usecase5

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface FallbackUseCase : UseCase {
    operator fun invoke(): Flow<SettingsUseCase>
}
