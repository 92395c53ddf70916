/*
 * Exposes the climate schedule list as one stream of summary states and applies refresh,
 * enable/disable and delete commands to it. Each public command only writes a stamped model into
 * its own MutableStateFlow. invoke joins the vehicle rules, the auth aggregator, the list stream
 * and the delete and update streams into ClimateScheduleUCState. The mutable schedules list is
 * shared: the list stream replaces it, the delete and update streams edit it in place, and each
 * emitted state hands it out as data. A command runs only when its stamp is later than the stamp
 * of the list state it is combined with.
 */
package oneapp.usecases.climate

import app.domain.aggregators.AggregatorProvider
import app.vehicle.capability.containsAllFeatures
import app.climate.ClimateScheduleDetailUseCase
import app.climate.ClimateScheduleObserveUseCase
import app.climate.ClimateScheduleUpdateUseCase
import app.climate.ClimateScheduleSummaryResult
import app.climate.ClimateSchedulesUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateScheduleWrapped
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase
import java.util.UUID

internal class ClimateScheduleUC(
    private val getClimateScheduleListUC: ClimateScheduleObserveUseCase,
    private val updateClimateScheduleUC: ClimateScheduleUpdateUseCase,
    private val appRepository: AggregatorProvider,
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val dateTimeManager: DateFormatter,
    private val deleteClimateScheduleUC: ClimateScheduleDetailUseCase
) : ClimateSchedulesUseCase {

    /**
     * One list emission. lastUpdateTime is the stamp of the refresh that started it, and queued
     * update and delete commands with a stamp at or below it are ignored.
     */
    class DataState(
        override val errors: List<Resource.Error<*>>,
        override val isLoading: Boolean,
        val lastUpdateTime: Long
    ) : UseCaseState

    /**
     * The defaults give a neutral state with no errors and stamp 0, used when a command is
     * skipped, so it loses the error choice in invoke to any state with a later stamp.
     */
    class UpdateState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val lastUpdateTime: Long = 0
    ) : UseCaseState

    class DeleteState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val lastUpdateTime: Long = 0
    ) : UseCaseState

    data class UpdateModel(val scheduleId: Int?, val isOn: Boolean?, val lastUpdateTime: Long)
    data class DeleteModel(val scheduleId: Int?, val lastUpdateTime: Long)
    /**
     * The random uuid makes two refresh models unequal even when their stamps match, so the
     * StateFlow, which drops a value equal to the current one, still emits every refresh.
     */
    data class RefreshModel(val uuid: UUID = UUID.randomUUID(), val lastUpdateTime: Long)

    /**
     * These command flows are StateFlows, so they replay their latest model to every new
     * collector; the update and delete streams therefore check each model's stamp against the list
     * stamp before acting.
     */
    private val updateFlow = MutableStateFlow(UpdateModel(null, null, 0))
    private val refreshFlow = MutableStateFlow(RefreshModel(lastUpdateTime = dateTimeManager.getZoneOffset()))
    private val deleteFlow = MutableStateFlow(DeleteModel(null, 0))

    /**
     * A cache read and written by the list, delete and update streams and emitted as data by
     * invoke; entries are matched by levelValue.
     */
    private var schedules: MutableList<ClimateScheduleWrapped> = mutableListOf()

    override fun setScheduleEnabled(scheduleId: Int, isOn: Boolean) {
        updateFlow.value = UpdateModel(scheduleId, isOn, dateTimeManager.getZoneOffset())
    }

    override fun refresh() {
        refreshFlow.value = RefreshModel(lastUpdateTime = dateTimeManager.getZoneOffset())
    }

    override fun deleteSchedule(scheduleId: Int)  {
        deleteFlow.value = DeleteModel(scheduleId, dateTimeManager.getZoneOffset())
    }

    /**
     * flatMapLatest cancels the running list observation on each refresh and starts a new one, so
     * every DataState carries the stamp of the refresh that produced it.
     */
    private fun getDataStream() = refreshFlow.flatMapLatest { refreshState ->
        getClimateScheduleListUC()
            .map {
                // The cached list is replaced once the list has loaded without errors; otherwise the previous
                // list stays.
                if (it.isReady) {
                    schedules = it.data.filterActiveSchedules()
                        .map { schedule -> ClimateScheduleWrapped(data = schedule) }
                        .toMutableList()
                }

                DataState(it.errors, it.isLoading, refreshState.lastUpdateTime)
            }
    }

    private fun getDeleteStream(lastRefreshTime: Long): Flow<DeleteState> {
        // flatMapLatest cancels an unfinished delete when a newer one arrives. Example: with the
        // list stamped 1000, a delete stamped 1200 runs; after a refresh stamped 1500 the stream
        // is rebuilt, deleteFlow replays the 1200 model, 1500 < 1200 is false, and only an empty
        // DeleteState is emitted.
        return deleteFlow.flatMapLatest { item ->
            if (lastRefreshTime < item.lastUpdateTime) {

                // If no cached entry has this id, for example because it was already removed,
                // nothing is called.
                val scheduleToRemove = schedules.firstOrNull { schedule -> schedule.levelValue == item.scheduleId }

                if (scheduleToRemove != null) {
                    deleteClimateScheduleUC.observeSchedule(scheduleToRemove.levelValue)
                        .map {
                            if (it.isReady) {
                                // The entry is removed only once the delete reports ready; while
                                // loading or on error it stays in the list.
                                schedules.remove(scheduleToRemove)
                            }

                            DeleteState(it.errors, it.isLoading, dateTimeManager.getZoneOffset())
                        }
                } else {
                    flowOf(DeleteState())
                }
            } else {
                flowOf(DeleteState())
            }
        }
    }

    private fun getUpdateStream(lastRefreshTime: Long): Flow<UpdateState> {
        // Unlike deletes, flatMapMerge lets several toggles run at the same time; the same stamp
        // check skips models replayed after a refresh.
        return updateFlow.flatMapMerge { item ->
            if (lastRefreshTime < item.lastUpdateTime) {

                val scheduleToUpdate =
                    schedules.firstOrNull { schedule -> schedule.levelValue == item.scheduleId }

                if (scheduleToUpdate != null) {
                    // Each write below looks the entry up again, since the list may have changed
                    // meanwhile.
                    val schedule = scheduleToUpdate.data.copy(isEnabled = item.isOn.isTrue())

                    updateClimateScheduleUC.updateSchedule(schedule)
                        .map {
                            when {
                                it.isLoading -> {
                                    // While the request is in flight, the entry already shows the
                                    // requested state, flagged as loading.
                                    replaceSchedule(scheduleToUpdate, scheduleToUpdate.copy(isLoading = true, data = schedule))
                                    UpdateState(lastUpdateTime = dateTimeManager.getZoneOffset())
                                }
                                it.errors.isNotEmpty() -> {
                                    // On error the entry is put back as it was before the toggle,
                                    // which drops the loading flag and the requested state.
                                    replaceSchedule(scheduleToUpdate, scheduleToUpdate)
                                    UpdateState(it.errors, lastUpdateTime = dateTimeManager.getZoneOffset())
                                }
                                it.isReady -> {
                                    // On success the returned schedule replaces the entry; if none
                                    // is returned, the entry keeps its data from before the
                                    // toggle, with loading cleared.
                                    replaceSchedule(scheduleToUpdate, it.schedule?.let { updatedSchedule ->
                                        scheduleToUpdate.copy(isLoading = false, data = updatedSchedule)
                                    } ?: scheduleToUpdate.copy(isLoading = false))

                                    UpdateState(it.errors, lastUpdateTime = dateTimeManager.getZoneOffset())
                                }
                                else -> {
                                    UpdateState(it.errors, lastUpdateTime = dateTimeManager.getZoneOffset())
                                }
                            }
                        }
                } else {
                    flowOf(UpdateState())
                }
            } else {
                flowOf(UpdateState())
            }
        }
    }

    /**
     * The flow starts with a loading state, and any thrown error becomes a state holding that
     * single error, tagged with the use-case source.
     */
    override operator fun invoke(): Flow<ClimateScheduleSummaryResult> = runFlow(
        startWith = ClimateScheduleUCState(isLoading = true),
        onError = { error ->
            ClimateScheduleUCState(
                errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
            )
        }
    ) {
        // The auth aggregator is read once per collection; the errors from its sources and its
        // preferred country code go into every state.
        flowOf(appRepository.getAuthAggregator()).flatMapLatest { authDataAggregator ->
            getSelectedVehicleUC.observeRules(false, rule = VehicleAggregatorRule.Climate)
                .loadingFlow()
                .flatMapLatest { vehicleState ->
                    val hasClimateStartsEngine = vehicleState.aggregator?.features?.features?.containsAllFeatures(
                        VehicleFeatures.Feature.CLIMATE_START_ENGINE
                    ) ?: false

                    // Each list emission rebuilds the delete and update streams with its own
                    // stamp, so commands older than that emission are ignored.
                    getDataStream().flatMapLatest { dataState ->
                        combine(getDeleteStream(dataState.lastUpdateTime), getUpdateStream(dataState.lastUpdateTime)) { deleteState, updateState ->
                            val errors = dataState.errors +
                                    authDataAggregator.collectSources() +
                                    vehicleState.errors +
                                    // We need to show last errors from update/delete initiations
                                    if (deleteState.lastUpdateTime > updateState.lastUpdateTime) deleteState.errors
                                    else updateState.errors

                            // Update progress is not part of isLoading; it shows per entry through
                            // the loading flag of the wrapped schedule.
                            val isLoading = dataState.isLoading || deleteState.isLoading

                            ClimateScheduleUCState(
                                errors = errors,
                                isLoading = isLoading,
                                data = schedules,
                                countryCode = authDataAggregator.preferredLanguageSourceData.data?.customerCountryCode.orEmpty(),
                                hasClimateStartEngine = hasClimateStartsEngine
                            )
                        }.onStart { emit(ClimateScheduleUCState(isLoading = true)) }
                    }
                }
        }
    }

    private fun replaceSchedule(original: ClimateScheduleWrapped, replacement: ClimateScheduleWrapped) {
        // If the entry is no longer in the list, for example after a delete or a reload,
        // indexOfFirst returns -1 and nothing is written.
        val index = schedules.indexOfFirst { schedule -> schedule.levelValue == original.levelValue }
        if (index >= 0) schedules[index] = replacement
    }

    private fun List<ClimateSchedule>.filterActiveSchedules(): List<ClimateSchedule> {
        return filter {
            // Schedules of any type other than ONE_TIME are kept; a one-time schedule is kept only
            // when its UTC date is now or later, so past one-time schedules drop out of the cache.
            val active = it.scheduleType != ClimateSchedule.ScheduleType.ONE_TIME || it.dateUTC?.isEqualNow().isTrue() || it.dateUTC?.isAfterNow().isTrue()
            active
        }
    }
}
