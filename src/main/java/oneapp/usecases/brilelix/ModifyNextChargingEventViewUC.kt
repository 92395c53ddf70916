/*
 * Edits a vehicle's next charging event (a start-only or end-only time plus one weekday) and
 * streams it as view state. observeSchedule seeds the shared DataState from the given event, or
 * else a START_ONLY default at midnight. While the charging rules load without errors, it merges
 * three state flows into that state and turns the result back into a NextChargingEvent. The
 * setters only write to these flows, so their values reach the output only while observeSchedule
 * is being collected.
 */
package oneapp.usecases.brilelix

import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime
import app.usecases.ChargingScheduleUseCase
import oneapp.usecases.brilelix.ModifyNextChargingEventViewUCState
import app.vehicle.VehicleRuleUseCase
import kotlin.math.ceil

class ModifyNextChargingEventViewUC(private val getSelectedVehicleUC: VehicleRuleUseCase,
                                    private val dateTimeManager: DateFormatter) : ChargingScheduleUseCase {

    /**
     * Seeded in observeSchedule before any stream is built and overwritten by every emitted state;
     * reading it earlier throws.
     */
    private lateinit var data: DataState

    data class DataState(val type: EvPhevStatus.NextChargingEventType?,
                         val dayList: List<Day>?,
                         val time: DateTime?)

    private val dayListFlow: MutableStateFlow<List<Day>?> = MutableStateFlow(null)
    private val dateTimeFlow: MutableStateFlow<DateTime?> = MutableStateFlow(null)
    private val typeFlow: MutableStateFlow<EvPhevStatus.NextChargingEventType?> = MutableStateFlow(null)

    /**
     * A null flow value keeps the matching field of data, so the flows' initial nulls fall back to
     * the seed. StateFlows always hold a value, so combine emits as soon as it is collected.
     */
    private fun buildDataStream(): Flow<DataState> = combine(
        dateTimeFlow,
        typeFlow,
        dayListFlow
    ) { time, type, dayList ->
        data.copy(
            time = time?.roundToFiveMinutes() ?: data.time,
            type = type ?: data.type,
            dayList = dayList ?: data.dayList
        )
    }

    private fun createDefaultState() : DataState {
        val type = EvPhevStatus.NextChargingEventType.START_ONLY
        val time = dateTimeManager.getNow().withTimeAtStartOfDay().roundToFiveMinutes()

        return DataState(type, null,time)
    }

    private fun stateFromStatus(status: EvPhevStatus.NextChargingEvent) : DataState {
        val eventType = status.type

        // END_ONLY events take endTime; every other type takes startTime.
        val eventTime = when(eventType) {
            EvPhevStatus.NextChargingEventType.END_ONLY  -> status.endTime
            else -> status.startTime
        }?.roundToFiveMinutes()

        // Only one weekday is carried; toStatus likewise keeps just the first day of the list.
        val dayList = status.weekDay?.let { listOf(it) }

        return DataState(
            eventType,
            dayList,
            eventTime
        )
    }

    // Rounds the minutes up to the next multiple of five, carrying into the next hour.
    private fun DateTime.roundToFiveMinutes(): DateTime {
        // Example: 10:57 gives ceil(11.4) = 12, so 60 minutes, which carries to 11:00; 10:55 stays
        // 10:55.
        val roundedMinutes = ceil(minuteOfHour / 5f).toInt() * 5

        return when {
            roundedMinutes >= 60 -> {
                // addToCopy on the hour moves the whole instant, so 23:58 becomes 00:00 of the
                // next day.
                hourOfDay().addToCopy(1).minuteOfHour().setCopy(roundedMinutes - 60)
            }
            else -> withMinuteOfHour(roundedMinutes)
        }
    }

    fun DataState.toStatus(): EvPhevStatus.NextChargingEvent {
        val eventType = type

        // Only START_ONLY gets a start time and only END_ONLY gets an end time; any other type has
        // both times null.
        val startTime = if(eventType == EvPhevStatus.NextChargingEventType.START_ONLY) {
            time
        } else null

        val endTime = if(eventType == EvPhevStatus.NextChargingEventType.END_ONLY) {
            time
        } else null

        return EvPhevStatus.NextChargingEvent(
            type = eventType,
            weekDay = dayList?.firstOrNull(),
            startTime = startTime,
            endTime = endTime
        )
    }

    override fun updateScheduleDays(dayList: List<Day>) {
        dayListFlow.value = dayList
    }

    override fun setScheduleTime(dateTime: DateTime) {
        dateTimeFlow.value = dateTime
    }

    override fun setNextEventType(type: EvPhevStatus.NextChargingEventType) {
        typeFlow.value = type
    }

    override fun observeSchedule(initialData: EvPhevStatus.NextChargingEvent?): Flow<ModifyNextChargingEventViewUCState> =
        runFlow(
            ModifyNextChargingEventViewUCState(isLoading = true),
            { error -> ModifyNextChargingEventViewUCState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))) }
        ) {
            // Runs on every collection, so each new observer starts from initialData and drops
            // edits from earlier collections.
            data = initialData?.let { stateFromStatus(it) } ?: createDefaultState()

            getSelectedVehicleUC
                .observeRules(false, rule = VehicleAggregatorRule.Charging)
                .loadingFlow()
                .flatMapLatest { rulesState ->
                    if (rulesState.errors.isEmpty()) {
                        // Writing each state back to data means that when flatMapLatest rebuilds
                        // this stream after a rules update, the edits made so far are kept.
                        buildDataStream().map { state ->
                            data = state

                            ModifyNextChargingEventViewUCState(
                                data = data.toStatus(),
                                vin = rulesState.aggregator?.vin.orEmpty()
                            )
                        }
                    } else {
                        // Rule errors replace the schedule output until a later rules state has no
                        // errors.
                        flowOf(ModifyNextChargingEventViewUCState(errors = rulesState.errors))
                    }
                }
        }
}
