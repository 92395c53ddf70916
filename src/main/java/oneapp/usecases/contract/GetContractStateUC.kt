/*
 * Loads the contract state from the charging station repository through runSuspend. It supplies a
 * loading state as startWith and an onError mapping that wraps the throwable as a use-case error.
 */
package oneapp.usecases.contract

import app.usecase5.FallbackUseCase
import app.usecase5.SettingsUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository

class GetContractStateUC(
    private val poiRepository: ChargingStationRepository,
) : FallbackUseCase {

    override operator fun invoke(): Flow<SettingsUseCase> =
        runSuspend(startWith = GetContractStatusState(isLoading = true), onError = { t ->
            GetContractStatusState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())))
        }) {
            val result = poiRepository.getContractSource()
            // Keeps only the remote source's data, while errors come from collectSources on the
            // whole result.
            GetContractStatusState(
                contractStatus = result.remoteSource.data,
                errors = result.collectSources(),
            )
        }
}
