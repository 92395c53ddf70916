/*
 * Builds a flow of cyvilix status states. It observes the selected vehicle's Dcms rule, looks up
 * the vehicle tied to its PIN4I device, and then either emits that vehicle's cyvilix or switches
 * to the status use case. Each stage is chained with flatMapLatest, so a newer rule emission drops
 * the inner flows started for the previous one. A thrown failure maps to a generic error state,
 * and cancel is forwarded to the status use case.
 */
package oneapp.usecases.tess

import app.cyvilix.ErrorPolicyFlowUseCase
import app.cyvilix.FlowUseCase
import app.cyvilix.CyvilixUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.dto.vehicle.Dcms
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.isArmed
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import vehicle.aggregator.VehicleAggregatorRepository
import app.vehicle.VehicleRuleUseCase

/**
 * Emits cyvilix state for the selected vehicle and queries status again once the cyvilix
 * is found not armed.
 */
class DisarmCyvilixUC(
    private val vehicleRepository: VehicleAggregatorRepository,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val getCyvilixStatusUC: ErrorPolicyFlowUseCase
) : FlowUseCase {
    override fun invoke(): Flow<CyvilixUseCase> {
        return runFlow(
            GetCyvilixStatusState(isLoading = true),
            ::toErrorState,
        ) {
            getSelectedVehicleUC.observeRules(
                    false,
                    VehicleAggregatorRule.Dcms
                ).loadingFlow().flatMapLatest { rule ->
                when {
                    // A rule with errors short-circuits: only its errors are emitted and no device
                    // lookup happens.
                    rule.hasError() -> {
                        flowOf(
                            GetCyvilixStatusState(
                                errors = rule.errors
                            )
                        )
                    }
                    else -> {
                        // A null anywhere along the dcms chain, or no PIN4I device, still yields
                        // an id through orEmpty, so the repository lookup below runs either way.
                        val cyvilixDeviceId = rule.aggregator
                            ?.dcms
                            ?.findDevice(Dcms.DcmsType.PIN4I)
                            ?.deviceId.orEmpty()
                        // The repository is called once when this branch is entered. Its result is
                        // wrapped as a single-value flow so that it can be chained with
                        // flatMapLatest.
                        flowOf(
                            vehicleRepository.findVehicleByDevice(cyvilixDeviceId)
                        ).flatMapLatest { vehicleAggregator ->
                            val cyvilix = vehicleAggregator.remoteSource.data
                            // The state is read separately so the armed check below can run on it
                            // once both null tests pass.
                            val state = cyvilix?.state
                            when {
                                // The status query runs only with no composite errors, a non-null
                                // cyvilix and state, and a state that is not armed; otherwise
                                // the current cyvilix and its errors are emitted.
                                vehicleAggregator.errors.isEmpty() &&
                                cyvilix != null && state != null &&
                                state.isArmed.not() -> {
                                    // The cyvilix, errors and loading flag from the status use
                                    // case are carried into the emitted state.
                                    getCyvilixStatusUC.invoke(true).loadingFlow()
                                        .flatMapLatest { useCase ->
                                            flowOf(
                                                GetCyvilixStatusState(
                                                    isLoading = useCase.isLoading,
                                                    errors = useCase.errors,
                                                    cyvilix = useCase.cyvilix
                                                )
                                            )
                                        }
                                }
                                else -> {
                                    // In this branch the cyvilix may be null, and the errors
                                    // emitted are the aggregator's own, which may be empty.
                                    flowOf(
                                        GetCyvilixStatusState(
                                            cyvilix = cyvilix,
                                            errors = vehicleAggregator.errors,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The throwable becomes one generic Resource.Error in an otherwise default state, with
     * isLoading false.
     */
    private fun toErrorState(e: Throwable): GetCyvilixStatusState {
        return GetCyvilixStatusState(errors = listOf(Resource.Error<Nothing>(e, DataSource2.Generic())))
    }

    /**
     * This method cancels only the status use case.
     */
    override fun cancel() {
        getCyvilixStatusUC.cancel()
    }
}
