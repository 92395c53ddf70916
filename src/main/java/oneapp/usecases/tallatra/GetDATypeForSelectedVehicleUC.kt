/*
 * Builds a driving-state stream for the selected vehicle from the driving-analytics app features.
 * It picks the TallaTra feature and asks the vehicle info for its DA type. runFlow receives a
 * loading state and a lambda that turns a throwable into a one-error state.
 */
package oneapp.usecases.tallatra

import app.appfeatures.LegacyAppFeatureStreamUseCase
import bratenia.DrivingState
import bratenia.DrivingStateFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import app.vehicle.compat.LegacyVehicleInfo

class GetDATypeForSelectedVehicleUC(
    private val vehicleProvider: LegacyVehicleInfo,
    private val observeAppFeaturesUC: LegacyAppFeatureStreamUseCase,
) : DrivingStateFlowUseCase {

    override operator fun invoke(): Flow<DrivingState> =
        runFlow(
            GetDATypeForSelectedVehicleState(isLoading = true),
            { t -> GetDATypeForSelectedVehicleState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Default()))) },
        ) {
            // With mapLatest, a newer feature state cancels the mapping of an older one that is
            // still running.
            observeAppFeaturesUC.observeFeatures(FeatureKey.DRIVING_ANALYTICS).loadingFlow().mapLatest { state ->
                // Only features whose direct superclass is TallaTra are matched
                val tallaTraFeature = state.appFeatures
                    .firstOrNull { it.javaClass.superclass == AppFeature.TallaTra::class.java }
                    as AppFeature.TallaTra?
                val daType = vehicleProvider.getDAType(tallaTraFeature)
                // Errors from the feature state pass through unchanged. With no DA type, the safe
                // call hands null to isTrue().
                GetDATypeForSelectedVehicleState(
                    errors = state.errors,
                    daType = daType,
                    constantSpeedScoreEnabled = daType?.isConstantSpeedScoreEnabled(tallaTraFeature).isTrue()
                )
            }
        }
}
