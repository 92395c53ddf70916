/*
 * Room data access for the dashboard cards hidden per vin. The inherited insert-or-update writes a
 * row, queryByVin reads it, and deleteAll drops only the given vin's row.
 */
package oneapp.framework.db.daos.dashboard

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity

@Keep
@Dao
abstract class DashboardHiddenCardsDAO : InsertOrUpdateDAO<DashboardEntity.DashboardCardsHiddenEntity>() {

    /**
     * Null when this vin has no hidden-card row, and LIMIT 1 returns one row at most.
     */
    @Query("SELECT * FROM DashboardCardsHiddenEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): DashboardEntity.DashboardCardsHiddenEntity?

    @Query("DELETE FROM DashboardCardsHiddenEntity WHERE vin = :vehicleVin")
    abstract suspend fun deleteAll(vehicleVin: String)
}
