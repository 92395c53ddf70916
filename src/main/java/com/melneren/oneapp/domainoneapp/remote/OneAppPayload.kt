/*
 * Models one remote payload as a data class with value equality; only status and destinationInfo
 * accept null, and alerts come as a nested list.
 */
package com.melneren.oneapp.domainoneapp.remote

data class OneAppPayload(
    val category: String,
    val commandEnded: Boolean,
    val occurrenceDate: String,
    val repairMode: Int,
    val type: String,
    val status: String?,
    val vehicleAlertStatusList: List<VehicleAlertStatus>,
    val vin: String,
    val collisionId: String,
    val subcategory: String,
    val deeplink: String,
    val destinationInfo: DestinationInfo?,
) {

    companion object {
        const val PIN_UPDATE = "PIN_UPDATE"
    }

    /**
     * Each alert entry holds three non-null strings.
     */
    data class VehicleAlertStatus(
        val data: String,
        val security: String,
        val type: String,
    )
}
