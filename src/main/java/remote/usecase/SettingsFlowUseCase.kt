/*
 * Invoking yields a Flow of SettingsState values for collectors.
 */
package remote.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SettingsFlowUseCase : UseCase {
    operator fun invoke(): Flow<SettingsState>
}
