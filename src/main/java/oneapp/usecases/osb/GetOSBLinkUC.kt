package oneapp.usecases.osb

import app.appfeatures.AppFeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import app.vehicle.VehicleListStreamUseCase
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.appfeatures.isNmscBookingReady
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import osb.aggregation.VehicleRepository2
import app.usecase.stream3.StreamUseCase
import app.usecase.stream3.TitledUseCase
import app.vehicle.compat.LegacyVehicleInfo

class GetOSBLinkUC(
    private val osbRepository: VehicleRepository2,
    private val vehicleProvider : LegacyVehicleInfo,
    private val getOdometerDetailsUC: VehicleListStreamUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : StreamUseCase {
    companion object {}

    //this appends the journey id to the OSB url
    private fun appendJourneyId(url : String?) : String? {
        return url?.let {
            if (url.endsWith("&"))
                url + "journeyId=oneApp"
            else
                url + "&journeyId=oneApp"
        }
    }

    override operator fun invoke() : Flow<TitledUseCase> = runFlow(GetOSBLinkUCState(isLoading = true), { error ->
        GetOSBLinkUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )
    }) {
        observeAppFeaturesUC.observeFeatures(FeatureKey.ONLINE_SERVICE_BOOKING).loadingFlow().transformLatest {
            //only features whose direct superclass is OnlineServiceBooking are matched
            val booking = it.appFeatures.firstOrNull { feature ->
                feature.javaClass.superclass == AppFeature.OnlineServiceBooking::class.java
            } as AppFeature.OnlineServiceBooking?

            emitAll(if (it.appFeatures.isFeatureEnabled(FeatureKey.ONLINE_SERVICE_BOOKING) && booking?.isNmscBookingReady.isTrue()) {
                flowOf(
                    GetOSBLinkUCState(
                        errors = it.errors,
                        isLoading = false,
                        link = booking?.osbLocalServiceUrl
                    )
                )
            } else {
                getOdometerDetailsUC.invoke().loadingFlow().mapLatest {
                    //get basic extra params
                    val licenseNumber = vehicleProvider.vehicleName
                    val odometerValue = it.odometerDetails?.odometer?.value
                    val odometerUnit = it.odometerDetails?.odometer?.unit?.getPreferredValue()
                    //call repo with the above params
                    val result = osbRepository.updateMileage(licenseNumber, odometerValue, odometerUnit.orEmpty())
                    GetOSBLinkUCState(
                        errors = result.errors,
                        isLoading = false,
                        link = appendJourneyId(result.remoteSource.data)
                    )
                }
            })
        }
    }
}
