/*
 * Room data access for external subscription rows keyed by VIN, with a transactional swap that
 * replaces one vehicle's rows and leaves other vehicles' rows in place.
 */
package oneapp.framework.db.daos.subscription

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.subscription.ExternalSubscriptionEntity

@Keep
@Dao
abstract class ExternalSubscriptionDAO : InsertOrUpdateDAO<ExternalSubscriptionEntity>() {

    @Transaction
    open suspend fun replaceAll(
        vin: String,
        subscriptions: List<ExternalSubscriptionEntity>,
    ) {
        // Deleting first drops rows for this VIN that are absent from the new list. @Transaction
        // makes the delete and the insert commit or roll back together, so a failed insert does
        // not leave the VIN emptied.
        deleteByVin(vin)
        insertOrReplace(subscriptions)
    }

    @Query("SELECT * FROM ExternalSubscriptionEntity WHERE vin = :vin")
    abstract suspend fun findByVin(vin: String): List<ExternalSubscriptionEntity>

    @Query("DELETE FROM ExternalSubscriptionEntity WHERE vin = :vin")
    abstract suspend fun deleteByVin(vin: String)
}
