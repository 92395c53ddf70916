/*
 * Turns a serial number into a stream of charger-detail states: runFlow is given a loading start
 * state, an error mapper and an inner flow that emits one state after a single repository call.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService
import app.valneto.SerialPrivorioChargerUseCase
import app.valneto.PrivorioChargerHolder

class GetPrivorioDetailsUC(
    private val privorioRepository: PrivorioService,
) : SerialPrivorioChargerUseCase {

    /**
     * Wraps any throwable from the flow in a single-entry errors list tagged as a use-case source.
     */
    private fun errorState(throwable: Throwable) =
        GetPrivorioDetailsState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = throwable,
                    type = DataSource2.UseCase(),
                ),
            ),
        )


    override fun observeChargerBySerial(serialNumber: String): Flow<PrivorioChargerHolder> = runFlow(
        startWith = GetPrivorioDetailsState(
            isLoading = true,
        ),
        onError = { throwable ->
            errorState(throwable)
        },
    ) {
        flow {
            val privorioData = privorioRepository.getPrivorioDetails(serialNumber = serialNumber)
            // Data comes only from the remote source, while errors are gathered from every source
            // of the result.
            val data = GetPrivorioDetailsState(
                privorioDetails = privorioData.remoteSource.data,
                errors = privorioData.collectSources(),
            )
            emit(data)
        }
    }

}
