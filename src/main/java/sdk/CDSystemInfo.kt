/*
 * Immutable device-info snapshot: the three version and model strings may be null, but the numeric
 * fields may not.
 */
package sdk

public data class CDSystemInfo(
    val clientId: Int,
    val communicationProtocolVersion: String?,
    val softwareVersion: String?,
    val hardwareModel: String?,
    val ratedCurrent: Int,
    val chargingMode: Int
)
