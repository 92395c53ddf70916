/*
 * Room row for a recently used place, with an optional address, coordinates and user guid.
 */
package oneapp.framework.db.entities.albelio

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentEntity(
        val name: String,
        val formattedAddress: String?,
        val latitude: Double?,
        val longitude: Double?,
        val userGuid: String?
) {
    /**
     * Left at 0 so Room assigns the next id on insert; declared outside the constructor, so equals
     * and hashCode ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var recentId: Long = 0
}
