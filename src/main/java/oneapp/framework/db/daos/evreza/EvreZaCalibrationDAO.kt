/*
 * Room data access for calibration rows grouped by keyInfoId. The inherited insert-or-update
 * writes them, and rows are read or deleted as a group per key.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaEntities

@Keep
@Dao
abstract class EvreZaCalibrationDAO : InsertOrUpdateDAO<EvreZaEntities.EvreZaCalibration>() {

    /**
     * Returns every row for the key, and an empty list when none match.
     */
    @Query("SELECT * FROM EvreZaCalibration WHERE keyInfoId = :keyInfoId")
    abstract suspend fun getByKeyInfoId(keyInfoId: String): List<EvreZaEntities.EvreZaCalibration>

    /**
     * Removes all rows for the key at once.
     */
    @Query("DELETE FROM EvreZaCalibration WHERE keyInfoId = :keyInfoId")
    abstract suspend fun deleteByKeyInfoId(keyInfoId: String)
}
