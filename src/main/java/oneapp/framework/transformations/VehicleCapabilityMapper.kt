/*
 * Copies the head-unit VehicleCapabilities into VehicleCapabilitiesLegacy one named property at a
 * time, with no conversion. The lock, door-open and window status values pass through exactly like
 * the capability flags.
 */
package oneapp.framework.transformations

import app.vehicle.headunit.VehicleCapabilities
import oneapp.domain.dto.vehicle.VehicleCapabilitiesLegacy

/**
 * The receiver may be null. A null receiver still returns a VehicleCapabilitiesLegacy, with every
 * property listed here set to null, so callers never get a null result. Each ?. access can produce
 * null, and no value is converted. Each legacy parameter must therefore accept a nullable form of
 * the matching source type. A property added to either class is not carried over until a line is
 * added here. Because the arguments are named, their order does not matter.
 */
fun VehicleCapabilities?.toVehicleCapabilities() =
    VehicleCapabilitiesLegacy(
        remoteEngineStartStop = this?.remoteEngineStartStop,
        remoteEConnectCapable = this?.remoteEConnectCapable,
        doorLockUnlockCapable = this?.doorLockUnlockCapable,
        frontDriverDoorLockStatus = this?.frontDriverDoorLockStatus,
        frontPassengerDoorLockStatus = this?.frontPassengerDoorLockStatus,
        rearDriverDoorLockStatus = this?.rearDriverDoorLockStatus,
        frontDriverDoorOpenStatus = this?.frontDriverDoorOpenStatus,
        frontPassengerDoorOpenStatus = this?.frontPassengerDoorOpenStatus,
        rearDriverDoorOpenStatus = this?.rearDriverDoorOpenStatus,
        rearPassengerDoorOpenStatus = this?.rearPassengerDoorOpenStatus,
        frontDriverDoorWindowStatus = this?.frontDriverDoorWindowStatus,
        frontPassengerDoorWindowStatus = this?.frontPassengerDoorWindowStatus,
        rearDriverDoorWindowStatus = this?.rearDriverDoorWindowStatus,
        rearPassengerDoorWindowStatus = this?.rearPassengerDoorWindowStatus,
        rearHatchRearWindow = this?.rearHatchRearWindow,

        moonroof = this?.moonroof,

        powerWindowsCapable = this?.powerWindowsCapable,
        hazardCapable = this?.hazardCapable,
        hornCapable = this?.hornCapable,
        lightsCapable = this?.lightsCapable,
        climateCapable = this?.climateCapable,
        climateTemperatureControlFull = this?.climateTemperatureControlFull,
        climateTemperatureControlLimited = this?.climateTemperatureControlLimited,
        frontDriverSeatHeater = this?.frontDriverSeatHeater,
        frontPassengerSeatHeater = this?.frontPassengerSeatHeater,
        rearDriverSeatHeater = this?.rearDriverSeatHeater,
        rearPassengerSeatHeater = this?.rearPassengerSeatHeater,
        frontDriverSeatVentilation = this?.frontDriverSeatVentilation,
        frontPassengerSeatVentilation = this?.frontPassengerSeatVentilation,
        rearDriverSeatVentilation = this?.rearDriverSeatVentilation,
        rearPassengerSeatVentilation = this?.rearPassengerSeatVentilation,
        steeringHeater = this?.steeringHeater,
        mirrorHeater = this?.mirrorHeater,
        frontDefogger = this?.frontDefogger,
        rearDefogger = this?.rearDefogger,
        vehicleFinder = this?.vehicleFinder,
        guestDriver = this?.guestDriver,
        buzzerCapable = this?.buzzerCapable,
        trunkLockUnlockCapable = this?.trunkLockUnlockCapable,
        evChargeStationsCapable = this?.evChargeStationsCapable,
        fcvStationsCapable = this?.fcvStationsCapable,
        lastParkedCapable = this?.lastParkedCapable,
        acScheduling = this?.acScheduling,
        chargeManagement = this?.chargeManagement,
        nextCharge = this?.nextCharge,
        weeklyCharge = this?.weeklyCharge,
        dailyCharge = this?.dailyCharge,
        eConnectClimateCapable = this?.eConnectClimateCapable,
        stellantisClimateCapable = this?.stellantisClimateCapable
    )
