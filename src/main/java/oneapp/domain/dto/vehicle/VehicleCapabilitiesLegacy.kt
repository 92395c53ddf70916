/*
 * Holds a vehicle's feature flags as nullable Booleans and turns them into a list of enabled
 * capability constants. isFeatureEnabled maps each VehicleFeatures.ExtendedCapability constant to
 * exactly one field. getEnabledCapabilities runs that check over every constant, so its result
 * follows the enum's declaration order rather than the order of the constructor parameters. A flag
 * counts as enabled only when it is true, and false and null are treated alike. All properties are
 * vals, so an instance never changes; the hand-written toString replaces the generated one, while
 * equals, hashCode and copy stay generated.
 */
package oneapp.domain.dto.vehicle

/**
 * The deprecation gives no level, so it defaults to a warning: callers still compile but are
 * flagged, and the class stays usable while new code moves to the type named in the message.
 */
@Deprecated("use VehicleAggregator.VehicleCapabilities instead")
data class VehicleCapabilitiesLegacy(
    // Remote Engine Start Stop Capable
    val remoteEngineStartStop: Boolean?,
    // Remote E-Connect Capable
    val remoteEConnectCapable: Boolean?,
    // Door Lock Unlock Capable
    val doorLockUnlockCapable: Boolean?,
    // Front Driver Door Lock Status
    val frontDriverDoorLockStatus: Boolean?,
    // Front Passenger Door Lock Status
    val frontPassengerDoorLockStatus: Boolean?,
    // Rear Driver Door Lock Status
    val rearDriverDoorLockStatus: Boolean?,
    // Front Driver Door Open Status
    val frontDriverDoorOpenStatus: Boolean?,
    // Front Passenger Door Open Status
    val frontPassengerDoorOpenStatus: Boolean?,
    // Rear Driver Door Open Status
    val rearDriverDoorOpenStatus: Boolean?,
    // Rear Passenger Door Open Status
    val rearPassengerDoorOpenStatus: Boolean?,
    // Front Driver Door Window Status
    val frontDriverDoorWindowStatus: Boolean?,
    // Front Passenger Door Window Status
    val frontPassengerDoorWindowStatus: Boolean?,
    // Rear Driver Door Window Status
    val rearDriverDoorWindowStatus: Boolean?,
    // Rear Passenger Door Window Status
    val rearPassengerDoorWindowStatus: Boolean?,
    //window
    val rearHatchRearWindow: Boolean?,
    //moonroof
    val moonroof: Boolean?,
    // Power Windows Capable
    val powerWindowsCapable: Boolean?,
    // Hazard Capable
    val hazardCapable: Boolean?,
    // Horn Capable
    val hornCapable: Boolean?,
    // Lights Capable
    val lightsCapable: Boolean?,
    // Climate Capable
    val climateCapable: Boolean?,
    // Climate Temperature Control Capable
    val climateTemperatureControlFull: Boolean?,
    val climateTemperatureControlLimited: Boolean?,
    // Seat heater
    val frontDriverSeatHeater: Boolean?,
    val frontPassengerSeatHeater: Boolean?,
    val rearDriverSeatHeater: Boolean?,
    val rearPassengerSeatHeater: Boolean?,
    // Seat Ventilation
    val frontDriverSeatVentilation: Boolean?,
    val frontPassengerSeatVentilation: Boolean?,
    val rearDriverSeatVentilation: Boolean?,
    val rearPassengerSeatVentilation: Boolean?,
    // Steering Heater
    val steeringHeater: Boolean?,
    // Mirror Heater
    val mirrorHeater: Boolean?,
    // Front Defogger
    val frontDefogger: Boolean?,
    // Rear Defogger
    val rearDefogger: Boolean?,
    // Vehicle Finder
    val vehicleFinder: Boolean?,
    // Guest Driver
    val guestDriver: Boolean?,
    // Buzzer Capable
    val buzzerCapable: Boolean?,

    // Lock Unlock Trunk Capable
    val trunkLockUnlockCapable: Boolean?,
    // EV Charge Stations Capable
    val evChargeStationsCapable: Boolean?,
    // FCV Stations Capable
    val fcvStationsCapable: Boolean?,
    // Last Parked Capable
    val lastParkedCapable: Boolean?,
    // AC Scheduling Capable
    val acScheduling: Boolean?,
    // Charge Management
    val chargeManagement: Boolean?,
    // Next Charge
    val nextCharge: Boolean?,
    // Weekly Charge
    val weeklyCharge: Boolean?,
    // Daily Charge
    val dailyCharge: Boolean?,
    // EConnect Climate Capable
    val eConnectClimateCapable: Boolean?,

    // Stellantis Climate Capable
    val stellantisClimateCapable: Boolean?
) {

    /**
     * Get the list of enabled capabilities.
     *
     * @return the list of enabled capabilities
     */
    fun getEnabledCapabilities() = VehicleFeatures.ExtendedCapability.values().filter { isFeatureEnabled(it) }

    /**
     * Check if a feature is enabled.
     *
     * @param feature the capability
     * @return true if the feature is enabled, false otherwise
     */
    fun isFeatureEnabled(feature: VehicleFeatures.ExtendedCapability): Boolean {
        // This when is used as an expression and has no else branch, so it must cover every
        // ExtendedCapability constant. Adding a constant to that enum breaks compilation here
        // until a branch is added, which also stops getEnabledCapabilities from silently skipping
        // a new feature. Each branch compares a Boolean? with true, which folds null into false.
        return when(feature) {
            // For example, a value with remoteEngineStartStop = null yields false here, so
            // START_STOP is left out of getEnabledCapabilities exactly as if the flag were false.
            VehicleFeatures.ExtendedCapability.START_STOP -> remoteEngineStartStop == true
            // ECONNECT reads only remoteEConnectCapable, while the separate
            // ECONNECT_CLIMATE_CAPABLE constant reads eConnectClimateCapable, so one can be
            // enabled without the other.
            VehicleFeatures.ExtendedCapability.ECONNECT-> remoteEConnectCapable == true
            VehicleFeatures.ExtendedCapability.LOCK_UNLOCK -> doorLockUnlockCapable == true
            // Fields named as statuses are treated the same way as the capability flags: a true
            // value adds the matching constant to the enabled list.
            VehicleFeatures.ExtendedCapability.FRONT_DRIVER_DOOR_LOCK -> frontDriverDoorLockStatus == true
            VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_DOOR_LOCK -> frontPassengerDoorLockStatus == true
            VehicleFeatures.ExtendedCapability.REAR_DRIVER_DOOR_LOCK -> rearDriverDoorLockStatus == true
            // The door-open flags map one per door, four in all, each to its own constant.
            VehicleFeatures.ExtendedCapability.FRONT_DRIVER_DOOR_OPEN -> frontDriverDoorOpenStatus == true
            VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_DOOR_OPEN -> frontPassengerDoorOpenStatus == true
            VehicleFeatures.ExtendedCapability.REAR_DRIVER_DOOR_OPEN -> rearDriverDoorOpenStatus == true
            VehicleFeatures.ExtendedCapability.REAR_PASSENGER_DOOR_OPEN -> rearPassengerDoorOpenStatus == true
            // The four per-door window flags are independent of POWER_WINDOWS below, and enabling
            // one does not imply the other.
            VehicleFeatures.ExtendedCapability.FRONT_DRIVER_DOOR_WINDOW -> frontDriverDoorWindowStatus == true
            VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_DOOR_WINDOW -> frontPassengerDoorWindowStatus == true
            VehicleFeatures.ExtendedCapability.REAR_DRIVER_DOOR_WINDOW -> rearDriverDoorWindowStatus == true
            VehicleFeatures.ExtendedCapability.REAR_PASSENGER_DOOR_WINDOW -> rearPassengerDoorWindowStatus == true

            // The rear hatch window and moonroof come from their own fields and are checked like
            // every other flag.
            VehicleFeatures.ExtendedCapability.REAR_HATCH_REAR_WINDOW -> rearHatchRearWindow == true
            VehicleFeatures.ExtendedCapability.MOON_ROOF -> moonroof == true

            // POWER_WINDOWS, HAZARD, HORN and LIGHTS each read one flag and depend on no other
            // field.
            VehicleFeatures.ExtendedCapability.POWER_WINDOWS -> powerWindowsCapable == true
            VehicleFeatures.ExtendedCapability.HAZARD -> hazardCapable == true
            VehicleFeatures.ExtendedCapability.HORN -> hornCapable == true
            VehicleFeatures.ExtendedCapability.LIGHTS -> lightsCapable == true
            // CLIMATE is decided only by climateCapable. The temperature-control, seat, steering,
            // mirror and defogger constants below are not gated on it, so they can be reported as
            // enabled while CLIMATE is not.
            VehicleFeatures.ExtendedCapability.CLIMATE -> climateCapable == true
            // Full and limited temperature control are separate flags, and nothing checks that
            // they exclude each other. If both are true, both constants appear in the enabled
            // list.
            VehicleFeatures.ExtendedCapability.CLIMATE_TEMPERATURE_CONTROL_FULL -> climateTemperatureControlFull == true
            VehicleFeatures.ExtendedCapability.CLIMATE_TEMPERATURE_CONTROL_LIMITED -> climateTemperatureControlLimited == true
            // The seat heaters map one field per seat position (front driver, front passenger,
            // rear driver, rear passenger), and the ventilation group below follows the same
            // pattern.
            VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_HEATER -> frontDriverSeatHeater == true
            VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_HEATER -> frontPassengerSeatHeater == true
            VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_HEATER -> rearDriverSeatHeater == true
            VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_HEATER -> rearPassengerSeatHeater == true
            VehicleFeatures.ExtendedCapability.FRONT_DRIVER_SEAT_VENTILATION -> frontDriverSeatVentilation == true
            VehicleFeatures.ExtendedCapability.FRONT_PASSENGER_SEAT_VENTILATION -> frontPassengerSeatVentilation == true
            VehicleFeatures.ExtendedCapability.REAR_DRIVER_SEAT_VENTILATION -> rearDriverSeatVentilation == true
            VehicleFeatures.ExtendedCapability.REAR_PASSENGER_SEAT_VENTILATION -> rearPassengerSeatVentilation == true
            // Steering heater, mirror heater and the two defoggers are one flag each, and a null
            // from any of them reads as disabled.
            VehicleFeatures.ExtendedCapability.STEERING_HEATER -> steeringHeater == true
            VehicleFeatures.ExtendedCapability.MIRROR_HEATER -> mirrorHeater == true
            VehicleFeatures.ExtendedCapability.FRONT_DEFOGGER -> frontDefogger == true
            VehicleFeatures.ExtendedCapability.REAR_DEFOGGER -> rearDefogger == true
            // VEHICLE_FINDER, GUEST_DRIVER and BUZZER follow the same rule: only an explicit true
            // reports the constant.
            VehicleFeatures.ExtendedCapability.VEHICLE_FINDER -> vehicleFinder == true
            VehicleFeatures.ExtendedCapability.GUEST_DRIVER -> guestDriver == true
            VehicleFeatures.ExtendedCapability.BUZZER -> buzzerCapable == true

            // TRUNK_LOCK_UNLOCK reads trunkLockUnlockCapable alone. It is not tied to LOCK_UNLOCK,
            // which reads doorLockUnlockCapable.
            VehicleFeatures.ExtendedCapability.TRUNK_LOCK_UNLOCK -> trunkLockUnlockCapable == true
            // The EV and FCV station constants are separate flags, so a vehicle may report either,
            // both or neither.
            VehicleFeatures.ExtendedCapability.EV_CHARGE_STATIONS -> evChargeStationsCapable == true
            VehicleFeatures.ExtendedCapability.FCV_STATIONS -> fcvStationsCapable == true
            VehicleFeatures.ExtendedCapability.LAST_PARKED -> lastParkedCapable == true
            // The charging group (AC scheduling, charge management, next, weekly and daily charge)
            // has no parent check. For example, WEEKLY_CHARGE can be enabled while
            // chargeManagement is false or null.
            VehicleFeatures.ExtendedCapability.AC_SCHEDULING -> acScheduling == true
            VehicleFeatures.ExtendedCapability.CHARGE_MANAGEMENT -> chargeManagement == true
            VehicleFeatures.ExtendedCapability.NEXT_CHARGE -> nextCharge == true
            VehicleFeatures.ExtendedCapability.WEEKLY_CHARGE -> weeklyCharge == true
            VehicleFeatures.ExtendedCapability.DAILY_CHARGE -> dailyCharge == true
            VehicleFeatures.ExtendedCapability.ECONNECT_CLIMATE_CAPABLE -> eConnectClimateCapable == true
            // STELLANTIS_CLIMATE_CAPABLE is read from its own field, independent of CLIMATE and
            // ECONNECT_CLIMATE_CAPABLE. As the last branch, it completes the coverage that the
            // exhaustive when requires.
            VehicleFeatures.ExtendedCapability.STELLANTIS_CLIMATE_CAPABLE -> stellantisClimateCapable == true
        }
    }

    // The textual form is labelled "VehicleCapabilities", not with this class's name.
    override fun toString(): String =
        "VehicleCapabilities(remoteEngineStartStop=$remoteEngineStartStop, remoteEConnectCapable=$remoteEConnectCapable" +
            ", doorLockUnlockCapable=$doorLockUnlockCapable, frontDriverDoorLockStatus=$frontDriverDoorLockStatus" +
            ", frontPassengerDoorLockStatus=$frontPassengerDoorLockStatus, rearDriverDoorLockStatus=$rearDriverDoorLockStatus" +
            ", frontDriverDoorOpenStatus=$frontDriverDoorOpenStatus, frontPassengerDoorOpenStatus=$frontPassengerDoorOpenStatus" +
            ", rearDriverDoorOpenStatus=$rearDriverDoorOpenStatus, rearPassengerDoorOpenStatus=$rearPassengerDoorOpenStatus" +
            ", frontDriverDoorWindowStatus=$frontDriverDoorWindowStatus, frontPassengerDoorWindowStatus=$frontPassengerDoorWindowStatus" +
            ", rearDriverDoorWindowStatus=$rearDriverDoorWindowStatus, rearPassengerDoorWindowStatus=$rearPassengerDoorWindowStatus" +
            ", rearHatchRearWindow=$rearHatchRearWindow, moonroof=$moonroof, powerWindowsCapable=$powerWindowsCapable, hazardCapable=" +
            "$hazardCapable, hornCapable=$hornCapable, lightsCapable=$lightsCapable, climateCapable=$climateCapable" +
            ", climateTemperatureControlFull=$climateTemperatureControlFull, climateTemperatureControlLimited=$climateTemperatureControlLimited" +
            ", frontDriverSeatHeater=$frontDriverSeatHeater, frontPassengerSeatHeater=$frontPassengerSeatHeater, rearDriverSeatHeater=$rearDriverSeatHeater" +
            ", rearPassengerSeatHeater=$rearPassengerSeatHeater, frontDriverSeatVentilation=$frontDriverSeatVentilation" +
            ", frontPassengerSeatVentilation=$frontPassengerSeatVentilation, rearDriverSeatVentilation=$rearDriverSeatVentilation" +
            ", rearPassengerSeatVentilation=$rearPassengerSeatVentilation, steeringHeater=$steeringHeater, mirrorHeater=$mirrorHeater" +
            ", frontDefogger=$frontDefogger, rearDefogger=$rearDefogger, vehicleFinder=$vehicleFinder, guestDriver=$guestDriver" +
            ", buzzerCapable=$buzzerCapable, trunkLockUnlockCapable=$trunkLockUnlockCapable, evChargeStationsCapable=$evChargeStationsCapable" +
            ", fcvStationsCapable=$fcvStationsCapable, lastParkedCapable=$lastParkedCapable, acScheduling=$acScheduling" +
            ", chargeManagement=$chargeManagement, nextCharge=$nextCharge, weeklyCharge=$weeklyCharge, dailyCharge=$dailyCharge" +
            ", eConnectClimateCapable=$eConnectClimateCapable, stellantisClimateCapable=$stellantisClimateCapable)"
}
