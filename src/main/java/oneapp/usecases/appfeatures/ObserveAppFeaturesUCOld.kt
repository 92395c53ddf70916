/*
 * Deprecated variant that produces app-feature states from one suspending fetch rather than from a
 * vehicle rule stream. It reads the VIN, ASI code and features of the legacy primary service, and
 * the enabled capabilities from the vehicle details. It then fetches the configuration for the
 * requested keys and narrows it through AppFeaturesState.create. runSuspend gets a loading state
 * and a mapping from a thrown error to an error state.
 */
package oneapp.usecases.appfeatures

import app.appfeatures.AppFeatureUseCase
import app.appfeatures.LegacyAppFeatureStreamUseCase
import app.vehicle.compat.LegacyVehicleInfo
import features3.FeatureConfigurationRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList

@Deprecated(
    message = "Use one based on Vehicle Aggregator",
    replaceWith = ReplaceWith("ObserveAppFeaturesUC")
)
internal class ObserveAppFeaturesUCOld(
    private val repository: FeatureConfigurationRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
) : LegacyAppFeatureStreamUseCase {

    /**
     * Maps thrown errors into an error state.
     * */
    private fun Throwable.toErrorState() = AppFeaturesState.createWithErrors(
        listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )

    override fun observeFeatures(vararg featureKeys: FeatureKey): Flow<AppFeatureUseCase> =
        runSuspend(
            AppFeaturesState.createLoading(),
            { it.toErrorState() },
        ) {
            // A missing primary service sends an empty VIN and ASI code to the repository.
            val configurationResult = repository.fetchConfiguration(
                featureKeys.toSet(),
                vehicleProvider.primaryService?.vin.orEmpty(),
                vehicleProvider.primaryService?.asiCode.orEmpty(),
            )

            // Missing features or vehicle details become empty lists before filtering.
            AppFeaturesState.create(
                errors = configurationResult.collectSources(),
                configuration = configurationResult.featureSourceResult.data,
                vehicleFeatures = vehicleProvider.primaryService?.features
                    ?.asVehicleFeaturesList()
                    .orEmptyList(),
                vehicleCapabilities = vehicleProvider.vehicleDetails?.getEnabledCapabilities()
                    .orEmptyList(),
            )
        }
}
