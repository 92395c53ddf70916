/*
 * Identifies a histogram bucket by year and month, both of which are nullable.
 */
package app.ubi.trips

data class UbiBucket(
    val year: Int?,
    val month: Int?
)
