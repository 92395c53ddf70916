/*
 * Starts RFID card registration on a charger. It reads the charger status for the serial number
 * and, depending on the result, saves a swipe-RFID remote command. The emitted state holds whether
 * a card swipe is awaited and carries the status call's errors, and a thrown error becomes one
 * unknown-source error.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.usecases.privorio.IAddRfidCardUC
import app.privorio.aggregate.PrivorioService
import app.privorio.model.PrivorioRemoteCommand
import app.valneto.FirmwareUpdateAvailability

class AddRfidCardUC(
    private val privorioRepository: PrivorioService,
) : IAddRfidCardUC {
    override fun addRfidCard(serialNumber: String): Flow<FirmwareUpdateAvailability> = runSuspend(
        startWith = AddRfidCardUCState(isLoading = true),
        onError = { throwable ->
            AddRfidCardUCState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Unknown())))
        },
    ) {
        val aggregator = privorioRepository.getChargerStatus(serialNumber)
        // The swipe command is saved only when hasSources() is false. Otherwise the state is
        // returned without any command.
        if(!aggregator.hasSources()) {
            sendRemoteCommand(PrivorioRemoteCommand(serialNumber, PrivorioCommand.SwipeRfidCommand))
        }
        // isWaitingForRfidCardSwipe is true exactly when the status call had no errors.
        AddRfidCardUCState(
            isWaitingForRfidCardSwipe = aggregator.errors.isEmpty(),
            errors = aggregator.errors,
        )
    }
    /**
     * Saves a new command built from the given command's serial number, command and vin.
     */
    private suspend fun sendRemoteCommand(privorioRemoteCommand: PrivorioRemoteCommand) {
        privorioRepository.saveRemoteCommand(PrivorioRemoteCommand(privorioRemoteCommand.serialNumber, privorioRemoteCommand.command, privorioRemoteCommand.vin))
    }
}
