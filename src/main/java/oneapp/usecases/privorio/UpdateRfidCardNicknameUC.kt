/*
 * Sends an RFID card nickname change through PrivorioService and returns a flow of
 * PrivorioDetailState, starting with a loading state. The result's remote data becomes
 * privorioDetails and its collected sources become errors. toFailure maps a thrown error to a
 * state with one use-case error and no details.
 */
package oneapp.usecases.privorio

import app.valneto.UpdateRfidCardNicknameUseCase
import app.valneto.PrivorioDetailState
import kotlinx.coroutines.flow.Flow
import app.privorio.model.UpdateRfidCardNicknameModel
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class UpdateRfidCardNicknameUC(
    private val privorioRepository: PrivorioService
) : UpdateRfidCardNicknameUseCase {
    override fun updateRfidCardNickname(updateRfidCardNicknameModel: UpdateRfidCardNicknameModel): Flow<PrivorioDetailState> {
        return runSuspend(
            UpdateRfidCardNicknameState(isLoading = true),
            ::toFailure
        ) {
            val result = privorioRepository.updateRfidCardNickname(updateRfidCardNicknameModel)
            // The response is taken as-is and may be null when the remote source has no data.
            // SetDefaultPrivorioUC swaps in an empty list instead.
            UpdateRfidCardNicknameState(
                privorioDetails = result.remoteSource.data,
                errors = result.collectSources()
            )
        }
    }

    /**
     * No privorioDetails value is passed here, so a failure state leaves details at the state's
     * default while errors holds the single use-case error.
     */
    private fun toFailure(error: Throwable): UpdateRfidCardNicknameState {
        return UpdateRfidCardNicknameState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
