/*
 * Claims a privorio through activatePrivorio, using the serial number, PIN and country code from
 * the caller's data, and returns the result as a flow of states. runSuspend is given a loading
 * state to start with, and a thrown error becomes one error of unknown source.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService
import app.valneto.PrivorioSharingState
import app.valneto.ClaimPrivorioUseCase

class ClaimPrivorioUC(
    private val privorioRepository: PrivorioService,
) : ClaimPrivorioUseCase {
    override fun claimPrivorio(data: ClaimPrivorioUseCase.ClaimPrivorioData): Flow<PrivorioSharingState> = runSuspend(
        startWith = ClaimPrivorioState(isLoading = true),
        onError = { throwable ->
            ClaimPrivorioState(listOf(Resource.Error<Nothing>(throwable, DataSource2.Unknown())))
        },
    ) {
        val aggregator = privorioRepository.activatePrivorio(
            serialNumber = data.serialNumber,
            pin = data.pinCode,
            countryCode = data.countryCode
        )
        // Only errors are carried back. A successful claim yields no privorio data.
        ClaimPrivorioState(errors = aggregator.errors)
    }
}
