/*
 * Holds optional FHI summary figures: savings percentage, EV distance and EV usage.
 */
package app.ubi.trips

data class FhiSummary(
    val savingsPercentage: Int?,
    val evDistance: Int?,
    val evUsage: Int?
)
