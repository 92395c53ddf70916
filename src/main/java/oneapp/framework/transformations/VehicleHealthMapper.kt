/*
 * Converts a vehicle health response into the domain VehicleHealthStatus. Each warning goes
 * through toHealthWarning, and each warning's icons go through toHealthIcon.
 */
package oneapp.framework.transformations

import oneapp.framework.network.models.VehicleHealthStatusPayloadResponse
import oneapp.framework.network.models.VehicleHealthStatusResponse
import vehicle.health.VehicleHealthStatus

fun VehicleHealthStatusResponse.toVehicleHealthStatus(): VehicleHealthStatus? {

    // A null payload returns null. A present payload always produces a status.
    return payload?.let {
        VehicleHealthStatus(
            it.vin,
            it.wnglastUpdTime,
            it.warnings.map(VehicleHealthStatusPayloadResponse.Warning::toHealthWarning)
        )
    }
}

/**
 * The arguments are positional, so their order must match the VehicleHealthStatus.Warning
 * constructor. Every value except wngicon is copied as is.
 */
fun VehicleHealthStatusPayloadResponse.Warning.toHealthWarning(): VehicleHealthStatus.Warning =
    VehicleHealthStatus.Warning(
        this.wngcode,
        this.wngcondFlag,
        this.wngdcmtime,
        this.wngdesc,
        this.wngfilterType,
        this.wngicon.map(VehicleHealthStatusPayloadResponse.Details::toHealthIcon),
        this.wngownersManual,
        this.wngtype,
        this.severity,
        this.cta
    )

/**
 * deviceName and deviceUrl are passed positionally in that order.
 */
fun VehicleHealthStatusPayloadResponse.Details.toHealthIcon(): VehicleHealthStatus.Details =
    VehicleHealthStatus.Details(this.deviceName, this.deviceUrl)
