/*
 * Looks up whether the basic climate disclaimer may be shown for the current vehicle and turns the
 * answer into a RemoteStatusSnapshot. invoke hands runSuspend a loading state to start with and
 * toErrorState for throwables. Its block reads the vehicle name and auth aggregator, asks the
 * repository for the BASIC_CLIMATE disclaimer flag, and builds the result state.
 */
package oneapp.usecases.dashboard.basic

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.aggregators.VehicleRepository2
import app.vehicle.compat.LegacyVehicleInfo
import evnonor.RemoteStatusSnapshot
import evnonor.VehicleStatusUseCase

class GetShowBasicClimateDisclaimerUC(
    private val appRepository: AggregatorProvider,
    private val remoteFeaturesRepository: VehicleRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
) : VehicleStatusUseCase {
  override operator fun invoke(): Flow<RemoteStatusSnapshot> =
    runSuspend(
      startWith = CanShowBasicClimateDisclaimerUCState(isLoading = true),
      onError = ::toErrorState
    ) {
      val vehicleName = vehicleProvider.getVehicleName()
      val aggregator = appRepository.getAuthAggregator()
      // A missing auth guid becomes an empty string rather than failing the lookup.
      val vin = aggregator.authData.guid.orEmpty()

      // The vehicle name goes first and the auth guid second, and only the returned localSource
      // data is used.
      val remoteFeaturesUC =
        remoteFeaturesRepository.canShowDisclaimer(
          vehicleName,
          vin,
          RemoteFeatureDisclaimerType.BASIC_CLIMATE
        )

      // Either value may be null: a missing country code gives an empty userRegion, and missing
      // disclaimer data leaves canShow null.
      val languageData = aggregator.preferredLanguageSourceData.data
      val canShowModel = remoteFeaturesUC.localSource.data

      // selectedVehicleVin is set from the vehicle name, not from the guid held in vin.
      CanShowBasicClimateDisclaimerUCState(
        userRegion = languageData?.customerCountryCode.orEmpty(),
        canShow = canShowModel?.canShow,
        selectedVehicleVin = vehicleName
      )
    }

  /**
   * Wraps any failure as a single Resource.Error tagged with a UseCase data source; the other
   * fields keep their defaults, so canShow is null.
   */
  private fun toErrorState(err: Throwable) =
    CanShowBasicClimateDisclaimerUCState(
      errors = listOf(Resource.Error<Nothing>(err, DataSource2.UseCase()))
    )
}
