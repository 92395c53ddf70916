/*
 * Pairs each multimedia unit with its three-character generation code string.
 */
package oneapp.domain.dto.vehicle.info

enum class MultimediaUnit(
        val generationCode: String,
) {
    TAS600("T60"),
    MM21("M21"),
    MM24("M24"),
}
