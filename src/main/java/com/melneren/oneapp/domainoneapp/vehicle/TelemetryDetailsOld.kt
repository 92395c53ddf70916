/*
 * Holds one vehicle's telemetry snapshot: window, sunroof and fuel states as plain Ints, and tire
 * pressures, odometer, speed, service and range as TelemetryItemOld unit/value pairs, identified
 * by name and VIN.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import java.util.Date

@Deprecated(message = "use OdometerDetailsPayload instead")
data class TelemetryDetailsOld(
    val driverWindow: Int,
    val flTirePressure: TelemetryItemOld,
    val frTirePressure: TelemetryItemOld,
    val fuelLevel: Int,
    val lastTimestamp: Date?,
    val odometer: TelemetryItemOld?,
    val passengerWindow: Int,
    val rlTirePressure: TelemetryItemOld,
    val rlWindow: Int,
    val rrTirePressure: TelemetryItemOld,
    val rrWindow: Int,
    val spareTirePressure: TelemetryItemOld,
    val nextService: TelemetryItemOld,
    val speed: TelemetryItemOld,
    val sunRoof: Int,
    val vehicleName: String,
    val vin: String,
    val displayNextService: Boolean,
    val distanceToEmpty: TelemetryItemOld?,
    var displayDistanceToEmpty: Boolean?,
    var vehicleLocation: VehicleLocationOld?
)
