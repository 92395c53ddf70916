/*
 * Room data access for dashboard cards marked unavailable per vin. Writes come from the inherited
 * insert-or-update, and reads go by vin.
 */
package oneapp.framework.db.daos.dashboard

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity

@Keep
@Dao
abstract class DashboardUnavailableCardsDAO : InsertOrUpdateDAO<DashboardEntity.DashboardCardsUnavailableEntity>() {

    /**
     * Null when no row exists for this vin, and deleteAll below takes no vin and clears the whole
     * table.
     */
    @Query("SELECT * FROM DashboardCardsUnavailableEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): DashboardEntity.DashboardCardsUnavailableEntity?

    @Query("DELETE FROM DashboardCardsUnavailableEntity")
    abstract suspend fun deleteAll()
}
