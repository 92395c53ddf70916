/*
 * An RFID card with id, label and factory flag; ID_LENGTH_RANGE spans 4 to 15 inclusive.
 */
package app.privorio.model

data class RfidCard(
    val id: String,
    val label: String,
    val isFactory: Boolean,
) {
    companion object {
        val ID_LENGTH_RANGE = 4..15
    }
}
