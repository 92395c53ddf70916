/*
 * Converts vehicle remote-service data between network payloads, domain objects and database
 * entities, and turns domain commands into outgoing request bodies. Reading from the network, a
 * response is unwrapped to its payload and then mapped field by field into domain types. For
 * example, toEvPhevStatusFromResponse calls toEvPhevStatusFromPayload, which in turn uses the
 * schedule, range and next-event mappers. For caching, domain objects become entities keyed by a
 * caller-supplied vin, and the matching *FromEntity or *Domain functions read them back. Enums are
 * stored as backend name strings or keys, and times are carried as Joda DateTime in domain objects
 * but as hour/minute pairs or "HH:mm" strings in payloads.
 */
package oneapp.framework.transformations

import app.datetime.DateFormatter

import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.vehicle.remote.ChargingCommand
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.NamedCommand
import oneapp.domain.dto.vehicle.remote.RemoteClimateControl
import oneapp.domain.dto.vehicle.remote.RemoteClimateControlResult
import oneapp.domain.dto.vehicle.remote.RemoteCommand
import oneapp.domain.dto.vehicle.remote.RemoteCommandResult
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimer
import oneapp.domain.dto.vehicle.remote.RemoteFeatureDisclaimerType
import oneapp.domain.dto.vehicle.remote.UpdateClimateSchedule
import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.vehicle.remote.toLocalWeekdays
import oneapp.framework.db.entities.remote.ClimateStatusEntity
import oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity
import oneapp.framework.db.entities.remote.EvPhevStatusEntity
import oneapp.framework.db.entities.remote.RemoteCommandStatusEntity
import oneapp.framework.db.entities.remote.RemoteFeaturesDisclaimerEntity
import oneapp.framework.db.entities.remote.VehicleStatusEntity
import oneapp.framework.network.models.ClimateSchedulePayload
import oneapp.framework.network.models.ClimateScheduleResponse
import oneapp.framework.network.models.ClimateStatusPayload
import oneapp.framework.network.models.ClimateStatusResponse
import oneapp.framework.network.models.EvPhevCommandRequest
import oneapp.framework.network.models.EvPhevStatusPayload
import oneapp.framework.network.models.EvPhevStatusResponse
import oneapp.framework.network.models.RemoteClimateControlRequest
import oneapp.framework.network.models.RemoteClimateControlResponse
import oneapp.framework.network.models.RemoteCommandRequest
import oneapp.framework.network.models.RemoteCommandResponse
import oneapp.framework.network.models.UpdateClimateScheduleResponse
import oneapp.framework.network.models.VehicleStatusPayload
import oneapp.framework.network.models.VehicleStatusResponse
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.space
import oneapp.utilsnative.extensions.toInt

import org.joda.time.DateTime

/**
 * Keeps the section name and maps every value through toSectionValue, preserving the payload's
 * value order.
 */
internal fun VehicleStatusPayload.Status.Section.mapSection() =
    VehicleStatus.Status.Section(
        section = this.section,
        values = this.values.map { it.toSectionValue() }
    )

/**
 * Copies category and displayOrder unchanged and maps each section with mapSection, keeping list
 * order.
 */
internal fun VehicleStatusPayload.Status.mapStatus() = VehicleStatus.Status(
    category = this.category,
    displayOrder = this.displayOrder,
    sections = this.sections.map { it.mapSection() }
)

/**
 * Returns the stored domain object. When the entity holds no item, it builds an empty
 * VehicleStatus with four null fields and an empty status list, so callers never receive null.
 */
internal fun VehicleStatusEntity.toVehicleStatus(): VehicleStatus =
    this.item ?: VehicleStatus(null, null, null, null, emptyList())

/**
 * Every field is read through the nullable payload, so a response without a payload gives null
 * counts and dates and an empty status list. latLng is always a MapLatLng instance, even when both
 * coordinates are null, so callers must check lat and lng rather than the object itself.
 */
internal fun VehicleStatusResponse.toVehicleStatusFromResponse() = VehicleStatus(
    cautionOverallCount = payload?.cautionOverallCount,
    locationAcquisitionDatetime = payload?.locationAcquisitionDatetime,
    occurrenceDate = payload?.occurrenceDate,
    latLng = MapLatLng(
        lat = payload?.latitude,
        lng = payload?.longitude
    ),
    status = payload?.status?.map { it.mapStatus() } ?: emptyList()
)

