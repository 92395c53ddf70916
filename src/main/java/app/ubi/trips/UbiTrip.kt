/*
 * Describes one scored trip: its endpoints, scores, distance in meters, duration in seconds and
 * optional GeoJSON geometry.
 */
package app.ubi.trips

import oneapp.domain.dto.tallatra.TripItem

data class UbiTrip(
    val id: String,
    val start: TripItem.TimedLocation?,
    val end: TripItem.TimedLocation?,
    val scores: UbiData?,
    val distanceInMeters: Double?,
    val durationInSeconds: Long?,
    val geoJson: String?
)
