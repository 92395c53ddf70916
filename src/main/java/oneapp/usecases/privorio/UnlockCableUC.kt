package oneapp.usecases.privorio

import app.valneto.SerialPrivorioSettingsUseCase
import app.valneto.PrivorioSettingsHolder
import kotlinx.coroutines.flow.Flow
import app.privorio.model.PrivorioRemoteCommand
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class UnlockCableUC(
    private val privorioRepository: PrivorioService
) : SerialPrivorioSettingsUseCase {
    override fun observeSettingsBySerial(serialNumber: String): Flow<PrivorioSettingsHolder> {
        return runSuspend(
            UnlockCableUCState(isLoading = true),
            ::toFailure
        ) {
            // The call made here is resetPrivorio, although the saved command is UnlockCable.
            val result = privorioRepository.resetPrivorio(serialNumber)
            // Only a result without errors saves an UnlockCable command for the same serial. The
            // returned state reflects the result's sources, not the outcome of the save.
            if (!result.hasSources()) {
                privorioRepository.saveRemoteCommand(
                    PrivorioRemoteCommand(
                        serialNumber = serialNumber,
                        command = PrivorioCommand.UnlockCable
                    )
                )
            }
            UnlockCableUCState(
                errors = result.collectSources()
            )
        }
    }

    /**
     * A thrown error becomes one Error resource with a UseCase source.
     */
    private fun toFailure(error: Throwable): UnlockCableUCState {
        return UnlockCableUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