/**
 * Builds the string from the raw hour and minute numbers with no zero padding (hour 7, minute 5
 * gives "7:5") and parses it as "HH:mm". The result is nullable, so callers must handle a failed
 * parse.
 */
internal fun EvPhevStatusPayload.Time.parseTime(): DateTime? =
    DateFormatter.parseDateTime("$hour:$minute", "HH:mm")

/**
 * Shared by both branches of toChargingScheduleFromPayload, which only call it once the required
 * start time is known to be non-null. A missing enabled flag becomes false, and the payload's 0/1
 * day flags become a Day list through toWeekDays.
 */
private fun EvPhevStatusPayload.ChargingSchedule.buildChargingSchedule(
    chargingScheduleType: EvPhevStatus.ChargingScheduleType,
    startTime: DateTime,
    endTime: DateTime?
) = EvPhevStatus.ChargingSchedule(
    id = this.id,
    enabled = this.enabled ?: false,
    type = chargingScheduleType,
    startTime = startTime,
    endTime = endTime,
    days = this.days.toWeekDays()
)

/**
 * Copies every climate field unchanged and attaches the vin supplied by the caller.
 * toClimateStatusDomain reverses this, dropping the vin.
 */
internal fun ClimateStatus.toClimateStatusEntity(vin: String) = ClimateStatusEntity(
    vin = vin,
    status = status,
    type = type,
    startedAt = startedAt,
    duration = duration,
    currentTemperature = currentTemperature,
    targetTemperature = targetTemperature,
    options = options
)

/**
 * Returns null for a schedule without an id, and toEvPhevStatusEntity's mapNotNull then drops it,
 * so such schedules are never cached. The type is stored as its backendName string, which
 * toChargingScheduleFromEntity turns back into the enum with fromBackendName. The arguments are
 * positional, so their order must match the entity constructor.
 */
internal fun EvPhevStatus.ChargingSchedule.toChargingScheduleEntity(vehicleVin: String): EvPhevChargingScheduleEntity? {
    val id = id ?: return null

    return EvPhevChargingScheduleEntity(
        id,
        vehicleVin,
        enabled,
        type?.backendName,
        startTime,
        endTime,
        days
    )
}

/**
 * Stores the event type as its backendName string and the weekday as its intValue.
 * toNextChargingEventFromEntity reverses both with fromBackendName and Day.fromIntValue.
 */
internal fun EvPhevStatus.NextChargingEvent.toNextChargingEventEmbedded() =
    EvPhevStatusEntity.NextChargingEventEmbedded(
        type = type?.backendName,
        weekDay = weekDay?.intValue,
        startTime = startTime,
        endTime = endTime
    )

/**
 * Copies unit and value as they are; toRangeFromEntity is the inverse.
 */
internal fun EvPhevStatus.Range.toRangeEmbedded() = EvPhevStatusEntity.RangeEmbedded(
    unit = unit,
    value = value
)

/**
 * Flattens the domain status into a cache row for the given vin. Enums are stored as backend
 * names, ranges and the next charging event become embedded objects, and schedules keep only those
 * that have an id.
 */
internal fun EvPhevStatus.toEvPhevStatusEntity(vin: String) = EvPhevStatusEntity(
    vin = vin,
    fuelLevel = fuelLevel,
    batteryLevel = batteryLevel,
    chargingStatus = chargingStatus?.backendName,
    remainingChargeTime = remainingChargeTime,
    evRange = evRange?.toRangeEmbedded(),
    fuelRange = fuelRange?.toRangeEmbedded(),
    evRangeWithAc = evRangeWithAc?.toRangeEmbedded(),
    canSetNextChargingEvent = canSetNextChargingEvent,
    nextChargingEvent = nextChargingEvent?.toNextChargingEventEmbedded(),
    chargingSchedules = chargingSchedules.mapNotNull {
        // Any schedule without an id returns null here and is filtered out, so it will be missing
        // when this row is read back through toEvPhevStatusFromEntity.
        it.toChargingScheduleEntity(vin)
    },
    chargingTime = chargingTime
)

/**
 * Uses the details' own vin as the item id and stores the whole details object.
 * toRemoteCommandMapWrapper later regroups these rows by that id.
 */
