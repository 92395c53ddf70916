/*
 * Carries device system information, where nullable fields may be absent and connector states come
 * as a nested list of port and state pairs.
 */
package beldalia.model

data class BeldaLiaSystemInfo(
    val serialNumber: String?,
    val deviceType: Int,
    val clientId: Int,
    val magicNumber: Int,
    val communicationProtocolVersion: String?,
    val softwareVersion: String?,
    val hardwareModel: String?,
    val logoLightState: Int?,
    val controlLightState: Int?,
    val attachmentSoftwareVersion: String?,
    val ratedCurrent: Int,
    val tbd: Int?,
    val chargingMode: Int,
    val volume: Int,
    val timeStamp: Long,
    val connectorStatusList: List<BeldaLiaPortState>?
) {
    /**
     * Pairs a port number with its state value inside connectorStatusList.
     */
    data class BeldaLiaPortState(
        val port: Int,
        val portState: Int
    )
}
