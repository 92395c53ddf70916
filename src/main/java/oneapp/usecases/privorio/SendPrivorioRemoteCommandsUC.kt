package oneapp.usecases.privorio

import app.usecases.ChargingStateUseCase
import states.WallboxState
import app.valneto.PrivorioCommandUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.model.PrivorioRemoteCommand
import app.privorio.aggregate.PrivorioService

class SendPrivorioRemoteCommandsUC(
    private val privorioRepository: PrivorioService,
    private val evChargeNowUC: ChargingStateUseCase
) : PrivorioCommandUseCase2 {

    override fun sendCommand(privorioRemoteCommand: PrivorioRemoteCommand): Flow<WallboxState> = runFlow(
        startWith = SendPrivorioRemoteCommandsState(true),
        onError = ::errorResult,
        {
            when {
                // Branches are checked in order, so a command flagged both primary and secondary
                // takes the charge-now path. flatMapLatest cancels any save still running when the
                // charge-now flow emits again, and each emission's errors decide whether to save.
                privorioRemoteCommand.isPrimaryCommand -> evChargeNowUC.invoke().loadingFlow()
                    .flatMapLatest {
                        saveIfSuccess(privorioRemoteCommand) { it.errors }
                    }
                // Only the serial number is passed here; collectSources reduces the repository
                // result to the error list that saveIfSuccess tests.
                privorioRemoteCommand.isSecondaryCommand ->
                    saveIfSuccess(privorioRemoteCommand) {
                        privorioRepository.overrideRandomDelay(privorioRemoteCommand.serialNumber)
                            .collectSources()
                    }
                else -> saveIfSuccess(privorioRemoteCommand) {
                    privorioRepository.sendRemoteChargingCommand(
                        privorioRemoteCommand
                    ).collectSources()
                }
            }
        }
    )

    /**
     * Any thrown exception becomes a state holding exactly one error, tagged with a
     * DataSource2.Failure source.
     */
    private fun errorResult(throwable: Throwable) =
        SendPrivorioRemoteCommandsState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Failure())))

    // Stores the command only when the action reported no errors.
    private fun saveIfSuccess(
        privorioRemoteCommand: PrivorioRemoteCommand,
        action: suspend () -> List<Resource.Error<*>>
    ): Flow<SendPrivorioRemoteCommandsState> = flow {
        // Running the action inside flow defers the call until collection.
        val result = action()
        if (result.isEmpty()) {
            // The saved command is rebuilt from just serial number, command and VIN.
            privorioRepository.saveRemoteCommand(
                PrivorioRemoteCommand(
                    serialNumber = privorioRemoteCommand.serialNumber,
                    command = privorioRemoteCommand.command,
                    vin = privorioRemoteCommand.vin
                )
            )
        }
        // Emitted whether or not the save ran; an empty error list marks success.
        emit(SendPrivorioRemoteCommandsState(errors = result))
    }
}
