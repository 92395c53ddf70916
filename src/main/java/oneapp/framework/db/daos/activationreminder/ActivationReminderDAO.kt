/*
 * Room data access for activation reminder rows: writes come from the inherited insert-or-update,
 * and findByVin reads back one row per vin.
 */
package oneapp.framework.db.daos.activationreminder

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.activiationreminder.ActivationReminderEntity

@Keep
@Dao
abstract class ActivationReminderDAO : InsertOrUpdateDAO<ActivationReminderEntity>() {

    /**
     * Returns null when no row has this vin, and LIMIT 1 yields a single row even if several
     * match.
     */
    @Query("SELECT * FROM ActivationReminderEntity WHERE vin = :vin LIMIT 1")
    abstract suspend fun findByVin(vin: String): ActivationReminderEntity?
}
