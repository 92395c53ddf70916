/*
 * Stores EvreZaScreen rows per vin and account: queryByVin reads one row once, observeForVin
 * observes it, and deleteByVinList removes the rows of several vins under one account. Inserts and
 * updates come from InsertOrUpdateDAO.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities

@Keep
@Dao
abstract class EvreZaScreenDAO: InsertOrUpdateDAO<EvreZaEntities.EvreZaScreen>() {

    /**
     * Null when no row matches both vin and accountGuid.
     */
    @Query(value = "SELECT * FROM EvreZaScreen WHERE vin = :vehicleVin AND accountGuid = :accountGuid LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String, accountGuid: String): EvreZaEntities.EvreZaScreen?

    @Query(value = "DELETE FROM EvreZaScreen WHERE vin IN (:vinList) AND accountGuid = :accountGuid")
    abstract suspend fun deleteByVinList(vinList: List<String>, accountGuid: String)

    /**
     * The flow emits null while no row exists and re-emits whenever the EvreZaScreen table
     * changes.
     */
    @Query(value = "SELECT * FROM EvreZaScreen WHERE vin = :vehicleVin AND accountGuid = :accountGuid LIMIT 1")
    abstract fun observeForVin(vehicleVin: String, accountGuid: String): Flow<EvreZaEntities.EvreZaScreen?>


}
