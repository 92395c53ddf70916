/*
 * Reads the currently selected vehicle by joining the selection table to VehicleGeneralEntity on
 * vin. Inherited upserts write VehicleSelectedEntity rows, and deleteSelectedVehicle clears them.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleGeneralEntity

@Keep
@Dao
abstract class VehicleSelectedDAO : InsertOrUpdateDAO<VehiclesEntity.VehicleSelectedEntity>() {

    /**
     * Room narrows SELECT * to the columns that VehicleGeneralEntity maps. The inner join yields
     * null when no selection row matches a general row by vin.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT * FROM VehicleGeneralEntity, VehicleSelectedEntity " +
            "WHERE VehicleGeneralEntity.vin = VehicleSelectedEntity.vin " +
            "LIMIT 1"
    )
    abstract fun observe(): Flow<VehicleGeneralEntity?>

    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT * FROM VehicleGeneralEntity, VehicleSelectedEntity " +
            "WHERE VehicleGeneralEntity.vin = VehicleSelectedEntity.vin " +
            "LIMIT 1"
    )
    abstract suspend fun query(): VehicleGeneralEntity?

    @Query("DELETE FROM VehicleSelectedEntity")
    abstract suspend fun deleteSelectedVehicle()
}
