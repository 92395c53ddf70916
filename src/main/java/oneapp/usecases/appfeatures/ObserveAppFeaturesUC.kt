/*
 * Builds a stream of app-feature states from the vehicle's General and Features rule streams. Each
 * rules state that reaches mapLatest triggers a configuration fetch for the requested keys, the
 * VIN and the ASI code. The fetched configuration is then narrowed by that vehicle's features and
 * capabilities. runFlow gets the stream together with a loading state and a mapping from a thrown
 * error to an error state.
 */
package oneapp.usecases.appfeatures

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.vehicle.VehicleRuleStreamsUseCase
import features3.FeatureConfigurationRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty

internal class ObserveAppFeaturesUC(
    private val repository: FeatureConfigurationRepository2,
    private val vehicleProvider: VehicleRuleStreamsUseCase,
) : AppFeatureStreamUseCase {

    // Maps thrown errors into an error state.
    private fun Throwable.toErrorState() = AppFeaturesState.createWithErrors(
        listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )

    override fun observeFeatures(vararg featureKeys: FeatureKey): Flow<AppFeatureUseCase> {
        return runFlow(
            AppFeaturesState.createLoading(),
            { it.toErrorState() },
        ) {
            vehicleProvider.observeRuleStreams(
                forceUpdate = false,
                VehicleAggregatorRule.General,
                VehicleAggregatorRule.Features,
            )
                .loadingFlow()
                .mapLatest { rulesState ->
                    val vin = rulesState.aggregator?.vin
                    val asiCode = rulesState.aggregator?.general?.asiCode
                    // mapLatest cancels a fetch still running when a newer rules state arrives, so
                    // only the latest vehicle data produces a state. A missing aggregator sends an
                    // empty VIN and ASI code.
                    val configurationResult = repository.fetchConfiguration(
                        featureKeys.toSet(),
                        vin.orEmpty(),
                        asiCode.orEmpty(),
                    )
                    // Errors gathered from the configuration sources travel with the filtered
                    // features, so one state can hold both data and errors.
                    AppFeaturesState.create(
                        errors = configurationResult.collectSources(),
                        configuration = configurationResult.featureSourceResult.data,
                        vehicleFeatures = rulesState.aggregator?.features?.features.orEmpty(),
                        vehicleCapabilities = rulesState.aggregator?.features?.extendedCapabilities.orEmpty(),
                    )
                }
        }
    }
}
