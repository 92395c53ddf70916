package response

/**
 * A single log entry read from the device.
 */
data class DeviceLog(
    val serialNumber: Int,
    val createdAt: Int,
    val logType: Int,
    val logInfoCode: Int,
    val logInfoExtendedData: Int
)
