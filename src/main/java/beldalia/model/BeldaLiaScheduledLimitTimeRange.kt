/*
 * Describes one scheduled limit entry, as listed in scheduled-limit requests and responses.
 */
package beldalia.model

data class BeldaLiaScheduledLimitTimeRange(
    val weekdays: Byte,
    val from: Int,
    val to: Int,
    val limit: Byte
)
