/*
 * Starts a firmware update for a serial and target version and reports it as a flow of
 * UpdatePrivorioFirmwareUCState. requestUpdate calls startFirmwareUpdate first. Only when that
 * result has no sources does sendFirmwareCommand save a FirmwareUpdate remote command. The final
 * state carries the start result's sources in both cases.
 */
package oneapp.usecases.privorio

import app.valneto.FirmwareUpdateState
import app.valneto.FirmwareUpdateUseCase
import kotlinx.coroutines.flow.Flow
import app.privorio.model.PrivorioRemoteCommand
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class UpdatePrivorioFirmwareUC(
    private val privorioRepository: PrivorioService
) : FirmwareUpdateUseCase {
    override fun requestUpdate(
        serialNumber: String,
        targetVersionId: String,
        campaignId: String?
    ): Flow<FirmwareUpdateState> {
        return runSuspend(
            UpdatePrivorioFirmwareUCState(isLoading = true),
            ::toFailure
        ) {
            // A null campaignId is sent as an empty string, so startFirmwareUpdate always receives
            // a non-null campaign value.
            val remote = privorioRepository.startFirmwareUpdate(
                serialNumber = serialNumber,
                targetVersionId = targetVersionId,
                campaignId = campaignId.orEmpty()
            )
            // Only a start without errors saves a command; a failed start records nothing extra.
            if (!remote.hasSources()) {
                sendFirmwareCommand(serialNumber)
            }
            UpdatePrivorioFirmwareUCState(
                errors = remote.collectSources()
            )
        }
    }

    private suspend fun sendFirmwareCommand(serialNumber: String) {
        // customTimeout is 10 * 60 * 1000 = 600,000, which is ten minutes if read as milliseconds.
        // It is the only command saved by these use cases that sets a custom timeout.
        privorioRepository.saveRemoteCommand(
            PrivorioRemoteCommand(
                serialNumber = serialNumber,
                command = PrivorioCommand.FirmwareUpdate,
                customTimeout = 10 * 60 * 1000L
            )
        )
    }

    private fun toFailure(error: Throwable): UpdatePrivorioFirmwareUCState {
        return UpdatePrivorioFirmwareUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }

    companion object {
    }
}
