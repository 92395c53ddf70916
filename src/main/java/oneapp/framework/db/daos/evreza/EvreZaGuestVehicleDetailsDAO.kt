/*
 * Room data access for guest vehicle details, filled by the guest vehicle DAO during its
 * insertOrUpdate and read here one row per vin.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities

@Keep
@Dao
abstract class EvreZaGuestVehicleDetailsDAO :
    InsertOrUpdateDAO<EvreZaGuestEntities.GuestVehicleDetails>() {

    /**
     * Null when no details are stored for this vin.
     */
    @Query("SELECT * FROM GuestVehicleDetails WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): EvreZaGuestEntities.GuestVehicleDetails?
}