internal fun RemoteCommandVehicleStateDetails.toRemoteCommandStatusEntity() =
    RemoteCommandStatusEntity(
        itemId = vin,
        details = this
    )

/**
 * Stores the disclaimer type by its enum name, which toRemoteFeaturesDisclaimer reads back with
 * RemoteFeatureDisclaimerType.fromName.
 */
internal fun RemoteFeatureDisclaimer.toRemoteFeaturesDisclaimerEntity() = RemoteFeaturesDisclaimerEntity(
    vin = vehicleVin,
    guid = guid,
    type = type.name,
    canShow = canShow
)

/**
 * Stores the whole domain object as the row's item under the given vin; toVehicleStatus unwraps it
 * again.
 */
internal fun VehicleStatus.toVehicleStatusEntity(vehicleVin: String) = VehicleStatusEntity(
    vin = vehicleVin,
    item = this
)

/**
 * Sends each heater and defogger flag as its backendKey. toClimateScheduleOptionFlags maps the
 * keys back with OptionFlag.fromBackendKey.
 */
internal fun ClimateSchedule.Option.toClimateScheduleOption() =
    ClimateSchedulePayload.AirConditioningReservation.Option(
        frontDefogger = this.frontDefogger.backendKey,
        frontPassengerSeatHeater = this.frontPassengerSeatHeater.backendKey,
        frontDriverSeatHeater = this.frontDriverSeatHeater.backendKey,
        mirrorHeater = this.mirrorHeater.backendKey,
        rearDefogger = this.rearDefogger.backendKey,
        rearDriverSeatHeater = this.rearDriverSeatHeater.backendKey,
        rearPassengerSeatHeater = this.rearPassengerSeatHeater.backendKey,
        steeringHeater = this.steeringHeater.backendKey
    )

/**
 * Sends each seat ventilation flag as its backendKey. toVentilationFlags is the reverse mapping.
 */
internal fun ClimateSchedule.VentilationOption.toClimateScheduleVentilationOption() =
    ClimateSchedulePayload.AirConditioningReservation.VentilationOption(
        frontDriverSeatVentilation = this.frontDriverSeatVentilation.backendKey,
        frontPassengerSeatVentilation = this.frontPassengerSeatVentilation.backendKey,
        rearDriverSeatVentilation = this.rearDriverSeatVentilation.backendKey,
        rearPassengerSeatVentilation = this.rearPassengerSeatVentilation.backendKey
    )

/**
 * Builds the reservation sent to the backend. engineStartTime is fixed at 20 for every schedule,
 * and days are sent as the UTC days, not the local ones. time is always dateUTC formatted as
 * "HH:mm", so a schedule at 06:30 UTC sends "06:30" whether it is one-time or repeating.
 */
internal fun ClimateSchedule.toAirConditioningReservation() =
    ClimateSchedulePayload.AirConditioningReservation(
        engineStartTime = 20,
        activeStatus = ClimateSchedulePayload.AirConditioningReservation.StatusType.getForBoolean(this.isEnabled).backendKey,
        date = if (this.scheduleType == ClimateSchedule.ScheduleType.ONE_TIME) {
            // Only ONE_TIME schedules send a date. A repeating schedule, or one with a null
            // scheduleType, sends a null date and relies on days and time alone.
            DateFormatter.formatDateTime(this.dateUTC, "MM-dd-yyyy")
        } else null,
        days = this.daysUTC?.map { it.backendKey },
        option = this.option?.toClimateScheduleOption(),
        reservationNo = this.scheduleNo,
        reservationType = this.scheduleType?.backendKey,
        settingType = this.settingType,
        temperature = this.temperature,
        temperatureUnit = this.temperatureUnit?.backendKey,
        time = DateFormatter.formatDateTime(this.dateUTC, "HH:mm"),
        ventilationOption = this.ventilationOption?.toClimateScheduleVentilationOption()
    )

/**
 * Only ReserveChargeCommand fills reservationCharge and only SetChargingTimeCommand fills
 * chargingTime. Every other supported command sends just its commandName with both set to null.
 * Any NamedCommand not listed reaches the else branch and throws IllegalArgumentException, so each
 * new command type needs its own branch here.
 */
