/*
 * Decides which climate type the dashboard remote card shows and whether the card is visible by
 * merging the vehicle aggregator status stream with the vehicle status flow. runFlow is given a
 * loading start state and errorState for failures, and wraps a combine of both streams.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.ClimateUiState
import dashboard.usecase.DashboardFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.climate.ClimateType
import vehicle.status.VehicleStatusUseCase
import evnonor.VehicleAggregatorStreamUseCase

class DashboardRemoteSelectUC(
    private val basicClimateUC: VehicleAggregatorStreamUseCase,
    private val briroRoUC: VehicleStatusUseCase,
) : DashboardFlowUseCase {

    override fun invoke(): Flow<ClimateUiState> {
        return runFlow(
            startWith = DashboardRemoteSelectUCState(isLoading = true),
            onError = ::errorState
        ) {
            // combine emits only after both streams have emitted once, then again on every
            // emission from either, always using the latest value of each.
            combine(
                basicClimateUC.observeStatuses(),
                briroRoUC.statusFlow()
            ) { basicStatus, fullStatus ->
                DashboardRemoteSelectUCState(
                    errors = basicStatus.errors + fullStatus.errors,
                    isLoading = basicStatus.isLoading || fullStatus.isLoading,
                    // The full climate status takes precedence over the basic one
                    selectedClimateType = when {
                        // A type is taken only when climate is on and the hood is open. For
                        // example, if the full status has climate on but the hood closed, and the
                        // basic status has both true, the basic type wins.
                        fullStatus.isClimateOn && fullStatus.isHoodOpen -> {
                            fullStatus.climateType
                        }

                        // If neither status has both flags set, the default type is used.
                        basicStatus.isClimateOn && basicStatus.isHoodOpen -> {
                            basicStatus.climateType
                        }

                        else -> ClimateType.DefaultClimateType.instance
                    },
                    canShowCard = fullStatus.isClimateOn || basicStatus.isClimateOn,
                )
            }
        }
    }

    /**
     * Wraps a thrown exception as a single use-case error; the other fields keep their defaults,
     * so the card is hidden and not loading.
     */
    private fun errorState(value: Throwable) = DashboardRemoteSelectUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = value,
                type = DataSource2.UseCase()
            )
        )
    )

}
