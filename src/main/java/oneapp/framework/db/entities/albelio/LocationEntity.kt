/*
 * Room table row for a stored location, keyed by a string id, with optional type, name,
 * coordinates, address and routing point.
 */
package oneapp.framework.db.entities.albelio

import androidx.room.Entity
import androidx.room.PrimaryKey

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType

import org.joda.time.DateTime

/**
 * Every column except id is nullable, so a row may hold only its key.
 */
@Entity
data class LocationEntity(
        @PrimaryKey
        val id: String, val timestamp: DateTime?,
        val locationType: AlbeLioType?,
        val locationName: String?,
        val location: MapLatLng?, val formattedAddress: String?,
        val routing: MapLatLng?,
        val externalId: String?
)
