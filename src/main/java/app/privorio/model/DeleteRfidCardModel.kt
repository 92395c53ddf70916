package app.privorio.model

/**
 * Names one RFID card on the privorio with this serial number.
 */
data class DeleteRfidCardModel(
    val serialNumber: String,
    val rfidCardId: String,
)
