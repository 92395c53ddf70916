/*
 * Sets the default through PrivorioService.setDefaultPrivorio for one serial and exposes the
 * outcome as a flow of states. runFlow is given the loading state, the block that builds the
 * result flow, and toFailure to map a thrown error into a state.
 */
package oneapp.usecases.privorio

import app.valneto.SerialPrivorioUseCase
import app.valneto.PrivorioListUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class SetDefaultPrivorioUC(
    private val privorioRepository: PrivorioService
) : SerialPrivorioUseCase {

    override fun observeBySerial(serialNumber: String): Flow<PrivorioListUseCase2> {
        return runFlow(
            SetDefaultPrivorioState(isLoading = true),
            ::toFailure
        ) {
            // The flow builder is cold, so setDefaultPrivorio runs only when the returned flow is
            // collected. A null remote list becomes an empty wallboxes list.
            flow {
                val result = privorioRepository.setDefaultPrivorio(serialNumber)
                emit(
                    SetDefaultPrivorioState(
                        wallboxes = result.remoteSource.data ?: emptyList(),

                        errors = result.collectSources()
                    )
                )
            }
        }
    }

    private fun toFailure(error: Throwable): SetDefaultPrivorioState {
        return SetDefaultPrivorioState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