internal fun NamedCommand.toEvPhevCommandRequest(): EvPhevCommandRequest = when (this) {
    is ChargingCommand.ChargeNowCommand -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)
    is ChargingCommand.ReserveChargeCommand -> this.data.let { data ->
        EvPhevCommandRequest(
            command = this.commandName,
            reservationCharge = EvPhevCommandRequest.ReservationCharge(
                chargeType = when (data.type) {
                    // Only START_ONLY and END_ONLY map to a charge-type string. Any other event
                    // type, or a null type, sends a null chargeType, while day, startTime and
                    // endTime are still sent when present.
                    EvPhevStatus.NextChargingEventType.START_ONLY -> "SET_CHARGING_START_TIME"
                    EvPhevStatus.NextChargingEventType.END_ONLY -> "SET_CHARGING_END_TIME"
                    else -> null
                },
                day = data.weekDay?.backendKey,
                startTime = data.startTime?.toTimeCommand(),
                endTime = data.endTime?.toTimeCommand()
            ),
            chargingTime = null
        )
    }
    is ChargingCommand.SetChargingTimeCommand -> EvPhevCommandRequest(
        command = this.commandName,
        reservationCharge = null,
        chargingTime = this.time.toTimeCommand()
    )

    is PrivorioCommand.Open -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)
    is PrivorioCommand.ChargeNow -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)
    is PrivorioCommand.ChargeNowAuthenticate -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)
    is PrivorioCommand.StopCharging -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)

    // These three branches have no `is`, so when compares the subject to these values by equality
    // instead of checking its type.
    PrivorioCommand.EnableTormeVik -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)
    PrivorioCommand.DisableTormeVik -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)
    PrivorioCommand.UpdateTormeVik -> EvPhevCommandRequest(command = this.commandName, reservationCharge = null, chargingTime = null)

    else -> throw IllegalArgumentException("Command $this is not supported")
}

/**
 * Keeps only the hour and minute from the DateTime's own zone, dropping the date, seconds and
 * zone. For example, 22:45 becomes hour 22, minute 45.
 */
private fun DateTime.toTimeCommand() = EvPhevCommandRequest.Time(
    hour = this.hourOfDay,
    minute = this.minuteOfHour
)

/**
 * Encodes a domain schedule for the backend. The type becomes its backendName, the times become
 * hour/minute pairs, and days become one numeric flag per weekday. toChargingScheduleFromPayload
 * decodes the same shape.
 */
internal fun EvPhevStatus.ChargingSchedule.toChargingSchedulePayload(): EvPhevStatusPayload.ChargingSchedule {
    return EvPhevStatusPayload.ChargingSchedule(
        id = this.id,
        enabled = this.enabled,
        type = this.type?.backendName,
        startTime = this.startTime?.toTimePayload(),
        endTime = this.endTime?.toTimePayload(),
        days = this.days.toDaysPayload()
    )
}

/**
 * Only the command code is sent; no other fields of RemoteClimateControl reach the request.
 */
internal fun RemoteClimateControl.toRemoteClimateControlRequest() =
    RemoteClimateControlRequest(command = this.code)

/**
 * The command code is always set. apply then adds a beepCount only for BUZZER_WARNING and leaves
 * every other command's request untouched.
 */
internal fun RemoteCommand.toRemoteCommandRequest(): RemoteCommandRequest =
    RemoteCommandRequest(
        command = this.code
    ).apply {
        // The label is needed because inside apply, plain `this` refers to the new request rather
        // than the RemoteCommand.
        when (this@toRemoteCommandRequest) {
            RemoteCommand.BUZZER_WARNING -> {
                // The safe cast makes beepCount null, rather than throwing, when the parameters
                // are missing or are not BuzzerParameters.
                beepCount = (this@toRemoteCommandRequest.parameters as? RemoteCommand.CommandParameters.BuzzerParameters)?.beepCount
            }
            else -> Unit
        }
    }

/**
 * Each weekday flag is the result of contains converted with toInt. toWeekDays reads a day back as
 * set only when its flag equals 1. Repeated days in the list give the same flag as a single entry.
 */
private fun List<Day>.toDaysPayload() = EvPhevStatusPayload.Days(
    mon = contains(Day.MONDAY).toInt(),
    tue = contains(Day.TUESDAY).toInt(),
    wed = contains(Day.WEDNESDAY).toInt(),
    thu = contains(Day.THURSDAY).toInt(),
    fri = contains(Day.FRIDAY).toInt(),
    sat = contains(Day.SATURDAY).toInt(),
    sun = contains(Day.SUNDAY).toInt()
)

