/*
 * Takes an UpdatePrivorioSettingsModel and emits ChargingPowerUseCase states, whose charging power
 * is nullable.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import app.privorio.model.UpdatePrivorioSettingsModel

interface SavePrivorioSettingsUseCase : UseCase {
    fun saveSettings(privorioSettings: UpdatePrivorioSettingsModel): Flow<ChargingPowerUseCase>
}
