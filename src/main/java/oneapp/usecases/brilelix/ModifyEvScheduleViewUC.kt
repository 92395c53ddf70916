/*
 * Builds an editable EV charging schedule and publishes it as a flow of view states. The setters
 * only write into state flows. observeStatus seeds the shared `data` field, then waits for the
 * vehicle rules to load and combines the edit flows with the stop-time toggle. Each emission
 * writes its result back into `data`, so later edits build on the last emitted schedule. Values
 * set before observeStatus runs stay in the flows and are applied on the first combination.
 */
package oneapp.usecases.brilelix

import app.datetime.DateFormatter
import app.usecases.ChargingState
import app.usecases.EvChargingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime
import app.vehicle.VehicleRuleUseCase
import kotlin.math.ceil

class ModifyEvScheduleViewUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val dateTimeManager: DateFormatter
) : EvChargingUseCase {
    private val daysFlow: MutableStateFlow<List<Day>?> = MutableStateFlow(null)
    private val startTimeFlow: MutableStateFlow<DateTime?> = MutableStateFlow(null)
    private val stopTimeFlow: MutableStateFlow<DateTime?> = MutableStateFlow(null)
    /**
     * Starts with no toggle value and stamp 0; only setCharging gives it a real value and stamp.
     */
    private val stopTimeStateFlow: MutableStateFlow<StopTimeState> = MutableStateFlow(StopTimeState(null, 0))

    /**
     * Assigned in observeStatus before createDataStream reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: EvPhevStatus.ChargingSchedule

    data class StopTimeState(
        val isStopTimeEnabled: Boolean?,
        val lastUpdateTime: Long
    )

    data class DataState(
        val data: EvPhevStatus.ChargingSchedule,
        val lastUpdateTime: Long
    )

    /**
     * Enabling derives the end from the start, for example 22:30 becomes 00:30 because Joda rolls
     * the day over. Disabling drops the end and switches to START_ONLY.
     */
    private fun applyStopTime(schedule: EvPhevStatus.ChargingSchedule, isStopTimeEnabled: Boolean) =
        when (isStopTimeEnabled) {
            true -> {
                val time = addTwoHours(schedule.startTime)
                schedule.copy(
                    type = EvPhevStatus.ChargingScheduleType.START_END,
                    endTime = time
                )
            }
            false -> {
                schedule.copy(type = EvPhevStatus.ChargingScheduleType.START_ONLY, endTime = null)
            }
        }

    /**
     * A null start gives a null end.
     */
    private fun addTwoHours(time: DateTime?): DateTime? = time?.hourOfDay()?.addToCopy(2)

    /**
     * A null flow keeps the matching value already held in `data`.
     */
    private fun createDataStream() = combine(
        startTimeFlow,
        stopTimeFlow,
        daysFlow,
    ) { start, stop, days ->
        val timeSchedule = start?.let {data.copy(startTime = it.roundToFiveMinutes()) } ?: data
        // Any explicit stop time forces START_END, even if the type was START_ONLY.
        val endSchedule = stop?.let {
            timeSchedule.copy(
                type = EvPhevStatus.ChargingScheduleType.START_END,
                endTime = it.roundToFiveMinutes()
            ) } ?: timeSchedule

        // Days are re-sorted on every change, so the order of input doesn't matter.
        val daysSchedule = days?.let {
            endSchedule.copy(days = it.sorted())
        }
        DataState(daysSchedule ?: endSchedule, dateTimeManager.getZoneOffset())
    }

    private fun createDefaultData(): EvPhevStatus.ChargingSchedule {
        // Midnight is already a multiple of five, so rounding leaves it at 00:00.
        val time = dateTimeManager.getNow().withTimeAtStartOfDay()

        return EvPhevStatus.ChargingSchedule(
            null,
            enabled = true,
            type = EvPhevStatus.ChargingScheduleType.START_ONLY,
            startTime = time.roundToFiveMinutes(),
            endTime = null,
            days = emptyList()
        )
    }

    /**
     * Forces `enabled` to true and puts times and days in the same form that later edits produce.
     */
    private fun normalizeData(schedule: EvPhevStatus.ChargingSchedule): EvPhevStatus.ChargingSchedule =
        schedule.copy(
            enabled = true,
            startTime = schedule.startTime?.roundToFiveMinutes(),
            endTime = schedule.endTime?.roundToFiveMinutes(),
            days = schedule.days.sorted()
        )

    override fun updateDays(days: List<Day>) {
        daysFlow.value = days
    }

    override fun setStartTime(dateTime: DateTime) {
        startTimeFlow.value = dateTime
    }

    override fun setEndTime(dateTime: DateTime) {
        stopTimeFlow.value = dateTime
    }

    override fun setCharging(flag: Boolean) {
        // Stamping the toggle is what lets the comparison in observeStatus decide whether it
        // overrides the schedule stream.
        stopTimeStateFlow.value = StopTimeState(flag, dateTimeManager.getZoneOffset())
    }

    override fun observeStatus(initialData: EvPhevStatus.ChargingSchedule?): Flow<ChargingState> {

        return runFlow(
            ModifyEvScheduleViewUCState(isLoading = true),
            { toErrorState(it) }
        ) {

            // Must happen before the flow chain subscribes, since createDataStream copies from
            // `data`.
            data = initialData?.let { normalizeData(it) } ?: createDefaultData()

            getSelectedVehicleUC
                .observeRules(false, VehicleAggregatorRule.BrileLix)
                .loadingFlow()
                .flatMapLatest { vehicleState ->
                    when {
                        // Vehicle errors replace the whole editor state, and no schedule is
                        // emitted.
                        vehicleState.errors.isNotEmpty() -> flowOf(
                            ModifyEvScheduleViewUCState(errors = vehicleState.errors)
                        )
                        else -> {
                            combine(
                                createDataStream(),
                                stopTimeStateFlow
                            ) { newState, newStopTimeState ->

                                // A stop-time toggle newer than the latest schedule change takes precedence
                                when {
                                    // The comparison is strict, so a tie goes to the schedule
                                    // stream.
                                    newStopTimeState.lastUpdateTime > newState.lastUpdateTime -> {
                                        val isStopTimeEnabled = newStopTimeState.isStopTimeEnabled.isTrue()
                                        data = applyStopTime(newState.data, isStopTimeEnabled)
                                    }
                                    else -> {
                                        data = newState.data
                                    }
                                }
                                // The toggle shown is read from the end time, not from the stored
                                // flag.
                                ModifyEvScheduleViewUCState(
                                    isStopTimeEnabled = data.endTime != null,
                                    data = data,
                                    selectedVehicleVin = vehicleState.aggregator?.vin.orEmpty()
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Any thrown error becomes a single Resource.Error whose source is DataSource2.Unknown.
     */
    private fun toErrorState(error: Throwable) = ModifyEvScheduleViewUCState(
        errors = listOf(Resource.Error<Nothing>(error, DataSource2.Unknown()))
    )

    /**
     * Rounds up to the next multiple of five minutes. At 07:43, ceil(8.6) is 9, giving 07:45, and
     * 07:40 stays as it is. At 07:58 the result is 60, so the hour goes up by one and the minute
     * becomes 0, giving 08:00. At 23:58 it becomes 00:00 of the next day.
     */
    private fun DateTime.roundToFiveMinutes() =
        ceil(this.minuteOfHour / 5.0f).toInt().times(5).run {
            if (this >= 60) this@roundToFiveMinutes.hourOfDay().addToCopy(1).minuteOfHour()
                .setCopy(this - 60)
            else this@roundToFiveMinutes.withMinuteOfHour(this)
        }
}
