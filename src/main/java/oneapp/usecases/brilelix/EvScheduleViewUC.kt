/*
 * Streams the selected vehicle's charging schedules as list states and lets callers refresh,
 * remove or toggle a schedule. invoke chains the selected-vehicle rules into a status stream
 * driven by refreshFlow, and combines each status emission with streams driven by deleteFlow and
 * updateFlow. The status stream caches the last good status and the wrapped schedule list in
 * mutable fields. The delete and update streams read and write those fields, and every emitted
 * state reports them. The public setters only replace StateFlow values stamped with
 * dateTimeManager.getZoneOffset(), and their effect appears through the combine in invoke.
 */
package oneapp.usecases.brilelix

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
import oneapp.domain.dto.vehicle.remote.ChargingScheduleWrapped
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.orZero
import app.vehicle.aggregators.VehicleRepository2
import app.usecases.ScheduleStreamUseCase
import app.usecases.PrivorioListResult
import app.usecases.VehicleStatusUseCase
import app.vehicle.VehicleRuleUseCase

class EvScheduleViewUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val observeEvPhevStatusUC: VehicleStatusUseCase,
    private val remoteFeaturesRepository: VehicleRepository2,
    private val dateTimeManager: DateFormatter,
) : ScheduleStreamUseCase {

    /**
     * getDataStream writes this cache on error-free results and getUpdateStream replaces it;
     * emitted states always read it, falling back to an empty list when it is null.
     */
    private var schedules: List<ChargingScheduleWrapped>? = null
    /**
     * Last error-free status; the delete and update streams save modified copies of it, and do
     * nothing while it is still null.
     */
    private var status: EvPhevStatus? = null
    /**
     * Starts with a null uuid, so the first status observation gets false as its second argument
     * and any observation after refresh() gets true.
     */
    private val refreshFlow: MutableStateFlow<RefreshModel> = MutableStateFlow(RefreshModel())
    /**
     * The initial values carry timestamp 0, so the delete and update streams ignore them against
     * any later refresh stamp.
     */
    private val deleteFlow: MutableStateFlow<DeleteModel> = MutableStateFlow(DeleteModel(null, 0))
    private val updateFlow: MutableStateFlow<UpdateModel> = MutableStateFlow(UpdateModel(null, false, false, 0))

    override operator fun invoke(): Flow<PrivorioListResult> {
        return runFlow(EvScheduleViewUCState(isLoading = true), ::errorState) {
            getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.General)
                .loadingFlow()
                .flatMapLatest { thisState ->
                    val vin = thisState.aggregator?.vin.orEmpty()
                    // When the rules carry errors, no status is observed and a single non-loading
                    // error state is emitted instead.
                    if (thisState.errors.isEmpty()) {
                        // Each status emission restarts the delete and update streams with its
                        // timestamp. combine emits once both have emitted, which these
                        // StateFlow-based streams do at once, so a and b act only as triggers to
                        // re-read the cached schedules.
                        getDataStream(vin).flatMapLatest { s ->
                            combine(
                                getDeleteStream(s.lastUpdateTime, vin),
                                getUpdateStream(s.lastUpdateTime, vin),
                            ) { a, b ->
                                EvScheduleViewUCState(
                                    errors = s.errors,
                                    isLoading = s.isLoading,
                                    data = schedules.orEmptyList(),
                                    selectedVehicleVin = vin,
                                )
                            }.onStart {
                                // Loading state shown while the delete and update streams for a
                                // status emission start.
                                emit(EvScheduleViewUCState(isLoading = true))
                            }
                        }
                    } else {
                        flowOf(
                            EvScheduleViewUCState(
                                errors = thisState.errors,
                                isLoading = false,
                            )
                        )
                    }
                }
        }
    }

    /**
     * Maps a throwable passed to runFlow to a non-loading state holding one Resource.Error sourced
     * from the use case.
     */
    private fun errorState(error: Throwable): EvScheduleViewUCState {
        return EvScheduleViewUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
            isLoading = false,
        )
    }

    private fun getDataStream(selectedVehicleVin: String): Flow<RefreshState> {
        // flatMapLatest cancels the running status observation whenever refreshFlow gets a new
        // value.
        return refreshFlow.flatMapLatest { a ->
            observeEvPhevStatusUC.observeVehicleStatus(selectedVehicleVin, a.uuid != null)
                .mapLatest {
                    // A failed result leaves the previous cache in place, while the state still
                    // carries the errors. On success with a null brileLix, schedules becomes null
                    // and the emitted list is empty.
                    if (!it.hasError()) {
                        status = it.brileLix
                        schedules = it.brileLix?.chargingSchedules?.map { data ->
                            ChargingScheduleWrapped(isLoading = false, data = data)
                        }
                    }
                    // lastUpdateTime stamps this emission so that later delete or update requests
                    // can be told apart from earlier ones.
                    RefreshState(
                        errors = it.errors,
                        isLoading = it.isLoading,
                        lastUpdateTime = dateTimeManager.getZoneOffset(),
                    )
                }
        }
    }

    private fun getDeleteStream(lastRefreshTime: Long, selectedVehicleVin: String): Flow<Boolean> {
        return deleteFlow.mapLatest {
            // invoke resubscribes here on each status emission, and the StateFlow replays its
            // current value, so this check keeps an old request from being applied again. With a
            // refresh stamped 100, a delete stamped 120 is applied, but one stamped 90 is ignored.
            if (lastRefreshTime < it.lastUpdateTime) {
                // When no schedule matches, wrapper is null, remove(null) leaves the list whole,
                // and the full list is saved.
                val wrapper = schedules?.firstOrNull { prop ->
                    it.scheduleId != null && prop.dataValue == it.scheduleId
                }

                // The shortened list is only saved to the repository; the cached schedules stay unchanged.
                val remaining = schedules?.toMutableList()?.apply { remove(wrapper) }
                status?.let {
                    remoteFeaturesRepository.saveEvPhevStatus(
                        selectedVehicleVin,
                        it.copy(chargingSchedules = remaining?.map { it.data }.orEmptyList())
                    )
                }
                // Returns true even when nothing matched, because only the emission matters to
                // combine.
                true
            } else {
                false
            }
        }
    }

    private fun getUpdateStream(lastRefreshTime: Long, selectedVehicleVin: String): Flow<Boolean> {
        return updateFlow.mapLatest {
            // Same staleness check as the delete stream.
            if (lastRefreshTime < it.lastUpdateTime) {
                val wrapper = schedules?.firstOrNull { prop ->
                    it.scheduleId != null && prop.dataValue == it.scheduleId
                }

                if (wrapper != null) {
                    // wrapper was taken from schedules, so indexOf gives its actual position.
                    val index: Int = schedules?.indexOf(wrapper).orZero()

                    // Unlike deletes, updates replace the cache, so the next emitted state shows
                    // the new isLoading and enabled values.
                    schedules = schedules?.toMutableList()?.apply {
                        set(
                            index,
                            wrapper.copy(
                                isLoading = it.isLoading,
                                data = wrapper.data.copy(enabled = it.isOn)
                            )
                        )
                    }

                    // Only a settled request (isLoading false) is saved; a pending one changes
                    // just the cached list.
                    if (!it.isLoading) {
                        status?.let {
                            remoteFeaturesRepository.saveEvPhevStatus(
                                selectedVehicleVin,
                                it.copy(chargingSchedules = schedules?.map { a -> a.data }.orEmptyList())
                            )
                        }
                    }
                    true
                } else {
                    // Reached when no cached schedule matches scheduleId.
                    false
                }
            } else {
                false
            }
        }
    }

    override fun disableSchedule(scheduleId: Int) {
        // The delete stream acts only if this stamp is later than the stamp of the current status
        // emission.
        deleteFlow.value = DeleteModel(
            scheduleId = scheduleId,
            lastUpdateTime = dateTimeManager.getZoneOffset()
        )
    }

    override fun refresh() {
        // A fresh random UUID makes each value differ from the last, so the StateFlow emits on
        // every call and the status is observed again.
        refreshFlow.value = RefreshModel(uuid = UUID.randomUUID())
    }

    override fun setScheduleState(scheduleId: Int, isLoading: Boolean, isOn: Boolean) {
        // With isLoading true this only marks the cached schedule; with isLoading false the update
        // stream also saves the status with the new isOn value.
        updateFlow.value = UpdateModel(
            scheduleId = scheduleId,
            isLoading = isLoading,
            isOn = isOn,
            lastUpdateTime = dateTimeManager.getZoneOffset()
        )
    }

    data class RefreshModel(val uuid: UUID? = null)

    data class DeleteModel(val scheduleId: Int?, val lastUpdateTime: Long)

    data class UpdateModel(
        val scheduleId: Int?,
        val isLoading: Boolean = false,
        val isOn: Boolean = false,
        val lastUpdateTime: Long,
    )

    /**
     * Result of one getDataStream emission, carrying the stamp that the delete and update streams
     * compare against.
     */
    class RefreshState(
        override val errors: List<Resource.Error<*>>,
        override val isLoading: Boolean,
        val lastUpdateTime: Long,
    ) : UseCaseState
}
