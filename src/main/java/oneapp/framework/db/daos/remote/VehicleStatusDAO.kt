/*
 * Room DAO that saves vehicle status rows through the inherited insert-or-update base and observes
 * the row for one vehicle.
 */
package oneapp.framework.db.daos.remote

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.remote.VehicleStatusEntity

@Keep
@Dao
abstract class VehicleStatusDAO : InsertOrUpdateDAO<VehicleStatusEntity>() {

    /**
     * Emits null while no row has this vin, then emits again on each change to the table.
     */
    @Query("SELECT * FROM VehicleStatusEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract fun observeForVin(vehicleVin: String): Flow<VehicleStatusEntity?>
}
