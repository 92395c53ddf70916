/*
 * Saves whether the basic climate disclaimer should be shown for a given vehicle.
 * observeVisibility passes runSuspend a loading state and toErrorState for failures. Its block
 * builds a BASIC_CLIMATE RemoteFeatureDisclaimer from the auth guid and both arguments, then saves
 * it through the repository.
 */
package oneapp.usecases.dashboard.basic

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.aggregators.VehicleRepository2
import evnonor.SimpleUseCase
import evnonor.VehicleVisibilityUseCase

class SetCanShowBasicClimateDisclaimerUC(
    private val remoteFeaturesRepository: VehicleRepository2,
    private val appRepository: AggregatorProvider,
) : VehicleVisibilityUseCase {
  override fun observeVisibility(vehicleVin: String, canShow: Boolean): Flow<SimpleUseCase> =
    runSuspend(
      startWith = SetCanShowBasicClimateDisclaimerUCState(isLoading = true),
      onError = ::toErrorState
    ) {
      val aggregator = appRepository.getAuthAggregator()
      // guid takes the auth guid and vehicleVin the vehicleVin argument.
      val remoteFeatureDisclaimer =
        RemoteFeatureDisclaimer(
          guid = aggregator.authData.guid.orEmpty(),
          vehicleVin = vehicleVin,
          canShow = canShow,
          type = RemoteFeatureDisclaimerType.BASIC_CLIMATE
        )
      remoteFeaturesRepository.setCanShowDisclaimer(remoteFeatureDisclaimer)

      // This success state carries no data, so callers learn only that the save returned without
      // throwing.
      SetCanShowBasicClimateDisclaimerUCState()
    }

  /**
   * Failures are tagged with a Local data source, whereas the read use case tags its failures with
   * UseCase.
   */
  private fun toErrorState(err: Throwable) =
    SetCanShowBasicClimateDisclaimerUCState(
      errors = listOf(Resource.Error<Nothing>(err, DataSource2.Local()))
    )
}
