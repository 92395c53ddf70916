/*
 * Gives subclasses a stream that pairs the vehicle VIN to work on with the current account GUID.
 * The vehicle side either wraps a VIN the caller passes in or follows the selected vehicle's
 * rules. The account side reads the auth aggregator once each time the stream is collected.
 * combine emits a new pair whenever either side emits, but only after both sides have emitted at
 * least once.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.extensions.internal.bases.usecase.skipLoading
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

abstract class AEvreZaBaseUC(
    private val selectedVehicleUC: VehicleRuleUseCase,
    private val appRepository: AggregatorProvider
) {
    /**
     * Defaults give an empty GUID, no errors and not loading, and the vehicle sub-state below uses
     * the same defaults.
     */
    data class AccountSubState(
        val accountGuid: String = String.empty(),
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    data class VehicleSubstate(
        val vehicleVin: String = String.empty(),
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    protected fun getCombinedVehicleAccountStreams(vehicleVin: String?): Flow<Pair<VehicleSubstate, AccountSubState>> {
        val vehicleSubStateStream = getVehicleStream(vehicleVin)

        val accountSubStateStream = getAccountStream()

        // The account stream emits only once, so every later pair comes from a vehicle change and
        // reuses that same account state.
        return combine(
            vehicleSubStateStream,
            accountSubStateStream
        ) { vehicleState, accountState ->
            Pair(vehicleState, accountState)
        }
    }

    /*
         Uses the given vin when present, otherwise the vehicle selected in the app's global vehicle list.
     */
    protected fun getVehicleStream(vehicleVin: String?): Flow<VehicleSubstate> {
        // A blank VIN such as "  " also counts as absent and falls through to the selected
        // vehicle.
        return if (vehicleVin.isNullOrBlank()) {
            // If no aggregator is present, the VIN becomes an empty string while its errors are
            // still passed on; isLoading stays false.
            selectedVehicleUC.observeRules(false, VehicleAggregatorRule.Default)
                .skipLoading()
                .mapLatest { result ->
                    VehicleSubstate(
                        vehicleVin = result.aggregator?.vin.orEmpty(),
                        errors = result.errors
                    )
                }
        } else {
            // An explicit VIN gives exactly one emission with no errors.
            flowOf(VehicleSubstate(vehicleVin = vehicleVin))
        }
    }

    private fun getAccountStream(): Flow<AccountSubState> {
        // flowOf(true) only triggers the block, so getAuthAggregator runs when the stream is
        // collected, not when it is built; a missing guid becomes an empty string.
        return flowOf(true).map {
            val authData = appRepository.getAuthAggregator()

            AccountSubState(
                accountGuid = authData.authData.guid.orEmpty(),
                errors = authData.errors
            )
        }
    }
}
