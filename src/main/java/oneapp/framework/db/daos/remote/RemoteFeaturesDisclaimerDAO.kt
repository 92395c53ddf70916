/*
 * Room DAO that saves feature disclaimer rows through the inherited insert-or-update base and
 * reads single rows back.
 */
package oneapp.framework.db.daos.remote

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.remote.RemoteFeaturesDisclaimerEntity

@Keep
@Dao
abstract class RemoteFeaturesDisclaimerDAO : InsertOrUpdateDAO<RemoteFeaturesDisclaimerEntity>() {

    /**
     * All of guid, vin and type must match, and a miss returns null; Room binds parameters by
     * name, so their order here need not follow the SQL.
     */
    @Query("SELECT * FROM RemoteFeaturesDisclaimerEntity WHERE guid = :guid AND vin = :vehicleVin AND type = :type LIMIT 1")
    abstract suspend fun query(
        vehicleVin: String,
        guid: String,
        type: String,
    ): RemoteFeaturesDisclaimerEntity?
}
