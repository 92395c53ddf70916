/*
 * Carries the destination, the travel mode and the origin for openMapNavigation.
 */
package app.intents

import oneapp.domain.dto.map.MapLatLng
import oneapp.utils.actions.ActionFrom

data class MapNavigationActionConfig(
    val coordinates: MapLatLng,
    val byCar: Boolean,
    val from: ActionFrom
)
