/*
 * Wraps a destinations stream so that callers can restart it on demand. streamDestinations maps
 * each upstream result into a GetAlbeLioDataState. refresh replaces the trigger's value, which
 * cancels the current upstream collection and starts a new invoke with the same forceRemote.
 */
package oneapp.usecases.albelio

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import fenrivan.DestinationAddress
import fenrivan.DestinationRefreshUseCase
import fenrivan.DestinationsStreamUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetRefreshableAlbeLioDataUC(
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
) : DestinationRefreshUseCase {

    // Every new value restarts the destinations stream.
    private val refreshTrigger = MutableStateFlow(UUID.randomUUID())

    override fun streamDestinations(forceRemote: Boolean): Flow<DestinationAddress> =
        runFlow(
            startWith = GetAlbeLioDataState(isLoading = true),
            onError = ::toErrorState,
        ) {
            // flatMapLatest drops the previous inner flow whenever the trigger changes. Because a
            // StateFlow hands its current value to each new collector, collecting starts one
            // upstream call immediately.
            refreshTrigger.flatMapLatest {
                getAlbeLioDataUC.invoke(forceRemote = forceRemote).mapLatest {
                    GetAlbeLioDataState(
                        isLoading = it.isLoading,
                        errors = it.errors,
                        locations = it.address,
                    )
                }
            }
        }

    override fun refresh() {
        // A new random UUID differs from the current value, so the StateFlow does not drop it as a
        // duplicate. tryEmit on a MutableStateFlow does not fail.
        refreshTrigger.tryEmit(UUID.randomUUID())
    }

    private fun toErrorState(it: Throwable) =
        GetAlbeLioDataState(
            errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())),
        )
}
