/*
 * Room access for the personalized-settings rows of the shared VehicleLinksEntity table. Every
 * query and delete here filters on type 'personalized_settings', so rows of other link types are
 * never read or removed. synchronize reads the filtered vins, deletes those absent from the input,
 * then upserts the input.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.framework.db.entities.vehicle.VehiclesEntity.VehicleLinksEntity

@Keep
@Dao
abstract class VehiclePersonalizedSettingsDAO : InsertOrUpdateDAO<VehiclesEntity.VehicleLinksEntity>() {

    /**
     * Room re-runs this whenever the VehicleLinksEntity table changes, including changes to rows
     * of other types.
     */
    @Query("SELECT * FROM VehicleLinksEntity WHERE type = 'personalized_settings'")
    abstract fun observeAll(): Flow<List<VehicleLinksEntity>>

    @Query("SELECT * FROM VehicleLinksEntity WHERE vin = :vehicleVin AND type = 'personalized_settings' LIMIT 1")
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleLinksEntity?>

    @Query("SELECT * FROM VehicleLinksEntity WHERE type = 'personalized_settings'")
    abstract suspend fun queryAll(): List<VehicleLinksEntity>

    @Query("SELECT * FROM VehicleLinksEntity WHERE vin = :vehicleVin AND type = 'personalized_settings' LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): VehicleLinksEntity?

    @Query("DELETE FROM VehicleLinksEntity WHERE type = 'personalized_settings'")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleLinksEntity WHERE vin IN(:vinList) AND type = 'personalized_settings'")
    abstract suspend fun deleteByVin(vinList: List<String>)

    // Deletes stored rows whose vin is missing from the given list, then upserts the list.
    @Transaction
    open suspend fun synchronize(list: List<VehicleLinksEntity>) {
        val receivedVehicleVinList = list.map { it.vin }
        // Because queryAll filters by type, a vin that only has links of another type never goes
        // on the delete list.
        val synchronizedVehicleVinList = queryAll().map { it.vin }
        val deleteVinList = synchronizedVehicleVinList.subtract(receivedVehicleVinList.toSet()).toList()
        deleteByVin(deleteVinList)
        insertOrUpdate(list)
    }
}
