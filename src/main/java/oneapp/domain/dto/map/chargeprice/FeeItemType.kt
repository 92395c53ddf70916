/*
 * Lists four fee categories: start, time-based, energy-based and parking.
 */
package oneapp.domain.dto.map.chargeprice

enum class FeeItemType {
    START,
    TIMEBASED,
    ENERGYBASED,
    PARKING
}
