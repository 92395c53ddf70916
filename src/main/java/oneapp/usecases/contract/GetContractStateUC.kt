package oneapp.usecases.contract

import contractstatus.ChargingStationSettingsState
import contractstatus.ReactiveUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.ActionSource
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository

class GetContractStateUC(
    private val poiRepository: ChargingStationRepository,
) : ReactiveUseCase {

    /**
     * Starts in a loading state. A thrown failure becomes a single error tagged as coming from a
     * use case.
     */
    override operator fun invoke(): Flow<ChargingStationSettingsState> =
        runSuspend(startWith = GetContractStatusState(isLoading = true), onError = { t ->
            GetContractStatusState(errors = listOf(Resource.Error<Nothing>(t, ActionSource.UseCase())))
        }) {
            val result = poiRepository.getContractSource()
            // Repository errors travel with the remote data, so a partial failure still reports
            // whatever contract status arrived.
            GetContractStatusState(
                contractStatus = result.remoteSource.data,
                errors = result.collectErrors(),
            )
        }
}
