/*
 * Renames a vehicle and reports it as a flow of states built by runSuspend, which receives a
 * loading state as startWith and toErrorState as onError. The request joins the VIN and nickname
 * with the guid from the auth aggregator's authData, and is sent to the repository with the
 * current time in millis.
 */
package oneapp.usecases.vehicle

import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleCapabilityProvider
import app.vehicle.VehicleNicknameUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.SetVehicleNickName
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class SetVehicleNickNameUC(
    private val repository: VehicleAggregatorRepository,
    private val appRepository: AggregatorProvider,
    private val dateTimeManager: DateFormatter,
) : VehicleNicknameUseCase {
    /**
     * Turns a throwable into a state holding exactly one error, tagged with the use-case data
     * source.
     */
    private fun toErrorState(throwable: Throwable): SetVehicleNickNameUCState {
        return SetVehicleNickNameUCState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))
    }

    override fun renameVehicle(nickName: String, vin: String): Flow<VehicleCapabilityProvider> =
        runSuspend(
            startWith = SetVehicleNickNameUCState(isLoading = true),
            onError = ::toErrorState,
        ) {
            val guid = appRepository.getAuthAggregator().authData.guid
            val request = SetVehicleNickName(vin = vin, nickName = nickName, guid = guid)
            val currentTimeInMillis = dateTimeManager.getCurrentMillis()
            // Only the errors collected from the repository result reach the final state; none of
            // its data is kept.
            repository.queryVehicleRecords(request = request, time = currentTimeInMillis)
                .let { resource -> SetVehicleNickNameUCState(errors = resource.collectSources()) }
        }
}
