/*
 * Room DAO for EvreZaSecurityLock rows, written through the inherited insertOrUpdate, read all at
 * once and deleted by keyInfoId.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities

@Keep
@Dao
abstract class EvreZaSecurityLockDAO: InsertOrUpdateDAO<EvreZaEntities.EvreZaSecurityLock>() {
    /**
     * Returns every row, without filtering by account or vin.
     */
    @Query(value = "SELECT * FROM EvreZaSecurityLock")
    abstract suspend fun getAll(): List<EvreZaEntities.EvreZaSecurityLock>

    @Query(value = "DELETE FROM EvreZaSecurityLock WHERE keyInfoId = :keyInfoId")
    abstract suspend fun deleteByKeyInfoId(keyInfoId: String)
}
