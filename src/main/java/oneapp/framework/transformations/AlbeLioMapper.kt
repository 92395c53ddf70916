/*
 * Converts stored location rows and recent-search rows to the LocationDetails model, and converts
 * the model back. toLocationEntities flattens a Locations bundle into one ordered list and sends
 * each item through toLocationEntity, so it needs that function to keep every field. A recent row
 * stores only a name, an address and separate coordinates. Reading one back therefore always gives
 * type RECENT and leaves id, timestamp, routing and externalId at the LocationDetails constructor
 * defaults.
 */
package oneapp.framework.transformations

import locations.LocationDetails
import locations.Locations
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.framework.db.entities.albelio.LocationEntity
import oneapp.framework.db.entities.albelio.RecentEntity
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

fun LocationEntity.toDestination(): LocationDetails =
    LocationDetails(
        name = this.locationName,
        formattedAddress = this.formattedAddress,
        location = this.location,
        routing = this.routing,
        locationType = this.locationType,
        id = this.id,
        timestamp = this.timestamp,
        externalId = this.externalId
    )

/**
 * The two stored coordinates are recombined into one MapLatLng. They mirror the location?.latitude
 * and location?.longitude that toRecentEntity writes.
 */
fun RecentEntity.toDestinationFromRecent(): LocationDetails =
    LocationDetails(
        name = this.name,
        formattedAddress = this.formattedAddress,
        location = MapLatLng(this.latitude, this.longitude),
        locationType = AlbeLioType.RECENT,
    )

fun Locations.toLocationEntities(): List<LocationEntity> =
        mutableListOf<LocationDetails>().apply {
            // Home is added only when its type is HOME, and work only when its type is WORK. A
            // slot holding any other type is skipped, so the output order is home, work,
            // favourites, then s2c entries.
            if (home.locationType == AlbeLioType.HOME) {
                add(home)
            }

            if (work.locationType == AlbeLioType.WORK) {
                add(work)
            }

            // Favourites are added with no duplicate check, so a favourite that equals home, work
            // or another favourite is kept twice.
            addAll(favList)

            // contains uses LocationDetails equality against everything added so far, including
            // earlier s2c entries. For example, s2cList [A, A, B] with A already in favList adds
            // only B.
            for (location in s2cList) {
                if (!contains(location)) {
                    add(location)
                }
            }
        }
            .map(LocationDetails::toLocationEntity)

/**
 * A null name is stored as String.empty(). A null location stores both latitude and longitude as
 * null.
 */
fun LocationDetails.toRecentEntity(userGuid: String?) =
    RecentEntity(
        name = this.name ?: String.empty(),
        formattedAddress = this.formattedAddress,
        latitude = this.location?.latitude,
        longitude = this.location?.longitude,
        userGuid = userGuid,
    )

/**
 * A null id is replaced through orEmpty(), so the entity always gets a non-null id. Every other
 * field is copied unchanged.
 */
fun LocationDetails.toLocationEntity(): LocationEntity =
        LocationEntity(
            id = this.id.orEmpty(),
            timestamp = this.timestamp,
            locationType = this.locationType,
            locationName = this.name,
            location = this.location,
            formattedAddress = this.formattedAddress,
            routing = this.routing,
            externalId = this.externalId
        )
