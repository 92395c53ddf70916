/*
 * Holds optional identifying fields, an image URL, a NonNegativeDouble total distance and a
 * from/to range, all defaulting to null.
 */
package jalnonia

import org.joda.time.DateTime

data class TripReportSummary(
    val vin: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val totalDistance: NonNegativeDouble? = null,
    val from: DateTime? = null,
    val to: DateTime? = null
)
