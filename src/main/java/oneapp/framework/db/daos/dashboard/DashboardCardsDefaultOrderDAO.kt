/*
 * Room data access for the default dashboard card order kept per vin. The inherited
 * insert-or-update writes a row, queryByVin reads it, and deleteAll removes every row for one vin.
 */
package oneapp.framework.db.daos.dashboard

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity

@Keep
@Dao
abstract class DashboardCardsDefaultOrderDAO : InsertOrUpdateDAO<DashboardEntity.DashboardCardsDefaultOrderEntity>() {

    /**
     * Null when no default order is stored for this vin.
     */
    @Query("SELECT * FROM DashboardCardsDefaultOrderEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): DashboardEntity.DashboardCardsDefaultOrderEntity?

    @Query("DELETE FROM DashboardCardsDefaultOrderEntity WHERE vin = :vehicleVin")
    abstract suspend fun deleteAll(vehicleVin: String)
}
