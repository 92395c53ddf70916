/*
 * Builds the dashboard odometer state from the vehicle list stream and the battery and PHEV
 * feature flags. runFlow is given a loading start state and errorState for failures, and wraps a
 * combine of both sources that is mapped into DashboardTelemetryUCState. Errors come only from the
 * telemetry result, while loading stays true while either source is still loading.
 */
package oneapp.usecases.dashboard

import app.appfeatures.AppFeatureStreamUseCase
import app.vehicle.VehicleListStreamUseCase
import dashboard.usecase.OdometerState
import dashboard.usecase.OdometerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class DashboardTelemetryUC(
    private val getOdometerDetailsUC: VehicleListStreamUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : OdometerUseCase {

    override fun invoke(): Flow<OdometerState> {
        return runFlow(
            startWith = DashboardTelemetryUCState(isLoading = true),
            onError = ::errorState,
        ) {
            // combine waits until both sources have emitted, then pairs their latest values on
            // every new emission so the map below can destructure them.
            combine(
                getOdometerDetailsUC(),
                observeAppFeaturesUC.observeFeatures(
                    FeatureKey.BATTERY_STATUS,
                    FeatureKey.PHEV_STATUS
                ),
            ) { telemetry, features ->
                telemetry to features
            }.map { (telemetry, features) ->
                DashboardTelemetryUCState(
                    errors = telemetry.errors,
                    isLoading = features.isLoading || telemetry.isLoading,
                    odometerDetails = telemetry.odometerDetails,
                    phevStatus = features.appFeatures.isFeatureEnabled(FeatureKey.PHEV_STATUS),
                    batteryStatus = features.appFeatures.isFeatureEnabled(FeatureKey.BATTERY_STATUS),
                )
            }
        }
    }

    /**
     * Turns a thrown exception into one Resource.Error tagged as a use-case source; every other
     * field keeps its default value.
     */
    private fun errorState(value: Throwable) = DashboardTelemetryUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = value,
                type = DataSource2.UseCase(),
            )
        )
    )

}
