/*
 * Holds temporary trip rows, looked up by trip id alone and cleared together. No query filters by
 * VIN, so deleteAll removes the entries of every vehicle.
 */
package oneapp.framework.db.daos.tallatra

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query

import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.tallatra.TripItemsEntities

@Keep
@Dao
abstract class TallaTraTemporaryTripDAO :
    InsertOrUpdateDAO<TripItemsEntities.TripItemTemporary>() {


    /**
     * Not a suspend function, unlike deleteAll, so it runs synchronously on the calling thread.
     */
    @Query("SELECT * FROM TripItemTemporary WHERE tripId = :tripId")
    abstract fun queryByTripId(tripId: String): TripItemsEntities.TripItemTemporary

    @Query("DELETE FROM TripItemTemporary")
    abstract suspend fun deleteAll()

}
