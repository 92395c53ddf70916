/*
 * Lists which remote commands, climate controls, door, window, seat and heater features a vehicle
 * supports, as non-null flags that each implementer must supply. No member here combines or
 * derives one flag from another, so any rule that spans several flags belongs to the caller.
 */
package app.vehicle.headunit

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface VehicleCapabilities {
    val vehicleFinder: Boolean
    val lightsCapable: Boolean
    val hornCapable: Boolean
    val hazardCapable: Boolean
    val buzzerCapable: Boolean
    val remoteEConnectCapable: Boolean
    /**
     * This flag, the one on the next line and climateCapable further down are separate values.
     * Nothing here keeps them in step, so any of them can be true while the others are false.
     */
    val eConnectClimateCapable: Boolean
    val stellantisClimateCapable: Boolean
    val doorLockUnlockCapable: Boolean
    val trunkLockUnlockCapable: Boolean
    val climateCapable: Boolean
    /**
     * Limited and full temperature control are independent flags. Nothing here stops both being
     * true, or both being false.
     */
    val climateTemperatureControlLimited: Boolean
    val climateTemperatureControlFull: Boolean
    val remoteEngineStartStop: Boolean
    val lastParkedCapable: Boolean
    val powerWindowsCapable: Boolean
    val evChargeStationsCapable: Boolean
    val fcvStationsCapable: Boolean
    val chargeManagement: Boolean
    val dailyCharge: Boolean
    val weeklyCharge: Boolean
    val nextCharge: Boolean
    val acScheduling: Boolean
    val moonroof: Boolean
    /**
     * The window, open and lock status flags are set per door and are read one by one. No flag
     * here covers all the doors at once.
     */
    val frontDriverDoorWindowStatus: Boolean
    val frontPassengerDoorWindowStatus: Boolean
    val rearDriverDoorWindowStatus: Boolean
    val rearPassengerDoorWindowStatus: Boolean
    val frontDriverDoorOpenStatus: Boolean
    val frontPassengerDoorOpenStatus: Boolean
    val rearDriverDoorOpenStatus: Boolean
    val rearPassengerDoorOpenStatus: Boolean
    val frontDriverDoorLockStatus: Boolean
    val frontPassengerDoorLockStatus: Boolean
    val rearDriverDoorLockStatus: Boolean
    val frontDriverSeatHeater: Boolean
    val frontPassengerSeatHeater: Boolean
    val rearDriverSeatHeater: Boolean
    val rearPassengerSeatHeater: Boolean
    val frontDriverSeatVentilation: Boolean
    val frontPassengerSeatVentilation: Boolean
    val rearDriverSeatVentilation: Boolean
    val rearPassengerSeatVentilation: Boolean
    val frontDefogger: Boolean
    val rearDefogger: Boolean
    val steeringHeater: Boolean
    val mirrorHeater: Boolean
    val rearHatchRearWindow: Boolean
    val guestDriver: Boolean
}