/**
 * Carries only the hour and minute of the DateTime, matching the shape that parseTime reads back.
 */
private fun DateTime.toTimePayload() =
    EvPhevStatusPayload.Time(hour = hourOfDay, minute = minuteOfHour)

/**
 * Returns null when the payload or its reservation list is missing, and an empty list when the
 * backend sends no reservations, so callers can tell these two cases apart.
 */
internal fun ClimateScheduleResponse.toClimateSchedules(): List<ClimateSchedule>? =
    this.payload?.reservation?.map { it.toClimateSchedule() }

/**
 * A null receiver or null field counts as off, and only a value of exactly 1 counts as on. The
 * result is always in Monday-to-Sunday order: mon=1, wed=1, sun=0 gives [MONDAY, WEDNESDAY].
 */
internal fun EvPhevStatusPayload.Days?.toWeekDays(): List<Day> {
    val days = mutableListOf<Day>()
    val enabled = 1

    // The comparison with true makes a null receiver and a null day field both fall through as
    // false.
    if (this?.mon?.equals(enabled) == true) days.add(Day.MONDAY)
    if (this?.tue?.equals(enabled) == true) days.add(Day.TUESDAY)
    if (this?.wed?.equals(enabled) == true) days.add(Day.WEDNESDAY)
    if (this?.thu?.equals(enabled) == true) days.add(Day.THURSDAY)
    if (this?.fri?.equals(enabled) == true) days.add(Day.FRIDAY)
    if (this?.sat?.equals(enabled) == true) days.add(Day.SATURDAY)
    if (this?.sun?.equals(enabled) == true) days.add(Day.SUNDAY)

    return days
}

/**
 * Decodes every backend key with OptionFlag.fromBackendKey, reversing toClimateScheduleOption.
 */
internal fun ClimateSchedulePayload.AirConditioningReservation.Option.toClimateScheduleOptionFlags() =
    ClimateSchedule.Option(
        frontDefogger = ClimateSchedule.OptionFlag.fromBackendKey(this.frontDefogger),
        frontDriverSeatHeater = ClimateSchedule.OptionFlag.fromBackendKey(this.frontDriverSeatHeater),
        frontPassengerSeatHeater = ClimateSchedule.OptionFlag.fromBackendKey(this.frontPassengerSeatHeater),
        mirrorHeater = ClimateSchedule.OptionFlag.fromBackendKey(this.mirrorHeater),
        rearDefogger = ClimateSchedule.OptionFlag.fromBackendKey(this.rearDefogger),
        rearDriverSeatHeater = ClimateSchedule.OptionFlag.fromBackendKey(this.rearDriverSeatHeater),
        rearPassengerSeatHeater = ClimateSchedule.OptionFlag.fromBackendKey(this.rearPassengerSeatHeater),
        steeringHeater = ClimateSchedule.OptionFlag.fromBackendKey(this.steeringHeater)
    )

/**
 * Decodes the four ventilation keys with OptionFlag.fromBackendKey, reversing
 * toClimateScheduleVentilationOption.
 */
internal fun ClimateSchedulePayload.AirConditioningReservation.VentilationOption.toVentilationFlags() =
    ClimateSchedule.VentilationOption(
        frontDriverSeatVentilation = ClimateSchedule.OptionFlag.fromBackendKey(this.frontDriverSeatVentilation),
        frontPassengerSeatVentilation = ClimateSchedule.OptionFlag.fromBackendKey(this.frontPassengerSeatVentilation),
        rearDriverSeatVentilation = ClimateSchedule.OptionFlag.fromBackendKey(this.rearDriverSeatVentilation),
        rearPassengerSeatVentilation = ClimateSchedule.OptionFlag.fromBackendKey(this.rearPassengerSeatVentilation)
    )

/**
 * Decodes a backend reservation into a ClimateSchedule. The parsed time depends on the schedule
 * type, and the local weekdays are derived from that time. The UTC days are kept as sent.
 */
