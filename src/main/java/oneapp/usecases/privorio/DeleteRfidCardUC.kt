/*
 * Removes one RFID card from a wallbox through PrivorioService and emits the outcome as
 * DeleteRfidCardUCState values. runSuspend starts with a loading state and maps thrown errors
 * through toErrorState.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService
import app.privorio.model.DeleteRfidCardModel
import app.valneto.DeleteRfidCardUseCase
import app.valneto.PrivorioModelUseCase

class DeleteRfidCardUC(
    private val privorioRepository: PrivorioService
) : DeleteRfidCardUseCase {

    /**
     * Wraps the throwable as one Resource.Error tagged DataSource2.UseCase.
     */
    private fun toErrorState(throwable: Throwable) =
        DeleteRfidCardUCState(
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
        )

    override fun deleteRfidCard(deleteRfidCardModel: DeleteRfidCardModel): Flow<PrivorioModelUseCase> =
        runSuspend(
            startWith = DeleteRfidCardUCState(isLoading = true),
            onError = ::toErrorState
        ) {
            // The card is identified by the serial number together with the card id. The result's
            // remote data becomes privorioDetails and its errors pass through unchanged, so
            // failures reported inside the result arrive as errors, not through toErrorState.
            privorioRepository.removeRfidCard(
                deleteRfidCardModel.serialNumber, deleteRfidCardModel.rfidCardId
            ).let { result ->
                DeleteRfidCardUCState(
                    privorioDetails = result.remoteSource.data,
                    errors = result.errors
                )
            }
        }

}
