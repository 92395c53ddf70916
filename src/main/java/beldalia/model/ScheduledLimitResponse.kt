/*
 * Mirrors ScheduledLimitRequest, but every field is nullable and result takes the place of mode.
 */
package beldalia.model

data class ScheduledLimitResponse(
    val result: Byte?,
    val randomValid: Byte?,
    val randomEn: Byte?,
    val randomMode: Byte?,
    val randomTime: Short?,
    val enableTimeRange: Boolean?,
    val ranges: List<BeldaLiaScheduledLimitTimeRange>?
)
