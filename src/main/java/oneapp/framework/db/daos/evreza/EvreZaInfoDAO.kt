/*
 * Room DAO for EvreZaInfo rows, looked up either by vin together with accountGuid or by keyInfoId.
 * The suspend queries give one-shot reads and deletes, the Flow queries let callers observe a row
 * as the table changes, and writes come from the inherited InsertOrUpdateDAO.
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
abstract class EvreZaInfoDAO: InsertOrUpdateDAO<EvreZaEntities.EvreZaInfo>() {

    /**
     * Both vin and accountGuid must match, so the same vin under another account is not returned;
     * null when no row matches.
     */
    @Query(value = "SELECT * FROM EvreZaInfo WHERE vin = :vehicleVin AND accountGuid = :accountGuid LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String, accountGuid: String): EvreZaEntities.EvreZaInfo?

    @Query(value = "SELECT * FROM EvreZaInfo")
    abstract suspend fun queryAll(): List<EvreZaEntities.EvreZaInfo>

    /**
     * Room expands the list into one bind parameter per element.
     */
    @Query(value = "SELECT * FROM EvreZaInfo WHERE keyInfoId IN (:keyInfoIds)")
    abstract suspend fun queryByKeyInfoIds(keyInfoIds: List<String>): List<EvreZaEntities.EvreZaInfo>

    @Query(value = "DELETE FROM EvreZaInfo WHERE keyInfoId IN (:keyInfoIds)")
    abstract suspend fun deleteByKeyInfoIds(keyInfoIds: List<String>)

    /**
     * Removes rows for every account, not just one.
     */
    @Query(value = "DELETE FROM EvreZaInfo")
    abstract suspend fun deleteAll()

    /**
     * Emits null while no row exists and re-emits on every EvreZaInfo table change.
     */
    @Query(value = "SELECT * FROM EvreZaInfo WHERE vin = :vehicleVin AND accountGuid = :accountGuid LIMIT 1")
    abstract fun observeByVin(vehicleVin: String, accountGuid: String): Flow<EvreZaEntities.EvreZaInfo?>

    /**
     * Room re-emits the list whenever the EvreZaInfo table changes. Vins without a row are
     * simply absent from the list.
     */
    @Query("SELECT * FROM EvreZaInfo WHERE vin IN (:vinList) AND accountGuid = :accountGuid")
    abstract fun observeByVinList(vinList: List<String>, accountGuid: String): Flow<List<EvreZaEntities.EvreZaInfo>>

}
