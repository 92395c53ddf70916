/*
 * Room data access for the dashboard cards currently shown per vin: insert-or-update is inherited,
 * queryByVin reads one row, and deleteAll empties the table.
 */
package oneapp.framework.db.daos.dashboard

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity

@Keep
@Dao
abstract class DashboardCurrentCardsDAO : InsertOrUpdateDAO<DashboardEntity.DashboardCardsCurrentEntity>() {

    /**
     * Null when nothing is stored for this vin, while deleteAll below takes no vin and clears rows
     * of every vehicle.
     */
    @Query("SELECT * FROM DashboardCardsCurrentEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): DashboardEntity.DashboardCardsCurrentEntity?

    @Query("DELETE FROM DashboardCardsCurrentEntity")
    abstract suspend fun deleteAll()
}
