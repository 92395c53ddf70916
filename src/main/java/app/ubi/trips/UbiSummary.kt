/*
 * Combines overall scores with a per-bucket histogram list that is non-null but may be empty.
 */
package app.ubi.trips

data class UbiSummary(
    val data: UbiData?,
    val histogram: List<UbiHistogram>
)
