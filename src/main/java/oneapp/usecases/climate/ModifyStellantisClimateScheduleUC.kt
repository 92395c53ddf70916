/*
 * Produces a stream of climate schedule edit states that starts from a given schedule or a default
 * one and applies the days and start time the user picks. loadSchedule chains the disclaimer flow,
 * the selected vehicle flow and a combined stream of the two picker StateFlows. Each new vehicle
 * emission resets the working schedule and reapplies the latest picks on top of it. setDays and
 * setStartTime only push values into those StateFlows, the shared data field holds the schedule
 * the next emission builds on, and any thrown error becomes a state with a single use-case error.
 */
package oneapp.usecases.climate

import app.domain.aggregators.AggregatorProvider
import app.climate.ClimateScheduleDaysUseCase
import app.climate.ClimateScheduleEditState
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.toUtcWeekdays
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime
import app.vehicle.VehicleRuleUseCase
import evnonor.VehicleStatusUseCase

internal class ModifyStellantisClimateScheduleUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val dateTimeManager: DateFormatter,
    private val getCanShowBasicClimateDisclaimerUC: VehicleStatusUseCase,
    private val appRepository: AggregatorProvider
) : ClimateScheduleDaysUseCase {

    data class DataState(
        val data: ClimateSchedule,
        val lastUpdateTime: Long
    )

    data class WeekdaysOptionState(
        val weekdays: List<Day>,
        val lastUpdateTime: Long
    )

    data class DateTimeOptionState(
        val dateTimeUTC: DateTime,
        val lastUpdateTime: Long
    )

    /**
     * Assigned inside loadSchedule before getDataStream is subscribed, then replaced by every
     * emitted schedule; reading it before that first assignment throws because it is lateinit.
     */
    private lateinit var data: ClimateSchedule

    /**
     * Null until the first pick; combine still emits at once because a StateFlow always holds a
     * value, so the initial schedule is shown unchanged.
     */
    private val weekdaysFlow = MutableStateFlow<WeekdaysOptionState?>(null)
    private val dateTimeFlow = MutableStateFlow<DateTimeOptionState?>(null)

    override fun loadSchedule(initialData: ClimateSchedule?): Flow<ClimateScheduleEditState> =
        runFlow(ModifyStellantisClimateScheduleUCState(isLoading = true), { error -> error.toErrorState() }) {
            // flatMapLatest cancels the inner vehicle and data streams whenever the disclaimer
            // state changes, rebuilding them from scratch.
            getCanShowBasicClimateDisclaimerUC().loadingFlow().flatMapLatest { disclaimerState ->
                val authDataAggregator = appRepository.getAuthAggregator()

                getSelectedVehicleUC.observeRules(false, VehicleAggregatorRule.Default).loadingFlow().flatMapLatest { vehicle ->
                    data = when (initialData) {
                        null -> createDefaultSchedule()
                        else -> withDefaultSettings(initialData)
                    }

                    getDataStream().map { dataState ->
                        data = dataState.data

                        ModifyStellantisClimateScheduleUCState(
                            data = data,
                            countryCode = authDataAggregator.preferredLanguageSourceData.data?.customerCountryCode.orEmpty(),
                            selectedVehicleVin = vehicle.aggregator?.vin.orEmpty(),
                            canShowDisclaimer = disclaimerState.isAvailable != false,
                            errors = (authDataAggregator.collectSources() + vehicle.errors + disclaimerState.errors)
                        )
                    }
                }
            }
        }

    override fun setDays(list: List<Day>) {
        weekdaysFlow.value = WeekdaysOptionState(list, dateTimeManager.getZoneOffset())
    }

    override fun setStartTime(dateTimeUTC: DateTime) {
        dateTimeFlow.value = DateTimeOptionState(dateTimeUTC, dateTimeManager.getZoneOffset())
    }

    private fun getDataStream(): Flow<DataState> =
        combine(weekdaysFlow, dateTimeFlow) { weekdaysData, dateTimeData ->
            val updatedSchedule =
                data.let { schedule ->
                    // The start time is written into the current schedule itself, not into a copy.
                    dateTimeData?.let { dateTimeState ->
                        schedule.apply {
                            dateUTC = dateTimeState.dateTimeUTC
                        }
                    } ?: schedule
                }.let { scheduleWithDateTime ->
                    weekdaysData?.let { weekdaysState ->
                        scheduleWithDateTime.copy(
                            daysUTC = scheduleWithDateTime.dateUTC?.let { dateTime ->
                                weekdaysState.weekdays.toUtcWeekdays(dateTime)
                            } ?: scheduleWithDateTime.daysUTC,
                            daysLocal = weekdaysState.weekdays
                        )
                    } ?: scheduleWithDateTime
                }
            DataState(
                data = updatedSchedule,
                lastUpdateTime = listOfNotNull(weekdaysData?.lastUpdateTime,
                    dateTimeData?.lastUpdateTime).maxOrNull() ?: 0L
            )
        }

    /**
     * New schedules start at the start of today, enabled and repeating, with no days chosen.
     */
    private fun createDefaultSchedule(): ClimateSchedule =
        ClimateSchedule(
            dateUTC = dateTimeManager.getNowAtStartOfDay(),
            isEnabled = true,
            daysUTC = emptyList(),
            daysLocal = emptyList(),
            scheduleNo = null,
            option = null,
            scheduleType = ClimateSchedule.ScheduleType.REPETITION,
            settingType = null,
            temperature = 21F,
            temperatureUnit = ClimateSchedule.TemperatureUnit.CELSIUS,
            ventilationOption = null
        )

    /**
     * Keeps the given days, date and schedule type but forces it on at 21 °C.
     */
    private fun withDefaultSettings(schedule: ClimateSchedule): ClimateSchedule =
        schedule.copy(
            dateUTC = schedule.dateUTC,
            isEnabled = true,
            temperature = 21F,
            temperatureUnit = ClimateSchedule.TemperatureUnit.CELSIUS
        )

    /**
     * Wraps any failure of the chain as a single use-case error and leaves the state's other
     * fields at their defaults.
     */
    private fun Throwable.toErrorState() =
        ModifyStellantisClimateScheduleUCState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
}
