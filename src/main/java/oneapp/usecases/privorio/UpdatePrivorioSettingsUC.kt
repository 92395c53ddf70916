/*
 * Saves Privorio settings, then maps later emissions of the settings observation into states.
 * runFlow receives a loading state, a block that returns the mapped observation flow, and
 * failureResult for thrown errors.
 */
package oneapp.usecases.privorio

import app.privorio.aggregate.PrivorioService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import app.privorio.model.UpdatePrivorioSettingsModel
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.ChargingPowerUseCase
import app.valneto.SavePrivorioSettingsUseCase

internal class UpdatePrivorioSettingsUC(
    private val privorioRepository: PrivorioService
) : SavePrivorioSettingsUseCase {
    override fun saveSettings(
        privorioSettings: UpdatePrivorioSettingsModel
    ): Flow<ChargingPowerUseCase> = runFlow(
        UpdatePrivorioSettingsState(isLoading = true),
        ::failureResult,
    ) {
        // The update runs once before observing begins, so its errors repeat in every mapped
        // state. drop(1) skips the first observed emission.
        val updateResult = privorioRepository.updateSettings(privorioSettings)
        // Each emission after drop(1) becomes one state. Its errors are the update result's errors
        // followed by that emission's errors.
        privorioRepository.observeUpdateSettings().drop(1).map {
            // chargingPower echoes the requested value rather than anything read from the
            // emission.
            UpdatePrivorioSettingsState(
                chargingPower = privorioSettings.chargingPower,
                errors = updateResult.collectSources() + it.collectSources()
            )
        }
    }

    private fun failureResult(throwable: Throwable): UpdatePrivorioSettingsState {
        return UpdatePrivorioSettingsState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))
    }
}
