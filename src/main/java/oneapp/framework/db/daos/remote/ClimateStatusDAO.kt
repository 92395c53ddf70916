/*
 * Room data-access object that exposes climate status rows as Flows, which emit again whenever the
 * table changes.
 */
package oneapp.framework.db.daos.remote

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.remote.ClimateStatusEntity

@Keep
@Dao
abstract class ClimateStatusDAO : InsertOrUpdateDAO<ClimateStatusEntity>() {

    /**
     * Emits null when no row has this vin.
     */
    @Query("SELECT * FROM ClimateStatusEntity WHERE vin = :vin LIMIT 1")
    abstract fun observeForVin(vin: String?): Flow<ClimateStatusEntity?>

    @Query("SELECT * FROM ClimateStatusEntity")
    abstract fun observeAll(): Flow<List<ClimateStatusEntity>>

}
