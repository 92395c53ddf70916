/*
 * Room table holding a network error row.
 */
package oneapp.framework.db.entities.vehicle

import androidx.room.Entity
import androidx.room.PrimaryKey
import oneapp.utilsnative.api.errors.OneAppNetworkError

@Entity
data class VehicleFetchLastNetworkError(
    var error: OneAppNetworkError){

    /**
     * Every instance defaults to id 1, so they all share one key.
     */
    @PrimaryKey
    var id: Long = 1
}
