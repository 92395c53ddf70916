/*
 * Pairs a year-month bucket with its scores, and either may be null.
 */
package app.ubi.trips

data class UbiHistogram(
    val bucket: UbiBucket?,
    val data: UbiData?
)
