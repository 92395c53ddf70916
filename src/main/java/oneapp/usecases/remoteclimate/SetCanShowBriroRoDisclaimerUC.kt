/*
 * Records, through the vehicle repository, whether the full-climate disclaimer may be shown for a
 * vehicle. The command is tagged with the guid from the auth aggregator's auth data. The run is
 * handed a loading state, a finished call yields a default state with no errors, and a thrown
 * error becomes one remote error.
 */
package oneapp.usecases.remoteclimate

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.aggregators.VehicleRepository2
import remote.usecase.VehicleWatchResult
import remote.usecase.VehicleWatchUseCase

internal class SetCanShowBriroRoDisclaimerUC(
	private val remoteFeaturesRepository: VehicleRepository2,
	private val appRepository: AggregatorProvider,
) : VehicleWatchUseCase {

	/**
	 * Sends the full-climate disclaimer flag for this VIN. A missing guid is sent as an empty
	 * string and does not stop the command.
	 */
	override fun invoke(vehicleVin: String, canShow: Boolean): Flow<VehicleWatchResult> =
		runSuspend(SetCanShowBriroRoDisclaimerUCState(isLoading = true), ::toErrorState) {
			val authData = appRepository.getAuthAggregator()
			val command = RemoteFeatureDisclaimer(
				guid = authData.authData.guid.orEmpty(),
				vehicleVin = vehicleVin,
				canShow = canShow,
				type = RemoteFeatureDisclaimerType.FULL_CLIMATE
			)
			// A failure surfaces only when setCanShowDisclaimer throws, because its return value
			// is never read.
			remoteFeaturesRepository.setCanShowDisclaimer(command)
			SetCanShowBriroRoDisclaimerUCState()
		}

	private fun toErrorState(error: Throwable) =
		SetCanShowBriroRoDisclaimerUCState(listOf(Resource.Error<Nothing>(error, DataSource2.Remote())))
}
