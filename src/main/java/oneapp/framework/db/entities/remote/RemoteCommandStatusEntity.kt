/*
 * Room caches the state details of a remote command under an item id.
 */
package oneapp.framework.db.entities.remote

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import oneapp.domain.dto.vehicle.remote.RemoteCommandVehicleStateDetails

/**
 * The fields of details become unprefixed columns next to itemId.
 */
@Entity
data class RemoteCommandStatusEntity(
    @PrimaryKey val itemId: String,
    @Embedded val details: RemoteCommandVehicleStateDetails
)
