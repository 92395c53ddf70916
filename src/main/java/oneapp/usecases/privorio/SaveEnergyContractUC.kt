/*
 * Saves an energy contract through PrivorioService as a Flow of use-case states, then
 * conditionally records an EnergyContractUpdate remote command through the same service. The save
 * runs first and the command second, and the final state carries the save result's errors.
 */
package oneapp.usecases.privorio

import app.privorio.aggregate.PrivorioService
import kotlinx.coroutines.flow.Flow
import app.privorio.model.PrivorioRemoteCommand
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.UpdateEnergyContractUseCase
import app.valneto.PrivorioNoopUseCase

internal class SaveEnergyContractUC(
    private val privorioRepository: PrivorioService,
) : UpdateEnergyContractUseCase {

    /**
     * The first runSuspend argument is a loading state, and the second maps any thrown error to an
     * error state.
     */
    override fun updateEnergyContract(
        serialNumber: String,
        countryIso: String,
        energyContract: Privorio.EnergyContract,
    ): Flow<PrivorioNoopUseCase> = runSuspend(
        SaveEnergyContractUCState(isLoading = true),
        { error -> toErrorState(error) },
    ) {
        val result = privorioRepository.saveEnergyContract(
            serialNumber = serialNumber,
            countryIso = countryIso,
            energyContract = energyContract,
        )
        // The privorio is sent an EnergyContractUpdate command only when the save result has no
        // errors; otherwise the state is returned without any command.
        if (!result.hasSources()) {
            PrivorioRemoteCommand(
                serialNumber = serialNumber,
                command = PrivorioCommand.EnergyContractUpdate,
            ).sendRemoteCommand()
        }
        // The errors come from the save result whether or not the command was sent.
        SaveEnergyContractUCState(
            errors = result.errors,
        )
    }

    /**
     * Wraps the throwable in a single Resource.Error tagged with DataSource2.UseCase.
     */
    private fun toErrorState(error: Throwable) = SaveEnergyContractUCState(
        errors = listOf(
            Resource.Error<Nothing>(type = DataSource2.UseCase(), throwable = error),
        ),
    )

    /**
     * Builds a new command from this receiver's serial number and command and hands it to
     * saveRemoteCommand.
     */
    private suspend fun PrivorioRemoteCommand.sendRemoteCommand() {
        privorioRepository.saveRemoteCommand(
            PrivorioRemoteCommand(
                serialNumber = this.serialNumber,
                command = this.command,
            ),
        )
    }
}