internal fun ClimateSchedulePayload.AirConditioningReservation.toClimateSchedule(): ClimateSchedule {
    val type = ClimateSchedule.ScheduleType.fromBackendKey(this.reservationType)
    val operationalDays = this.days
        ?.mapNotNull { Day.fromBackendKey(it) }

    // A ONE_TIME schedule needs both date and time. They are joined with a space and parsed
    // together as a single date-time.
    val scheduleTime = if (this.date.isNotBlank() && this.time.isNotBlank() && type == ClimateSchedule.ScheduleType.ONE_TIME) {
        DateFormatter.parseDateTime(
            "${this.date}${String.space()}${this.time}",
            "MM-dd-yyy HH:mm"
        )
    } else if (this.time.isNotBlank() && type == ClimateSchedule.ScheduleType.REPETITION) {
        // A REPETITION schedule needs only its time, so the date part is not taken from the
        // payload.
        DateFormatter.parseDateTime("${this.time}", "HH:mm")
    } else {
        // Any other type, a null type, or a blank required field leaves dateUTC null. That also
        // makes daysLocal null below.
        null
    }
    // The schedule counts as enabled only when activeStatus resolves to ACTIVE. A null
    // activeStatus is passed through orEmpty before the lookup rather than being given to
    // getForString as null.
    val enabled = ClimateSchedulePayload.AirConditioningReservation.StatusType.getForString(this.activeStatus.orEmpty()) == ClimateSchedulePayload.AirConditioningReservation.StatusType.ACTIVE
    // Computed the same way as operationalDays. Keys that Day.fromBackendKey maps to null are
    // dropped by mapNotNull.
    val operationalDaysUTC = this.days
        ?.mapNotNull { Day.fromBackendKey(it) }
    // Local weekdays are computed only when a schedule time was parsed and days were present;
    // otherwise daysLocal is null.
    val operationalDaysLocal = scheduleTime?.let {
        operationalDays?.toLocalWeekdays(scheduleTime)
    }

    return ClimateSchedule(
        dateUTC = scheduleTime,
        isEnabled = enabled,
        daysUTC = operationalDaysUTC,
        daysLocal = operationalDaysLocal,
        option = this.option?.toClimateScheduleOptionFlags(),
        scheduleNo = this.reservationNo,
        scheduleType = type,
        settingType = this.settingType,
        temperature = this.temperature,
        temperatureUnit = ClimateSchedule.TemperatureUnit.fromBackendKey(this.temperatureUnit),
        ventilationOption = this.ventilationOption?.toVentilationFlags()
    )
}

/**
 * The receiver is nullable, so a missing temperature still gives an object whose fields are all
 * null, never a null object.
 */
internal fun ClimateStatusPayload.CurrentTemperature?.toCurrentTemperature() =
    ClimateStatus.CurrentTemperature(
        timestamp = this?.timestamp,
        unit = this?.unit,
        value = this?.value
    )

/**
 * Accepts a null receiver and then passes null for every option into
 * OptionStatus.fromBackendValue.
 */
internal fun ClimateStatusPayload.Options?.toOptionStatus() =
    ClimateStatus.Options(
        frontDefogger = ClimateStatus.OptionStatus.fromBackendValue(this?.frontDefogger),
        frontDriverSeatHeater = ClimateStatus.OptionStatus.fromBackendValue(this?.frontDriverSeatHeater),
        frontPassengerSeatHeater = ClimateStatus.OptionStatus.fromBackendValue(this?.frontPassengerSeatHeater),
        mirrorHeater = ClimateStatus.OptionStatus.fromBackendValue(this?.mirrorHeater),
        rearDefogger = ClimateStatus.OptionStatus.fromBackendValue(this?.rearDefogger),
        rearDriverSeatHeater = ClimateStatus.OptionStatus.fromBackendValue(this?.rearDriverSeatHeater),
        rearPassengerSeatHeater = ClimateStatus.OptionStatus.fromBackendValue(this?.rearPassengerSeatHeater),
        steeringHeater = ClimateStatus.OptionStatus.fromBackendValue(this?.steeringHeater)
    )

/**
 * Like toCurrentTemperature, a null receiver yields an object with null unit and value.
 */
internal fun ClimateStatusPayload.TargetTemperature?.toTargetTemperature() =
    ClimateStatus.TargetTemperature(
        unit = this?.unit,
        value = this?.value
    )

/**
 * Reverses toClimateStatusEntity field by field; the vin stored on the entity is not carried into
 * the domain object.
 */
