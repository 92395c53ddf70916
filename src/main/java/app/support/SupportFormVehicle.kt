/*
 * Vehicle details for a support form; VIN and carline name are always present.
 */
package app.support

import oneapp.domain.dto.vehicle.VehicleGeneral

data class SupportFormVehicle(
    val vin: String,
    val carlineName: String,
    val modelCode: String?,
    val modelDescription: String?,
    val engineType: VehicleGeneral.FuelType?,
)
