/*
 * Holds the editing state of one climate schedule and publishes it as a flow of
 * ModifyClimateScheduleUCState. loadSchedule chains the disclaimer check, the auth aggregator and
 * the selected vehicle's rules, and builds a base schedule from the passed-in one or from
 * defaults. It filters that base by the vehicle's extended capabilities and stores it in data.
 * Each setter pushes its value, stamped with dateTimeManager.getZoneOffset(), into its own
 * MutableStateFlow; buildDataStream folds the current values onto data, and the repeat-mode stream
 * sets the schedule type by comparing stamps. Each combined result is written back into data, so
 * later emissions build on earlier ones.
 */
package oneapp.usecases.climate

import app.domain.aggregators.AggregatorProvider
import app.vehicle.capability.containsAllExtendedCapabilities
import app.vehicle.capability.containsAllFeatures
import app.climate.ClimateScheduleEditResult
import app.climate.ClimateSettingsUseCase
import app.datetime.DateFormatter
import remote.usecase.ClimateSettingsUseCase as GetCanShowFullClimateDisclaimerUC
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.locale.CustomerRegionCountry
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateSchedule.Option as ClimateScheduleOption
import oneapp.domain.dto.vehicle.remote.ClimateSchedule.OptionFlag
import oneapp.domain.dto.vehicle.remote.ClimateSchedule.VentilationOption
import oneapp.domain.dto.vehicle.remote.DefrostOptions
import oneapp.domain.dto.vehicle.remote.HeatingOptions
import oneapp.domain.dto.vehicle.remote.VentilationOptions
import oneapp.domain.dto.vehicle.remote.toUtcWeekdays
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.withZeroMillis
import oneapp.utilsnative.extensions.withZeroSeconds
import org.joda.time.DateTime
import app.vehicle.VehicleRuleUseCase

/**
 * All editing state lives in the instance, so the setters act on every flow that loadSchedule
 * returned from the same instance.
 */
