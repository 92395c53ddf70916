/*
 * Carries VIN, guid and optional generation; the body-declared status defaults to "SOLD" and is
 * excluded from equals and copy.
 */
package com.melneren.oneapp.domainoneapp.vehicle

data class UnlinkVehicleRequest(
    var vin: String,
    var guid: String,
    var generation: String?
) {
    var status: String = "SOLD"
}
