/*
 * Room data-access object that reads the stored charging schedules of one vehicle by VIN.
 */
package oneapp.framework.db.daos.remote

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity

@Keep
@Dao
abstract class EvPhevChargingScheduleDAO : InsertOrUpdateDAO<EvPhevChargingScheduleEntity>() {

    /**
     * This is not suspend, so it blocks its caller.
     */
    @Query("SELECT * FROM EvPhevChargingScheduleEntity WHERE vehicleVin = :vehicleVin")
    abstract fun queryByVin(vehicleVin: String): List<EvPhevChargingScheduleEntity>
}
