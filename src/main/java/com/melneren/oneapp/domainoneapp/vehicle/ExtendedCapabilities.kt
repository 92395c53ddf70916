/*
 * Holds a vehicle's remote capability flags and exposes them through VehicleCapabilities.
 * Parcelize builds the parcel code from the primary constructor, so only the constructor values
 * are stored, compared by the data class and parcelled. Constructor properties marked override
 * already carry the interface's name. Each other interface member is a getter in the body that
 * returns a constructor value under the interface's name, so a flag is set in one place and read
 * under both names.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcelable

import app.vehicle.headunit.VehicleCapabilities

import kotlinx.parcelize.Parcelize

/**
 * Extended remote capabilities of the legacy vehicle model, built from VehicleFeatures: true when
 * the vehicle reports the capability. The constructor names follow the backend capabilities; the
 * VehicleCapabilities names read the same values.
 */
@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
@Parcelize
data class ExtendedCapabilities(
    val climateStartEngine: Boolean,
    val eConnect: Boolean,
    val lockUnlock: Boolean,
    val frontDriverDoorLock: Boolean,
    val frontPassengerDoorLock: Boolean,
    val rearDriverDoorLock: Boolean,
    val frontDriverDoorOpen: Boolean,
    val frontPassengerDoorOpen: Boolean,
    val rearDriverDoorOpen: Boolean,
    val rearPassengerDoorOpen: Boolean,
    val frontDriverDoorWindow: Boolean,
    val frontPassengerDoorWindow: Boolean,
    val rearDriverDoorWindow: Boolean,
    val rearPassengerDoorWindow: Boolean,
    val rearHatchWindow: Boolean,
    val moonRoof: Boolean,
    val powerWindows: Boolean,
    val hazard: Boolean,
    val horn: Boolean,
    val lights: Boolean,
    val climate: Boolean,
    override val climateTemperatureControlFull: Boolean,
    override val climateTemperatureControlLimited: Boolean,
    override val frontDriverSeatHeater: Boolean,
    override val frontPassengerSeatHeater: Boolean,
    override val rearDriverSeatHeater: Boolean,
    override val rearPassengerSeatHeater: Boolean,
    val frontDriverSeatVent: Boolean,
    val frontPassengerSeatVent: Boolean,
    val rearDriverSeatVent: Boolean,
    val rearPassengerSeatVent: Boolean,
    override val steeringHeater: Boolean,
    override val mirrorHeater: Boolean,
    override val frontDefogger: Boolean,
    override val rearDefogger: Boolean,
    override val vehicleFinder: Boolean,
    override val guestDriver: Boolean,
    val buzzer: Boolean,
    val trunkLockUnlock: Boolean,
    val evChargeStations: Boolean,
    val fcvStations: Boolean,
    val lastParked: Boolean,
    override val acScheduling: Boolean,
    override val chargeManagement: Boolean,
    override val nextCharge: Boolean,
    override val weeklyCharge: Boolean,
    override val dailyCharge: Boolean,
    val eConnectClimate: Boolean,
    val stellantisClimate: Boolean,
) : VehicleCapabilities, Parcelable {

    // Computed on each read rather than stored, so Parcelize skips these getters. A copy with
    // climateStartEngine changed also reports the new value here.
    override val remoteEngineStartStop: Boolean
        get() = climateStartEngine

    override val remoteEConnectCapable: Boolean
        get() = eConnect

    // doorLockUnlockCapable and lockUnlock return the same flag; code that holds only a
    // VehicleCapabilities sees the first name.
    override val doorLockUnlockCapable: Boolean
        get() = lockUnlock

    override val frontDriverDoorLockStatus: Boolean
        get() = frontDriverDoorLock

    override val frontPassengerDoorLockStatus: Boolean
        get() = frontPassengerDoorLock

    override val rearDriverDoorLockStatus: Boolean
        get() = rearDriverDoorLock

    override val frontDriverDoorOpenStatus: Boolean
        get() = frontDriverDoorOpen

    override val frontPassengerDoorOpenStatus: Boolean
        get() = frontPassengerDoorOpen

    override val rearDriverDoorOpenStatus: Boolean
        get() = rearDriverDoorOpen

    override val rearPassengerDoorOpenStatus: Boolean
        get() = rearPassengerDoorOpen

    override val frontDriverDoorWindowStatus: Boolean
        get() = frontDriverDoorWindow

    override val frontPassengerDoorWindowStatus: Boolean
        get() = frontPassengerDoorWindow

    override val rearDriverDoorWindowStatus: Boolean
        get() = rearDriverDoorWindow

    override val rearPassengerDoorWindowStatus: Boolean
        get() = rearPassengerDoorWindow

    // The interface name adds Rear where the constructor name has none; both return the rear hatch
    // window flag.
    override val rearHatchRearWindow: Boolean
        get() = rearHatchWindow

    // The two names differ only in the case of the R, so typing one for the other compiles and
    // still reads the same flag.
    override val moonroof: Boolean
        get() = moonRoof

    override val powerWindowsCapable: Boolean
        get() = powerWindows

    // Hazard, horn, lights and climate each add Capable to the constructor name.
    override val hazardCapable: Boolean
        get() = hazard

    override val hornCapable: Boolean
        get() = horn

    override val lightsCapable: Boolean
        get() = lights

    override val climateCapable: Boolean
        get() = climate

    // The four seat ventilation getters turn Vent into Ventilation. The seat heaters need no such
    // getter because their constructor properties override directly.
    override val frontDriverSeatVentilation: Boolean
        get() = frontDriverSeatVent

    override val frontPassengerSeatVentilation: Boolean
        get() = frontPassengerSeatVent

    override val rearDriverSeatVentilation: Boolean
        get() = rearDriverSeatVent

    override val rearPassengerSeatVentilation: Boolean
        get() = rearPassengerSeatVent

    // Buzzer through lastParked only add a Capable suffix to the constructor name.
    override val buzzerCapable: Boolean
        get() = buzzer

    override val trunkLockUnlockCapable: Boolean
        get() = trunkLockUnlock

    override val evChargeStationsCapable: Boolean
        get() = evChargeStations

    override val fcvStationsCapable: Boolean
        get() = fcvStations

    override val lastParkedCapable: Boolean
        get() = lastParked

    // The two climate variants follow the same pattern, each returning its own constructor flag.
    override val eConnectClimateCapable: Boolean
        get() = eConnectClimate

    override val stellantisClimateCapable: Boolean
        get() = stellantisClimate
}
