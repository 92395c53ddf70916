/*
 * Five travel modes for directions, including traffic-aware driving.
 */
package oneapp.domain.dto.map.directions

enum class TravelMode {
    DRIVING, DRIVING_TRAFFIC, BICYCLING, TRANSIT, WALKING
}
