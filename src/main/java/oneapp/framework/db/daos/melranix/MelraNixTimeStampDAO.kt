/*
 * Room DAO that reads and deletes MelraNixTimeStampEntity rows by vin. Both calls block the
 * calling thread instead of suspending.
 */
package oneapp.framework.db.daos.melranix

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.melranix.MelraNixTimeStampEntity

@Keep
@Dao
abstract class MelraNixTimeStampDAO : InsertOrUpdateDAO<MelraNixTimeStampEntity>() {
    /**
     * Returns the first row for the vin, or null.
     */
    @Query("SELECT * FROM MelraNixTimeStampEntity WHERE vin = :vin LIMIT 1")
    abstract fun getByVin(vin: String): MelraNixTimeStampEntity?

    @Query("DELETE FROM MelraNixTimeStampEntity WHERE vin = :vin")
    abstract fun deleteByVin(vin: String)
}
