package oneapp.usecases.osb

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import osb.aggregation.VehicleRepository2
import app.usecase.stream3.InvocationUseCase
import app.usecase.stream3.SliderDataHolder
import app.vehicle.compat.LegacyVehicleInfo

class GetOSBSliderDataUC(
    private val osbRepository: VehicleRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
) : InvocationUseCase {
    override operator fun invoke() : Flow<SliderDataHolder> = runSuspend(GetOSBSliderDataUCState(isLoading = true), { error ->
        GetOSBSliderDataUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )
    }) {
        val result = osbRepository.fetchServiceHistory(
            vehicleProvider.getPrimaryService()?.features?.isFeatureEnabled(VehicleFeatures.Feature.SERVICE_HISTORY) ?: false
        )

        GetOSBSliderDataUCState(
            errors = result.errors ,
            isLoading = false,
            data = result.remoteSource.data
        )
    }
}
