/*
 * Pairs a privorio serial number with a whole RfidCard: its id, label and factory flag.
 */
package app.privorio.model

data class UpdateRfidCardNicknameModel(
    val serialNumber: String,
    val rfidCard: RfidCard
)