internal fun ClimateStatusEntity.toClimateStatusDomain() =
    ClimateStatus(
        status = this.status,
        type = this.type,
        startedAt = this.startedAt,
        duration = this.duration,
        currentTemperature = this.currentTemperature,
        targetTemperature = this.targetTemperature,
        options = this.options
    )

/**
 * currentTemperature, targetTemperature and options are always non-null objects, even without a
 * payload, because their mappers accept nullable receivers.
 */
internal fun ClimateStatusResponse.toClimateStatusFromResponse() = ClimateStatus(
    status = ClimateStatus.Status.fromBackendValue(payload?.status),
    type = payload?.type,
    startedAt = payload?.startedAt,
    duration = payload?.duration,
    currentTemperature = payload?.currentTemperature.toCurrentTemperature(),
    targetTemperature = payload?.targetTemperature.toTargetTemperature(),
    options = payload?.options.toOptionStatus()
)

/**
 * Turns the stored type string back into the enum with fromBackendName and copies all other fields
 * unchanged.
 */
internal fun EvPhevChargingScheduleEntity.toChargingScheduleFromEntity() = EvPhevStatus.ChargingSchedule(
    id = id,
    enabled = enabled,
    type = EvPhevStatus.ChargingScheduleType.fromBackendName(type),
    startTime = startTime,
    endTime = endTime,
    days = days
)

/**
 * Returns null when the type is unknown or a required time is missing or fails to parse.
 * toEvPhevStatusFromPayload then drops the schedule through mapNotNull.
 */
internal fun EvPhevStatusPayload.ChargingSchedule.toChargingScheduleFromPayload(): EvPhevStatus.ChargingSchedule? {
    val chargingScheduleType = EvPhevStatus.ChargingScheduleType.fromBackendName(this.type)

    // Both times are parsed before the type is checked. A time that fails to parse is null, which
    // can make the whole schedule null.
    val startTime = this.startTime?.parseTime()
    val endTime = this.endTime?.parseTime()

    // Used as an expression with no else branch, so the when must cover every
    // ChargingScheduleType, and adding a type requires a new branch here.
    return if (chargingScheduleType != null) {
        when (chargingScheduleType) {
            // A START_ONLY schedule needs only a start time, and any end time in the payload is
            // discarded.
            EvPhevStatus.ChargingScheduleType.START_ONLY -> {
                if (startTime != null) {
                    buildChargingSchedule(chargingScheduleType, startTime, null)
                } else null
            }
            EvPhevStatus.ChargingScheduleType.START_END -> {
                // Built only when both start and end time are present
                safeLet(startTime, endTime) { start, end -> buildChargingSchedule(chargingScheduleType, start, end) }
            }
        }
    } else null
}

/**
 * Reverses toNextChargingEventEmbedded, restoring the type with fromBackendName and the weekday
 * with Day.fromIntValue.
 */
internal fun EvPhevStatusEntity.NextChargingEventEmbedded.toNextChargingEventFromEntity() = EvPhevStatus.NextChargingEvent(
    type = EvPhevStatus.NextChargingEventType.fromBackendName(type),
    weekDay = Day.fromIntValue(weekDay),
    startTime = startTime,
    endTime = endTime
)

/**
 * Times are parsed from hour/minute pairs. A missing or unparsable time becomes null, but the
 * event itself is still created.
 */
internal fun EvPhevStatusPayload.NextChargingEvent.toNextChargingEventFromPayload() = EvPhevStatus.NextChargingEvent(
    type = EvPhevStatus.NextChargingEventType.fromBackendName(type),
    weekDay = Day.fromIntValue(weekDay),
    startTime = this.startTime?.parseTime(),
    endTime = this.endTime?.parseTime()
)

/**
 * Copies the stored unit and value; toRangeEmbedded is the inverse.
 */
internal fun EvPhevStatusEntity.RangeEmbedded.toRangeFromEntity() = EvPhevStatus.Range(
    unit = this.unit,
    value = this.value
)

/**
 * A missing unit or value is replaced by the orEmpty and orZero defaults, whereas the entity path
 * copies the stored values unchanged.
 */
internal fun EvPhevStatusPayload.Range.toRangeFromPayload() = EvPhevStatus.Range(
    unit = this.unit.orEmpty(),
    value = this.value.orZero()
)

/**
 * Reverses toEvPhevStatusEntity. Every cached schedule is mapped back without any filtering,
 * because schedules lacking an id were already dropped when they were stored.
 */
