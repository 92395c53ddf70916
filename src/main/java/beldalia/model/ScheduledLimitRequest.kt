/*
 * Scheduled-limit request made of random settings, a time-range flag and a list of time ranges.
 */
package beldalia.model

data class ScheduledLimitRequest(
    val mode: Byte,
    val randomValid: Byte,
    val randomEn: Byte,
    val randomMode: Byte,
    val randomTime: Short,
    val enableTimeRange: Boolean,
    val ranges: List<BeldaLiaScheduledLimitTimeRange>
)
