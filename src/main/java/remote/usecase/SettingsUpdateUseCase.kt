/*
 * Takes a ClimateSettings2 value and returns a Flow of the member-less RemoteStatusResult type.
 */
package remote.usecase

import app.climate.settings.ClimateSettings2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SettingsUpdateUseCase : UseCase {
    fun updateSettings(settings: ClimateSettings2): Flow<RemoteStatusResult>
}
