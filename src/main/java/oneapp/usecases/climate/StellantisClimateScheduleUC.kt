/*
 * Keeps an in-memory list of climate schedules for the selected vehicle and publishes it as a flow
 * of use-case states. invoke chains the auth aggregator, the selected vehicle's rule state and the
 * schedule list loader. Each error-free load replaces the shared climateSchedules list, and delete
 * and toggle requests then edit copies of that list. refresh, deleteSchedule and setScheduleOn
 * push these requests through three MutableStateFlows. Each request carries a stamp from
 * getZoneOffset() and is applied only when that stamp is greater than the stamp of the latest
 * load.
 */
package oneapp.usecases.climate

import app.domain.aggregators.AggregatorProvider
import app.climate.ClimateScheduleObserveUseCase
import app.climate.ClimateSchedulesLoadedResult
import app.climate.ClimateSchedulesToggleUseCase
import app.datetime.DateFormatter
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.orZero
import app.vehicle.VehicleRuleUseCase

/**
 * UC to manage climate schedules.
 */
class StellantisClimateScheduleUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val getClimateScheduleListUC: ClimateScheduleObserveUseCase,
    private val appRepository: AggregatorProvider,
    private val dateTimeManager: DateFormatter,
) : ClimateSchedulesToggleUseCase {

    /**
     * Each StateFlow holds only its latest request and replays it to every new collector. The
     * initial delete and update models carry stamp 0, so they are skipped whenever the load stamp
     * is not negative.
     */
    private val refreshFlow = MutableStateFlow(RefreshModel())
    private val deleteFlow = MutableStateFlow(DeleteModel(null, 0))
    private val updateFlow = MutableStateFlow(UpdateModel(null, lastUpdateTime = 0))
    /**
     * Shared by the load, delete and update streams. It is always replaced rather than mutated in
     * place, and it stays null until the first error-free load.
     */
    private var climateSchedules: List<ClimateScheduleWrapped>? = null

    /**
     * A new RefreshModel restarts the loader through flatMapLatest, cancelling the previous
     * collection.
     */
    private fun getDataStream() = refreshFlow.flatMapLatest {
        getClimateScheduleListUC().mapLatest {
            // On error the previous list is kept, so the last good schedules are still emitted
            // alongside the errors.
            if (!it.hasError()) {
                climateSchedules = it.data.map { schedule ->
                    ClimateScheduleWrapped(isLoading = false, data = schedule)
                }
            }

            // The stamp taken here is what delete and update requests are later compared against.
            ScheduleListState(it.errors, it.isLoading, dateTimeManager.getZoneOffset())
        }
    }

    /**
     * Returns true whenever the stamp check passes, even if no schedule matched; combine ignores
     * the value anyway.
     */
    private fun getDeleteStream(lastRefreshTime: Long) = deleteFlow.mapLatest {
        // Only requests made after the last data refresh are applied
        if (lastRefreshTime < it.lastUpdateTime) {
            // Works on a copy: a list with levelValues [3, 5] and request id 5 becomes [3], while
            // an unknown id yields an unchanged copy.
            climateSchedules = climateSchedules?.toMutableList()?.apply {
                val deletedSchedule = firstOrNull { schedule ->
                    schedule.levelValue == it.scheduleId
                }

                deletedSchedule?.also { safeItem ->
                    remove(safeItem)
                }
            }

            true
        } else {
            false
        }
    }

    private fun getUpdateStream(lastRefreshTime: Long) = updateFlow.mapLatest {
        if (lastRefreshTime < it.lastUpdateTime) {
            val scheduleToUpdate = climateSchedules?.firstOrNull { schedule ->
                schedule.levelValue == it.scheduleId
            }
            // indexOf yields null only when the list is null; in that case scheduleToUpdate is
            // also null, so the orZero fallback index is never used.
            val scheduleToChangeIndex = climateSchedules?.indexOf(scheduleToUpdate).orZero()

            // Swaps the matched entry for a copy carrying the request's loading flag and isEnabled
            // set to isOn.
            scheduleToUpdate?.also { safeItem ->
                climateSchedules = climateSchedules?.toMutableList()?.apply {
                    this[scheduleToChangeIndex] = safeItem.copy(
                        isLoading = it.isLoading,
                        data = safeItem.data.copy(isEnabled = it.isOn)
                    )
                }
            }

            // Reports whether a matching schedule was found.
            scheduleToUpdate != null
        } else {
            false
        }
    }

    private fun toErrorState(error: Throwable) = StellantisClimateScheduleUCState(
        errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
    )

    /**
     * runFlow receives an initial loading state and toErrorState, which maps a Throwable into a
     * single use-case error.
     */
    override operator fun invoke(): Flow<ClimateSchedulesLoadedResult> = runFlow(
        StellantisClimateScheduleUCState(isLoading = true),
        ::toErrorState,
    ) {
        flowOf(appRepository.getAuthAggregator()).flatMapLatest { authDataAggregator ->
            getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.Remote).loadingFlow().flatMapLatest { selectedVehicleState ->
                val selectedVehicleVin = selectedVehicleState.aggregator?.vin.orEmpty()

                // Vehicle errors short-circuit to a single error state without loading schedules.
                if (selectedVehicleState.errors.isEmpty()) {
                    // Each load state re-subscribes to the delete and update streams with its own
                    // stamp. Since those StateFlows replay their last request, the stamp check
                    // keeps an older request from touching the newly loaded list.
                    getDataStream().flatMapLatest { refreshState ->
                        combine(
                            getDeleteStream(refreshState.lastUpdateTime),
                            getUpdateStream(refreshState.lastUpdateTime)
                        ) { _, _ ->
                            StellantisClimateScheduleUCState(
                                errors = refreshState.errors,
                                isLoading = refreshState.isLoading,
                                selectedVehicleVin = selectedVehicleVin,
                                countryCode = authDataAggregator.preferredLanguageSourceData.data?.customerCountryCode.orEmpty(),
                                data = climateSchedules.orEmptyList()
                            )
                        }.onStart {
                            // Runs each time a new load state restarts this inner flow, so
                            // collectors see a state with only isLoading set before the combined
                            // result.
                            emit(
                                StellantisClimateScheduleUCState(
                                    isLoading = true,
                                )
                            )
                        }
                    }
                } else {
                    flowOf(
                        StellantisClimateScheduleUCState(
                            errors = selectedVehicleState.errors,
                        )
                    )
                }
            }
        }
    }

    override fun refresh() {
        // A fresh random UUID makes the new model unequal to the current one; StateFlow drops
        // equal values, so a repeated refresh would otherwise not restart loading.
        refreshFlow.value = RefreshModel(UUID.randomUUID())
    }

    override fun setScheduleOn(
        scheduleId: Int,
        isLoading: Boolean,
        isOn: Boolean
    ) {
        // The update is applied only if this stamp exceeds the last load's stamp.
        updateFlow.value = UpdateModel(scheduleId, isLoading, isOn, dateTimeManager.getZoneOffset())
    }

    override fun deleteSchedule(scheduleId: Int) {
        // As with updates, the delete is applied only if this stamp exceeds the last load's stamp.
        deleteFlow.value = DeleteModel(scheduleId, dateTimeManager.getZoneOffset())
    }

    data class RefreshModel(
        val uuid: UUID? = null,
    )

    data class UpdateModel(
        val scheduleId: Int?,
        val isLoading: Boolean = false,
        val isOn: Boolean = false,
        val lastUpdateTime: Long,
    )

    data class DeleteModel(
        val scheduleId: Int?,
        val lastUpdateTime: Long,
    )

    /**
     * Result of one load; lastUpdateTime is the stamp that the request streams compare against.
     */
    class ScheduleListState(
        override val errors: List<Resource.Error<*>>,
        override val isLoading: Boolean,
        val lastUpdateTime: Long,
    ) : UseCaseState
}
