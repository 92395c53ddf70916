package model

/**
 * One record of a wall-box's charging history, as read from the device over Bluetooth.
 */
data class ChargingOrder(
    val orderId: Int,
    val serialNumber: Short,
    val status: Byte,
    val chargingSource: Byte,
    val chargingMode: Byte,
    val gun: Byte,
    val orderNumber: String,
    val beginTimestamp: Int,
    val endTimestamp: Int,
    val power: Int,
    val reason: Byte,
)
