/*
 * Room table of error texts; the text itself is the key, so each distinct message is stored at
 * most once.
 */
package oneapp.framework.db.entities.albelio

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocationsErrorEntity(
        @PrimaryKey
        val error: String
)
