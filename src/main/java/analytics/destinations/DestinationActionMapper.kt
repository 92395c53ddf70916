/*
 * Maps an AlbeLioType to an analytics ActionType: HOME, WORK and FAVORITE map directly, and any
 * other value becomes ViewDestinations.
 */
package analytics.destinations

import oneapp.analytics.utils.ActionType
import oneapp.domain.dto.albelio.AlbeLioType

fun AlbeLioType.toActionType(): ActionType {
    return when (this) {
        AlbeLioType.HOME -> ActionType.Home
        AlbeLioType.WORK -> ActionType.Work
        AlbeLioType.FAVORITE -> ActionType.Favourites
        else -> ActionType.ViewDestinations
    }
}
