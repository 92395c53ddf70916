package oneapp.usecases.brilelix

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isLatched
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.contains
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.valneto.PrivorioRefreshUseCase
import app.usecases.PrivorioStreamUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleUseCase
import app.privorio.aggregate.TormeVikAggregator
import app.privorio.aggregate.PrivorioService

class GetTormeVikUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val privorioRepository: PrivorioService,
    private val observePendingCommandsUC: PrivorioRefreshUseCase,
) : PrivorioStreamUseCase {
    /**
     * This builds a state holding only the throwable, tagged as a use-case error.
     */
    private fun toErrorState(throwable: Throwable) = GetTormeVikState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))

    private suspend fun loadPrivorioIfAvailable(
        selectedVehicleState: VehicleAggregatorProvider,
        appFeaturesState: AppFeatureUseCase,
    ): TormeVikAggregator? {
        val aggregator = selectedVehicleState.aggregator
        // The privorio is only loaded when a vehicle aggregator exists and reports the HOME_CHARGE
        // feature.
        if (aggregator == null || !aggregator.contains(VehicleFeatures.Feature.HOME_CHARGE)) return null
        // The home-charging feature is matched by its direct superclass
        val calmeLio = appFeaturesState.appFeatures.firstOrNull {
            // The match is on the exact direct superclass, so an instance whose class is
            // CalmeLio itself, or a deeper subclass, is not found and the privorio is not
            // loaded.
            it.javaClass.superclass == AppFeature.CalmeLio::class.java
        } as AppFeature.CalmeLio?
        return if (calmeLio.isLatched) privorioRepository.getTormeVik() else null
    }

    override operator fun invoke(): Flow<GetTormeVikState> {
        val firstStep = GetTormeVikState(isLoading = true)
        return runFlow(firstStep, ::toErrorState) {
            // The combined block runs only once all three streams have emitted, then again on
            // every later emission, so the privorio is reloaded each time any source changes.
            combine(
                getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.Features, VehicleAggregatorRule.Details),
                observeAppFeaturesUC.observeFeatures(FeatureKey.HOME_CHARGING),
                observePendingCommandsUC.invoke(),
            ) { selectedVehicleState, appFeaturesState, pendingCommandsState ->
                val tormeVik = loadPrivorioIfAvailable(
                    selectedVehicleState = selectedVehicleState,
                    appFeaturesState = appFeaturesState,
                )

                // The state is loading while any of the three sources is still loading.
                val isLoading = selectedVehicleState.isLoading or appFeaturesState.isLoading or pendingCommandsState.isLoading
                val pendingCommands = pendingCommandsState.connectors
                val vin = selectedVehicleState.aggregator?.vin.orEmpty()
                val chargerInfo = tormeVik?.remoteSource?.data
                // Errors are listed in order: vehicle, then app features, then privorio sources.
                val aggregated = selectedVehicleState.errors + appFeaturesState.errors + tormeVik?.collectSources().orEmpty()
                GetTormeVikState(
                    pendingCommands = pendingCommands,
                    isLoading = isLoading,
                    vin = vin,
                    tormeVik = chargerInfo,
                    errors = aggregated,
                )
            }
        }
    }
}
