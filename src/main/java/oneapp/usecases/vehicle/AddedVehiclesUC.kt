/*
 * Builds a state flow for legacy callers from the vehicle aggregator repository. It fetches legacy
 * vehicles and checks whether collectSources on that result is empty. If it is not empty, it loads
 * vehicles under the default rule. If it is empty, it saves the fetched remote data back. The
 * final state takes its vehicle list from LegacyVehicleInfo, not from either repository call.
 */
package oneapp.usecases.vehicle

import oneapp.usecases.vehicle.AddedVehiclesUCState
import app.vehicle.LegacyVehicleStreamUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.compat.LegacyVehicleInfo
import vehicle.aggregator.VehicleAggregatorRepository

@Deprecated(message = "only for legacy code - don't use")
class AddedVehiclesUC(
    private val vehicleRepository: VehicleAggregatorRepository,
    private val vehicleProvider: LegacyVehicleInfo,
) : LegacyVehicleStreamUseCase {

    /**
     * runSuspend gets three things: a loading state, a mapper that wraps an error as a single
     * Resource.Error with a generic data source, and this block, whose last expression is the
     * final state.
     */
    override operator fun invoke(): Flow<AddedVehiclesUCState> = runSuspend(
        AddedVehiclesUCState(isLoading = true),
        { error ->
            AddedVehiclesUCState(
                errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
            )
        },
    ) {
        val legacyVehiclesFetchResult = vehicleRepository.getLegacyVehicles()
        val legacyVehicles = legacyVehiclesFetchResult.collectSources()

        // Загружаем транспортные средства по правилам, только если legacy-результат вернул источники.
        val result = if (legacyVehicles.isEmpty()) {
            null
        } else {
            // The first argument is false, in the position where GetAllVehiclesUC passes its
            // forceUpdate flag.
            vehicleRepository.loadVehiclesWithRules(false, VehicleAggregatorRule.Default)
        }

        // Иначе сохраняем удаленные данные legacy-результата в репозиторий.
        if (legacyVehicles.isEmpty()) {
            // A missing remote payload is saved as an empty collection through orEmpty.
            vehicleRepository.saveVehicleAggregators(
                legacyVehiclesFetchResult.remoteSource.data
                    .orEmpty()
            )
        }

        // This repeats the collectSources call from above on the same legacy result.
        val errors = legacyVehiclesFetchResult.collectSources()
        val vehicles = vehicleProvider.services
        // hasVehicleInCache is true only when the rule load ran and its local source holds at
        // least one entry. On the save branch result is null, so the flag is false.
        AddedVehiclesUCState(
            errors = errors,
            vehicleAggregators = vehicles,
            hasVehicleInCache = result?.localSource?.data?.isNotEmpty() == true,
        )
    }
}
