/*
 * Emits refresh states for the selected vehicle: a loading state first, then one state per remote
 * rule from the rule use case. For each rule without errors it reads the auth aggregator and pairs
 * the device with the vehicle VIN only when the auth aggregator collects no sources. The emitted
 * state merges pairing, auth and rule errors and carries the VIN. Because of mapLatest, a newer
 * rule cancels pairing still running for an older one.
 */
package oneapp.usecases.vehicle.remote

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.aggregators.VehicleRepository2
import app.vehicle.VehicleRuleUseCase
import alvira.RemoteCommandUseCase
import alvira.VehicleIdentity

class RefreshVehicleStatusUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val appRepository: AggregatorProvider,
    private val remoteFeaturesRepository: VehicleRepository2
) : RemoteCommandUseCase {

    /**
     * A throwable is wrapped as one Remote-sourced Resource.Error in the error state.
     */
    override fun invoke(): Flow<VehicleIdentity> = runFlow(
        startWith = RefreshVehicleStatusUCState(isLoading = true),
        onError = { RefreshVehicleStatusUCState(listOf(Resource.Error<Nothing>(it, DataSource2.Remote()))) },
        stream = {
            getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.Remote)
                .mapLatest { rule ->
                    if (rule.hasError()) return@mapLatest RefreshVehicleStatusUCState(rule.errors)
                    // The VIN is null when the rule has no aggregator; pairing then gets an empty
                    // string.
                    val vin = rule.aggregator?.vin
                    val authAggregator = appRepository.getAuthAggregator()
                    // Pairing is only attempted when the auth aggregator reports no errors
                    val pairResource = if (authAggregator.collectSources().isNotEmpty()) {
                        // Pairing is skipped here, but the auth sources are still reported through
                        // the merged error list below.
                        null
                    } else {
                        remoteFeaturesRepository.pairDevice(
                            vin.orEmpty(),
                            authAggregator.authData.guid.orEmpty(),
                            authAggregator.authData.deviceToken.orEmpty(),
                        )
                    }
                    // Pairing sources come first, then auth sources, then rule errors; a skipped
                    // pairing adds nothing.
                    val errors = (pairResource?.collectSources() ?: emptyList()) + authAggregator.collectSources() + rule.errors
                    RefreshVehicleStatusUCState(errors, selectedVehicleVin = vin)
                }
        }
    )
}
