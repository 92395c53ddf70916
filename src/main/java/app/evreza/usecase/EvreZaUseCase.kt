package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaFetchState
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Progress comes in as a Double and the outcome as a EvreZaFetchState, through separate
 * callbacks from activateKey's flow.
 */
interface EvreZaUseCase : UseCase {
    fun onProgress(progress: Double)

    fun onResult(result: EvreZaFetchState)

    /**
     * Starts the digital key flow for the given vehicle.
     *
     * @param vehicleVin The vehicle VIN.
     * @param accountGuid The account GUID.
     * @param token The request token.
     *
     * @return A [Flow] emitting [ProgressState] snapshots.
     */
    fun activateKey(vehicleVin: String, accountGuid: String, token: String): Flow<ProgressState>
}
