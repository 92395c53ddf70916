/*
 * Invoking yields a Flow of RemoteStatusState values for collectors.
 */
package remote.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ClimateSettingsUseCase : UseCase {
    operator fun invoke(): Flow<RemoteStatusState>
}