internal fun EvPhevStatusEntity.toEvPhevStatusFromEntity() = EvPhevStatus(
    fuelLevel = this.fuelLevel,
    batteryLevel = this.batteryLevel,
    chargingStatus = EvPhevStatus.ChargingStatus.fromBackendName(this.chargingStatus),
    remainingChargeTime = this.remainingChargeTime,
    evRange = this.evRange?.toRangeFromEntity(),
    fuelRange = this.fuelRange?.toRangeFromEntity(),
    evRangeWithAc = this.evRangeWithAc?.toRangeFromEntity(),
    canSetNextChargingEvent = this.canSetNextChargingEvent,
    nextChargingEvent = this.nextChargingEvent?.toNextChargingEventFromEntity(),
    chargingSchedules = this.chargingSchedules.map { it.toChargingScheduleFromEntity() },
    chargingTime = this.chargingTime
)

/**
 * Fuel and battery levels are clamped to 0..100, so 120 becomes 100 and -5 becomes 0, while null
 * stays null. A null schedule list becomes empty, and invalid schedules are dropped. chargingTime
 * is parsed from its hour/minute pair.
 */
internal fun EvPhevStatusPayload.toEvPhevStatusFromPayload(): EvPhevStatus = EvPhevStatus(
    fuelLevel = fuelLevel?.coerceIn(0..100),
    batteryLevel = batteryLevel?.coerceIn(0..100),
    chargingStatus = EvPhevStatus.ChargingStatus.fromBackendName(this.chargingStatus),
    remainingChargeTime = remainingChargeTime,
    evRange = evRange?.toRangeFromPayload(),
    fuelRange = fuelRange?.toRangeFromPayload(),
    evRangeWithAc = evRangeWithAc?.toRangeFromPayload(),
    canSetNextChargingEvent = this.canSetNextChargingEvent,
    nextChargingEvent = this.nextChargingEvent?.toNextChargingEventFromPayload(),
    chargingSchedules = this.chargingSchedules
        ?.mapNotNull { it.toChargingScheduleFromPayload() }.orEmpty(),
    chargingTime = this.chargingTime?.parseTime()
)
/**
 * Returns null when the response has no payload, unlike most response mappers here, which build an
 * object with null fields.
 */
internal fun EvPhevStatusResponse.toEvPhevStatusFromResponse() = payload?.toEvPhevStatusFromPayload()

/**
 * appRequestNo is null when the response carries no payload.
 */
internal fun RemoteClimateControlResponse.toRemoteClimateControlResult() =
    RemoteClimateControlResult(
        appRequestNo = payload?.appRequestNo
    )

/**
 * appRequestNo is null when the response carries no payload.
 */
internal fun RemoteCommandResponse.toRemoteCommandResult() = RemoteCommandResult(
    appRequestNo = payload?.appRequestNo
)

/**
 * Restores the type from its stored name with RemoteFeatureDisclaimerType.fromName and copies the
 * other fields unchanged.
 */
internal fun RemoteFeaturesDisclaimerEntity.toRemoteFeaturesDisclaimer() = RemoteFeatureDisclaimer(
    guid = guid,
    vehicleVin = vin,
    canShow = canShow,
    type = RemoteFeatureDisclaimerType.fromName(type)
)

/**
 * Both reservationNo and returnCode are null when the response carries no payload.
 */
internal fun UpdateClimateScheduleResponse.toClimateScheduleUpdateResult() =
    UpdateClimateSchedule(
        reservationNo = payload?.reservationNo,
        returnCode = payload?.returnCode
    )

/**
 * Puts each row's details into a new wrapper under its item id, which is the vin set by
 * toRemoteCommandStatusEntity. onEach is used only for this side effect, and its returned list is
 * ignored.
 */
internal fun List<RemoteCommandStatusEntity>.toRemoteCommandMapWrapper() =
    AlviRaCommandMapWrapper().apply {
        this@toRemoteCommandMapWrapper.onEach {
            put(it.itemId, it.details)
        }
    }

/**
 * Copies status and value unchanged; mapSection calls this for each value in a section.
 */
internal fun VehicleStatusPayload.Status.Section.Value.toSectionValue() =
    VehicleStatus.Status.Section.Value(
        status = status,
        value = value
    )
