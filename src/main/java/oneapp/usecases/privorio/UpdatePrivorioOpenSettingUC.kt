/*
 * Updates a Privorio's open settings through PrivorioService and, depending on the update result,
 * also stores an Open remote command for the same serial number. runSuspend receives a loading
 * state, the update block, and failureResult, which wraps a thrown error as a single use-case
 * error.
 */
package oneapp.usecases.privorio

import app.privorio.aggregate.PrivorioService
import kotlinx.coroutines.flow.Flow
import app.privorio.model.UpdatePrivorioOpenSettingModel
import app.privorio.model.PrivorioRemoteCommand
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.UpdatePrivorioOpenSettingUseCase
import app.valneto.PrivorioSettingsState

class UpdatePrivorioOpenSettingUC(
    private val privorioRepository: PrivorioService
) : UpdatePrivorioOpenSettingUseCase {
    override fun updateOpenSetting(updatePrivorioOpenSettingModel: UpdatePrivorioOpenSettingModel): Flow<PrivorioSettingsState> = runSuspend(
        UpdatePrivorioOpenSettingState(isLoading = true),
        ::failureResult,
    ) {
        val result = privorioRepository.updateOpenSettings(updatePrivorioOpenSettingModel)
        // The Open command is saved only when hasSources() is true on the update result, and it is
        // built from the model's serial number without a vin argument.
        if (result.hasSources()) sendPrivorioCommand(PrivorioRemoteCommand(updatePrivorioOpenSettingModel.serialNumber, PrivorioCommand.Open))
        UpdatePrivorioOpenSettingState(errors = result.collectSources())
    }

    // send the command to repository
    private suspend fun sendPrivorioCommand(privorioRemoteCommand: PrivorioRemoteCommand) {
        // Saves a fresh command carrying the same serial number, command and vin.
        privorioRepository.saveRemoteCommand(PrivorioRemoteCommand(privorioRemoteCommand.serialNumber, privorioRemoteCommand.command, privorioRemoteCommand.vin))
    }

    private fun failureResult(throwable: Throwable): UpdatePrivorioOpenSettingState {
        return UpdatePrivorioOpenSettingState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))
    }
}
