/*
 * Holds a user's home, work, favorites and the s2cList recents, with typed views over the
 * favorites.
 */
package locations

import oneapp.domain.dto.albelio.AlbeLioType

data class Locations(
    var home: LocationDetails = LocationDetails(),
    var work: LocationDetails = LocationDetails(),
    var favList: MutableList<LocationDetails> = mutableListOf(),
    val s2cList: MutableList<LocationDetails> = mutableListOf()
) {
    companion object

    /**
     * Each read filters favList into a new list, so later list edits need another read.
     */
    val chargingStations: List<LocationDetails>
        get() = favList.filter { it.locationType == AlbeLioType.CHARGING_STATION }

    val h2Stations: List<LocationDetails>
        get() = favList.filter { it.locationType == AlbeLioType.H2_STATION }
}
