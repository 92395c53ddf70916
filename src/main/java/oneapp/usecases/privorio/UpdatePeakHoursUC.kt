/*
 * Sends new peak hours for a serial through PrivorioService and returns a flow of
 * UpdatePeakHoursUCState. The loading state is passed as startWith, followed by a state that
 * carries the update's collected sources. When hasSources() is false, an OffPeaksUpdated remote
 * command is saved, so a save only ever follows a finished update call.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioCapability
import app.valneto.PrivorioPeakHoursUseCase
import kotlinx.coroutines.flow.Flow
import app.privorio.model.PrivorioRemoteCommand
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class UpdatePeakHoursUC(
    private val repository: PrivorioService
) : PrivorioPeakHoursUseCase {
    override fun setPeakHours(serialNumber: String, peakHours: Privorio.PeakHours): Flow<PrivorioCapability> {
        return runSuspend(
            startWith = UpdatePeakHoursUCState(isLoading = true),
            onError = ::toFailure
        ) {
            val result = repository.updatePeakHours(serialNumber, peakHours)
            // If the update reports no errors, an OffPeaksUpdated command is recorded for this
            // serial. That command holds only the serial and type, not the peak-hour values.
            if (!result.hasSources()) {
                repository.saveRemoteCommand(
                    PrivorioRemoteCommand(
                        serialNumber = serialNumber,
                        command = PrivorioCommand.OffPeaksUpdated
                    )
                )
            }
            UpdatePeakHoursUCState(errors = result.collectSources())
        }
    }

    /**
     * Maps a thrown error to a state holding one Resource.Error tagged DataSource2.UseCase().
     * isLoading is not set here, so failures land in the same errors list as source errors.
     */
    private fun toFailure(error: Throwable): UpdatePeakHoursUCState {
        return UpdatePeakHoursUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
