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
    override operator fun invoke() : Flow<SliderDataHolder> = withFlow(GetOSBSliderDataState(isLoading = true), { error ->
        GetOSBSliderDataState(
            errors = listOf(
                Resource.Error(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )
    }) {
        val result = osbRepository.fetchServiceHistory(
            vehicleProvider.getPrimaryService()?.features?.isFeatureEnabled(VehicleFeatures.Feature.SERVICE_HISTORY) ?: false
        )

        GetOSBSliderDataState(
            errors = result.errors ,
            isLoading = false,
            osbSliderData = result.remoteSource.data
        )
    }
}
