/*
 * Room data access for the user's dashboard card order per vin. swapCardsForVin reads the stored
 * name list, exchanges two card names and writes the list back, all inside one transaction so no
 * other write can land between the read and the write.
 */
package oneapp.framework.db.daos.dashboard

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.dashboard.DashboardEntity
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.swap

@Keep
@Dao
abstract class DashboardCardsOrderDAO : InsertOrUpdateDAO<DashboardEntity.DashboardCardsOrderEntity>() {

    /**
     * Null when this vin has no stored order yet.
     */
    @Query("SELECT * FROM DashboardCardsOrderEntity WHERE vin = :vehicleVin LIMIT 1")
    abstract suspend fun queryByVin(vehicleVin: String): DashboardEntity.DashboardCardsOrderEntity?

    @Transaction
    open suspend fun swapCardsForVin(vin: String, typeOne: DashboardCard, typeTwo: DashboardCard) {
        // queryByVin may return null, so the names pass through orEmptyList and are copied into a
        // mutable list that swap edits directly.
        val swappedCards = queryByVin(vin)?.cardOrderNames.orEmptyList().toMutableList()
        // Cards are matched by their name, since the stored order keeps names, not card objects.
        swappedCards.swap(typeOne.name, typeTwo.name, true)
        // Builds a fresh entity with the same vin and the reordered names instead of editing the
        // read row.
        val swappedCardsOrder = DashboardEntity.DashboardCardsOrderEntity(vin, swappedCards)
        insertOrUpdate(swappedCardsOrder)
    }

    /**
     * Unlike the current and unavailable card tables, deletion here is scoped to one vin.
     */
    @Query("DELETE FROM DashboardCardsOrderEntity WHERE vin = :vehicleVin")
    abstract suspend fun deleteAll(vehicleVin: String)
}
