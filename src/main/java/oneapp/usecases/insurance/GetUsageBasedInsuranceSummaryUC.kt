/*
 * Produces a stream of insurance states for the current vehicle's VIN by combining vehicle rule
 * updates with a manual refresh signal. Until refresh is first called, the stream reads stored
 * insurance and asks the source only when nothing is stored. After that, every vehicle update
 * fetches from the source with the flag set to true. A new VIN or a refresh drops the previous
 * inner stream through flatMapLatest.
 */
package oneapp.usecases.insurance

import pritetor.PriteTorRepository
import insurance.RefreshableContractsUseCase
import app.vehicle.VehicleRuleUseCase
import insurance.ContractSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import java.util.UUID

class GetUsageBasedInsuranceSummaryUC(
    private val repository: PriteTorRepository,
    private val getVehicleUC: VehicleRuleUseCase,
) : RefreshableContractsUseCase {

    /**
     * Starts as null so the first combination takes the local path. Each refresh sets a fresh
     * UUID, so every call is a distinct value, which a StateFlow needs before it emits again. The
     * trigger never returns to null.
     */
    private val refreshTrigger = MutableStateFlow<UUID?>(null)

    override fun refresh() {
        refreshTrigger.value = UUID.randomUUID()
    }

    override fun invoke(): Flow<ContractSummary> {
        return runFlow(
            GetInsuranceState(isLoading = true),
            ::toErrorState
        ) {
            // combine re-runs the lambda on each vehicle or trigger emission. A missing aggregator
            // or VIN becomes an empty string.
            getVehicleUC.observeRules(false, VehicleAggregatorRule.Default).loadingFlow()
                .combine(refreshTrigger) { vehicleData, refreshValue ->
                    val vin = vehicleData.aggregator?.vin.orEmpty()
                    // if no refresh, see if we have a local value
                    if (refreshValue == null) {
                        tryGetLocalDataFlow(vin)
                    } else {
                        repository.observeInsuranceFromSource(vin, true)
                            .mapLatest { sourceFlow ->
                                GetInsuranceState(
                                    errors = sourceFlow.errors.toList(),
                                    insuranceDetails = sourceFlow.insuranceDetails.data
                                )
                            }
                    }
                }
                .flatMapLatest { it }
        }
    }

    /**
     * Emits one state holding the stored details when they exist. Otherwise it falls back to a
     * source read with the flag false and maps that read's errors and details. A newer stored
     * value cancels any pending fallback.
     */
    private suspend fun tryGetLocalDataFlow(vin: String): Flow<GetInsuranceState> {
        return repository.observeInsurance(vin)
            .flatMapLatest { dsFlow ->
                val resultFlow = if (dsFlow.insuranceDetails.data != null) {
                    flowOf(
                        GetInsuranceState(
                            insuranceDetails = dsFlow.insuranceDetails.data
                        )
                    )
                } else {
                    repository.observeInsuranceFromSource(vin, false)
                        .mapLatest { sourceFlow ->
                            GetInsuranceState(
                                errors = sourceFlow.errors.toList(),
                                insuranceDetails = sourceFlow.insuranceDetails.data
                            )
                        }
                }
                resultFlow
            }
    }

    /**
     * Wraps a thrown error as a single Resource.Error tagged with DataSource2.UseCase.
     */
    private fun toErrorState(t: Throwable): GetInsuranceState {
        return GetInsuranceState(
            errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
        )
    }
}