class ModifyClimateScheduleUC(
    private val getSelectedVehicleUC: VehicleRuleUseCase,
    private val dateTimeManager: DateFormatter,
    private val getCanShowBriroRoDisclaimerUC: GetCanShowFullClimateDisclaimerUC,
    private val appRepository: AggregatorProvider,
) : ClimateSettingsUseCase {

    /**
     * Being lateinit, it must be assigned in loadSchedule before buildDataStream or
     * getRepeatModeStream reads it, or Kotlin throws UninitializedPropertyAccessException. Each
     * combined emission overwrites it, which is how earlier edits carry into the next emission.
     */
    private lateinit var data: ClimateSchedule
    /**
     * A null isInRepeatMode means no choice has been made yet; getRepeatModeStream then reads the
     * type from data. Stamp 0 marks that no mode switch happened.
     */
    private val repeatModeFlow = MutableStateFlow(RepeatModeState(null, 0L))
    /**
     * A null state leaves the matching part of data untouched in buildDataStream.
     */
    private val weekdaysFlow = MutableStateFlow<WeekdaysOptionState?>(null)
    private val temperatureFlow = MutableStateFlow<TemperatureOptionState?>(null)
    private val dateTimeFlow = MutableStateFlow<DateTimeOptionState?>(null)
    /**
     * Holds only the most recent toggle; earlier toggles persist only because each result is
     * stored back into data.
     */
    private val optionStateFlow = MutableStateFlow<ClimateOptionState?>(null)

    override fun setParameter(category: ClimateCategory?, param: ClimateParameter?, isChecked: Boolean) {
        // The stamp joins the maximum that buildDataStream compares against the repeat-mode stamp.
        optionStateFlow.value = ClimateOptionState(category, param, isChecked, dateTimeManager.getZoneOffset())
    }

    override fun setTemperature(temperature: Int) {
        // Clamped to 18..29 before storing, e.g. 35 becomes 29 and 10 becomes 18.
        temperatureFlow.value = TemperatureOptionState(
            temperature.coerceIn(MIN_TEMPERATURE, MAX_TEMPERATURE),
            dateTimeManager.getZoneOffset()
        )
    }

    override fun setOptionFlag(flag: Boolean) {
        // Switching mode clears the chosen days and resets the start time to the rounded default.
        // Both resets use stamp 0, so they do not raise the data stamp that the mode switch is
        // compared against.
        weekdaysFlow.value = WeekdaysOptionState(emptyList(), 0L)
        dateTimeFlow.value = DateTimeOptionState(
            dateTimeManager.getNowAtStartOfDay().roundStartTime(),
            0L
        )
        // Set after the resets, so the latest combined emission holds the cleared days and time
        // together with the new mode.
        repeatModeFlow.value = RepeatModeState(flag, dateTimeManager.getZoneOffset())
    }

    override fun loadSchedule(initialData: ClimateSchedule?): Flow<ClimateScheduleEditResult> = runFlow(
        ModifyClimateScheduleUCState(isLoading = true),
        onError = { error -> errorState(error) }
    ) {
        // Nested flatMapLatest: a new disclaimer state restarts the vehicle observation, and each
        // new vehicle state rebuilds data and restarts the combined edit streams, cancelling the
        // previous inner flow. Edits held in the state flows are then reapplied onto the rebuilt
        // base.
        getCanShowBriroRoDisclaimerUC()
            .loadingFlow()
            .flatMapLatest { disclaimerState ->
                appRepository
                    .getAuthAggregator()
                    .let { authDataAggregator ->
                        getSelectedVehicleUC
                            .observeRules(false, VehicleAggregatorRule.Default)
                            .loadingFlow()
                            .flatMapLatest { vehicleState ->
                                data = initialData?.updateSchedule(vehicleState.aggregator?.features)
                                    ?: createDefaultSchedule(vehicleState.aggregator?.features)
                                // False when the aggregator, its features or the feature list is
                                // missing.
                                val isStartEngineAllowed = vehicleState.aggregator?.features?.features
                                    ?.containsAllFeatures(VehicleFeatures.Feature.CLIMATE_START_ENGINE)
                                    .isTrue()
                                // data is assigned just above, before combine subscribes, because
                                // both combined streams read it.
                                combine(
                                    buildDataStream(vehicleState.aggregator?.features),
                                    getRepeatModeStream()
                                ) { dataState, repeatModeState: RepeatModeState ->
                                    val isModeUpdated = repeatModeState.lastUpdateTime > dataState.lastUpdateTime
                                    // getRepeatModeStream never emits a null flag because of its
                                    // fallback, so isTrue only unwraps it here.
                                    val isRepeatMode = repeatModeState.isInRepeatMode.isTrue()
                                    // Example: a mode switch stamped 500 while the newest data
                                    // edit has stamp 300 gives isModeUpdated true and overwrites
                                    // the type. A later temperature edit at 600 gives false, and
                                    // data already carries the type written earlier.
                                    data = if (isModeUpdated) {
                                        dataState.data.setScheduleType(
                                            if (isRepeatMode) {
                                                ClimateSchedule.ScheduleType.REPETITION
                                            } else {
                                                ClimateSchedule.ScheduleType.ONE_TIME
                                            }
                                        )
                                    } else {
                                        // No newer mode switch: keep whatever schedule type data
                                        // already has.
                                        dataState.data
                                    }
                                    // Errors from all three sources are concatenated; none of them
                                    // stops the emission.
                                    val errors = authDataAggregator.collectSources() +
                                        vehicleState.errors +
                                        disclaimerState.errors
                                    // Empty string when the preferred-language data or its country
                                    // code is null.
                                    val countryCode = (authDataAggregator
                                        .preferredLanguageSourceData
                                        .data as CustomerRegionCountry?)
                                        ?.customerCountryCode
                                        .orEmpty()
                                    // The defrost, heating and ventilation availability states are
                                    // rebuilt from features on every emission; each is all false
                                    // when features are null.
                                    ModifyClimateScheduleUCState(
                                        errors = errors,
                                        isInRepeatMode = isRepeatMode,
                                        isModeChanged = isModeUpdated,
                                        defrostOptions = vehicleState.aggregator
                                            ?.features
                                            .buildDefrostState(),
                                        heatingOptions = vehicleState.aggregator
                                            ?.features
                                            .buildHeatingState(),
                                        ventilationOption = vehicleState.aggregator
                                            ?.features
                                            .buildVentilationState(),
                                        data = data,
                                        countryCode = countryCode,
                                        hasClimateStartEngine = isStartEngineAllowed,
                                        canShowDisclaimer = disclaimerState.canShow,
                                        selectedVehicleVin = vehicleState.aggregator?.vin.orEmpty()
                                    )
                                }
                            }
                    }
            }
    }

    /**
     * Only errors is set; every other field takes its constructor default in
     * ModifyClimateScheduleUCState.
     */
    private fun errorState(error: Throwable) = ModifyClimateScheduleUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = error,
                type = DataSource2.UseCase()
            )
        )
    )

    override fun setDays(list: List<Day>) {
        // The list is stored as given; buildDataStream later derives daysUTC from it and the start
        // date.
        weekdaysFlow.value = WeekdaysOptionState(list, dateTimeManager.getZoneOffset())
    }

    override fun setStartTime(dateTimeUTC: DateTime) {
        // Stored unrounded; only the base schedule's time and the defaults go through
        // roundStartTime.
        dateTimeFlow.value = DateTimeOptionState(
            dateTimeUTC,
            dateTimeManager.getZoneOffset()
        )
    }

    /**
     * Normalizes a passed-in schedule: rounds the start time and forces isEnabled to true. Flags the
     * vehicle lacks become UNKNOWN. Temperature is clamped to 18–29, e.g. 31 becomes 29; a null
     * temperature stays null.
     */
    private fun ClimateSchedule.updateSchedule(status: VehicleFeatures?) = copy(
        dateUTC = dateUTC?.roundStartTime(),
        isEnabled = true,
        option = (option ?: createDefaultOption()).buildOptionState(status?.extendedCapabilities.orEmptyList()),
        temperature = temperature?.coerceIn(MIN_TEMPERATURE.toFloat(), MAX_TEMPERATURE.toFloat()),
        ventilationOption = (ventilationOption ?: createDefaultVentilationOption())
            .buildVentilationOptionState(status?.extendedCapabilities.orEmptyList()),
    )

    /**
     * copy keeps every other field of the schedule.
     */
    private fun ClimateSchedule.setScheduleType(scheduleType: ClimateSchedule.ScheduleType) = copy(scheduleType = scheduleType)

    // Rounds up to the next 5-minute mark; a time equal to now that already sits on a mark moves one step further.
    private fun DateTime.roundStartTime(): DateTime {
        val incrementMins = 5
        // True when this time, cut to the minute, equals getNowAtStartOfDay() cut to the minute
        // and already sits on a 5-minute mark; such a freshly generated default is pushed one mark
        // ahead.
        val justGeneratedStartTime =
            withZeroSeconds().withZeroMillis() ==
                dateTimeManager.getNowAtStartOfDay().withZeroSeconds().withZeroMillis() &&
                minuteOfHour % incrementMins == 0
        val minOfHour = 60
        // Example: minute 7 gives ceil(1.4) = 2, so 10; minute 10 stays 10 unless just generated,
        // then 15; minute 58 gives 60.
        val minutes = ceil(minuteOfHour / incrementMins.toFloat()).toInt() * incrementMins +
            when {
                justGeneratedStartTime -> incrementMins
                else -> 0
            }

        // Only the minute and, on overflow, the hour change; seconds and millis stay as they were.
        return when {
            // Overflow past the hour: 60 becomes minute 0 of the next hour, and Joda's addToCopy
            // carries 23:58 into 00:00 of the next day.
            minutes >= minOfHour ->
                this
                    .hourOfDay()
                    .addToCopy(1)
                    .minuteOfHour()
                    .setCopy(minutes - minOfHour)
            else -> withMinuteOfHour(minutes)
        }
    }

    companion object {
        /**
         * Used only for a freshly created schedule; it already lies within the clamp range.
         */
        private const val DEFAULT_TEMPERATURE = 24.0F
        /**
         * Lower and upper bounds for both the integer input of setTemperature and the float
         * temperature of a passed-in schedule.
         */
        private const val MIN_TEMPERATURE = 18
        private const val MAX_TEMPERATURE = 29
    }

    /**
     * One toggle from setParameter; a null category makes applyOption return the schedule
     * unchanged.
     */
    data class ClimateOptionState(
        val category: ClimateCategory?,
        val param: ClimateParameter?,
        val isChecked: Boolean,
        val lastUpdateTime: Long
    )

    /**
     * lastUpdateTime is the largest stamp among the non-null edit states, or 0 when all four are
     * null.
     */
    data class DataState(
        val data: ClimateSchedule,
        val lastUpdateTime: Long
    )

    data class DateTimeOptionState(
        val dateTimeUTC: DateTime,
        val lastUpdateTime: Long
    )

    /**
     * A null flag means no choice yet; see getRepeatModeStream.
     */
    data class RepeatModeState(
        val isInRepeatMode: Boolean?,
        val lastUpdateTime: Long
    )

    data class WeekdaysOptionState(
        val weekdays: List<Day>,
        val lastUpdateTime: Long
    )

    data class TemperatureOptionState(
        val temperature: Int,
        val lastUpdateTime: Long
    )

    /**
     * All four sources are StateFlows that start at null, so combine emits at once and again on
     * each edit. Each emission reapplies every current edit to data, in the order temperature,
     * date, days, option.
     */
    private fun buildDataStream(status: VehicleFeatures?): Flow<DataState> = combine(
        weekdaysFlow,
        temperatureFlow,
        dateTimeFlow,
        optionStateFlow
    ) { weekdaysState, temperatureState, dateTimeState, optionState ->
        data
            .run {
                // The Int temperature becomes a Float in a copy; without an edit the schedule
                // passes through unchanged.
                temperatureState?.let {
                    copy(temperature = it.temperature.toFloat())
                } ?: this
            }
            .run {
                // Must run before the days step, which derives daysUTC from dateUTC; the property
                // is assigned on the receiver itself rather than on a copy.
                dateTimeState?.let {
                    dateUTC = it.dateTimeUTC
                }
                // Returns the same instance so the chain continues with the new date.
                this
            }
            .run {
                // daysUTC is derived from the chosen days and the current dateUTC; with a null
                // dateUTC the old daysUTC stays. daysLocal always takes the list as given.
                weekdaysState?.let {
                    copy(
                        daysUTC = dateUTC?.let { dateTime -> it.weekdays.toUtcWeekdays(dateTime) } ?: daysUTC,
                        daysLocal = it.weekdays
                    )
                } ?: this
            }
            .run {
                // The vehicle features are passed along so a missing option block can be built
                // from filtered defaults.
                optionState?.let {
                    applyOption(it, status)
                } ?: this
            }
            .let { data ->
                DataState(
                    data = data,
                    lastUpdateTime = listOfNotNull(
                        weekdaysState?.lastUpdateTime,
                        temperatureState?.lastUpdateTime,
                        dateTimeState?.lastUpdateTime,
                        optionState?.lastUpdateTime
                    ).maxOrNull() ?: 0L
                )
            }
    }

    /**
     * When no choice has been made, the flag comes from data. distinctUntilChanged compares only
     * the flag, so a new stamp carrying the same flag is dropped and the earlier stamp stays in
     * effect.
     */
    private fun getRepeatModeStream(): Flow<RepeatModeState> =
        repeatModeFlow.map { state ->
            state.takeIf { it.isInRepeatMode != null } ?: run {
                // Reads data at emission time with stamp 0, so the initial state never counts as a
                // mode change against a non-negative data stamp.
                RepeatModeState(
                    isInRepeatMode = data.scheduleType?.isRepetition.isTrue(),
                    lastUpdateTime = 0L
                )
            }
        }.distinctUntilChanged { old, new ->
            old.isInRepeatMode == new.isInRepeatMode
        }

    /**
     * Sets one flag from a toggle. A null category, or a param that does not belong to the chosen
     * category, returns the receiver unchanged.
     */
    private fun ClimateSchedule.applyOption(
        state: ClimateOptionState,
        status: VehicleFeatures?
    ): ClimateSchedule = state.category?.let { category ->
        val extendedCapabilities = status?.extendedCapabilities.orEmptyList()
        val param = state.param
        // The flag is written as given; capabilities only filter the defaults built when a block
        // is missing.
        val flag = OptionFlag.fromBoolean(state.isChecked)
        when (category) {
            ClimateCategory.CATEGORY_VENTILATION -> {
                // Without a ventilation block yet, start from the OFF defaults filtered by
                // capabilities, then set the one seat flag.
                val ventilation = ventilationOption
                    ?: createDefaultVentilationOption().buildVentilationOptionState(extendedCapabilities)
                when (param) {
                    ClimateParameter.VENT_FRONT_DRIVER ->
                        copy(ventilationOption = ventilation.copy(frontDriverSeatVentilation = flag))
                    ClimateParameter.VENT_FRONT_PASSENGER ->
                        copy(ventilationOption = ventilation.copy(frontPassengerSeatVentilation = flag))
                    ClimateParameter.VENT_REAR_PASSENGER ->
                        copy(ventilationOption = ventilation.copy(rearPassengerSeatVentilation = flag))
                    ClimateParameter.VENT_REAR_DRIVER ->
                        copy(ventilationOption = ventilation.copy(rearDriverSeatVentilation = flag))
                    else -> this
                }
            }

            ClimateCategory.CATEGORY_STEERING_HEATING -> {
                // Same pattern for the option block: fall back to the filtered defaults when it is
                // null, then change one field by copy.
                val scheduleOption = option
                    ?: createDefaultOption().buildOptionState(extendedCapabilities)
                when (param) {
                    ClimateParameter.STEERING_WHEEL ->
                        copy(option = scheduleOption.copy(steeringHeater = flag))
                    else -> this
                }
            }

            ClimateCategory.CATEGORY_DEFROST -> {
                val scheduleOption = option
                    ?: createDefaultOption().buildOptionState(extendedCapabilities)
                when (param) {
                    ClimateParameter.FRONT_DEFROST ->
                        copy(option = scheduleOption.copy(frontDefogger = flag))
                    ClimateParameter.REAR_DEFROST ->
                        copy(option = scheduleOption.copy(rearDefogger = flag))
                    else -> this
                }
            }

            ClimateCategory.CATEGORY_SEAT_HEATING -> {
                val scheduleOption = option
                    ?: createDefaultOption().buildOptionState(extendedCapabilities)
                when (param) {
                    ClimateParameter.FRONT_DRIVER ->
                        copy(option = scheduleOption.copy(frontDriverSeatHeater = flag))
                    ClimateParameter.FRONT_PASSENGER ->
                        copy(option = scheduleOption.copy(frontPassengerSeatHeater = flag))
                    ClimateParameter.REAR_DRIVER ->
                        copy(option = scheduleOption.copy(rearDriverSeatHeater = flag))
                    ClimateParameter.REAR_PASSENGER ->
                        copy(option = scheduleOption.copy(rearPassengerSeatHeater = flag))
                    else -> this
                }
            }
        }
    } ?: this

    /**
     * Availability flags come only from the listed extended capabilities, not from current
     * settings.
     */
    private fun VehicleFeatures?.buildDefrostState() = DefrostOptions(
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.FRONT_DEFOGGER),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.REAR_DEFOGGER)
    )

    /**
     * Steering heating is reported together with the four seat heaters.
     */
    private fun VehicleFeatures?.buildHeatingState() = HeatingOptions(
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_HEATER),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_HEATER),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_HEATER),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_HEATER),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.STEERING_HEATER)
    )

    private fun VehicleFeatures?.buildVentilationState() = VentilationOptions(
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_VENTILATION),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_VENTILATION),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_VENTILATION),
        hasExtendedCapability(VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_VENTILATION)
    )

    /**
     * False when features or their capability list is null.
     */
    private fun VehicleFeatures?.hasExtendedCapability(capability: VehicleFeatures.ExtendedCapability) = this
        ?.extendedCapabilities
        ?.let {
            it.containsAllExtendedCapabilities(capability)
        }
        ?: false

    /**
     * Each seat flag is kept only if the vehicle lists the matching capability, otherwise it
     * becomes UNKNOWN.
     */
    private fun VentilationOption.buildVentilationOptionState(
        extendedCapabilities: List<VehicleFeatures.ExtendedCapability>
    ): VentilationOption = copy(
        frontDriverSeatVentilation = flagIfSupported(
            extendedCapabilities,
            VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_VENTILATION,
            frontDriverSeatVentilation
        ),
        frontPassengerSeatVentilation = flagIfSupported(
            extendedCapabilities,
            VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_VENTILATION,
            frontPassengerSeatVentilation
        ),
        rearDriverSeatVentilation = flagIfSupported(
            extendedCapabilities,
            VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_VENTILATION,
            rearDriverSeatVentilation
        ),
        rearPassengerSeatVentilation = flagIfSupported(
            extendedCapabilities,
            VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_VENTILATION,
            rearPassengerSeatVentilation
        )
    )

    /**
     * Same filtering as buildVentilationOptionState for the seven heater and defogger flags.
     */
    private fun ClimateScheduleOption.buildOptionState(
        extendedCapabilities: List<VehicleFeatures.ExtendedCapability>
    ): ClimateScheduleOption {
        // mirrorHeater is always UNKNOWN here, whatever its input or the vehicle's
        // capabilities.
        return copy(
            frontDefogger = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.FRONT_DEFOGGER,
                frontDefogger
            ),
            frontDriverSeatHeater = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_HEATER,
                frontDriverSeatHeater
            ),
            frontPassengerSeatHeater = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_HEATER,
                frontPassengerSeatHeater
            ),
            mirrorHeater = OptionFlag.UNKNOWN,
            rearDefogger = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.REAR_DEFOGGER,
                rearDefogger
            ),
            rearDriverSeatHeater = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_HEATER,
                rearDriverSeatHeater
            ),
            rearPassengerSeatHeater = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_HEATER,
                rearPassengerSeatHeater
            ),
            steeringHeater = flagIfSupported(
                extendedCapabilities,
                VehicleFeatures.ExtendedCapability.STEERING_HEATER,
                steeringHeater
            )
        )
    }

    /**
     * Returns the flag when the capability is listed, else UNKNOWN; a null flag also ends as
     * UNKNOWN. Example: ON without the capability gives UNKNOWN.
     */
    private fun flagIfSupported(
        extendedCapabilities: List<VehicleFeatures.ExtendedCapability>,
        extendedCapability: VehicleFeatures.ExtendedCapability,
        flag: OptionFlag?
    ) = flag.takeIf { extendedCapabilities.containsAllExtendedCapabilities(extendedCapability) }
        ?: OptionFlag.UNKNOWN

    /**
     * Base schedule when loadSchedule gets no initial schedule.
     */
    private fun createDefaultSchedule(status: VehicleFeatures?): ClimateSchedule {
        val extendedCapabilities = status?.extendedCapabilities.orEmptyList()
        // Positional arguments: rounded default time, true, two empty lists, filtered default
        // options, one-time type, 24.0 in Celsius and filtered default ventilation.
        return ClimateSchedule(
            createDefaultDateTime(),
            true,
            emptyList(),
            emptyList(),
            createDefaultOption().buildOptionState(extendedCapabilities),
            null,
            ClimateSchedule.ScheduleType.ONE_TIME,
            null,
            DEFAULT_TEMPERATURE,
            ClimateSchedule.TemperatureUnit.CELSIUS,
            createDefaultVentilationOption().buildVentilationOptionState(extendedCapabilities)
        )
    }

    /**
     * Seven OFF flags and one UNKNOWN; buildOptionState then sets mirrorHeater to UNKNOWN and
     * turns unsupported flags into UNKNOWN.
     */
    private fun createDefaultOption() = ClimateScheduleOption(
        OptionFlag.OFF,
        OptionFlag.OFF,
        OptionFlag.OFF,
        OptionFlag.UNKNOWN,
        OptionFlag.OFF,
        OptionFlag.OFF,
        OptionFlag.OFF,
        OptionFlag.OFF
    )

    /**
     * Four OFF flags, filtered by buildVentilationOptionState before use.
     */
    private fun createDefaultVentilationOption() = VentilationOption(
        OptionFlag.OFF,
        OptionFlag.OFF,
        OptionFlag.OFF,
        OptionFlag.OFF
    )

    /**
     * When both calls to getNowAtStartOfDay() fall within the same minute, roundStartTime sees
     * this as just generated and moves an on-mark time one 5-minute step further.
     */
    private fun createDefaultDateTime() =
        dateTimeManager.getNowAtStartOfDay().roundStartTime()
}
