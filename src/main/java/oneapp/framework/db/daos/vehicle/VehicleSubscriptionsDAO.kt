/*
 * Room DAO that stores one subscriptions row per vehicle, keyed by VIN, plus two kinds of child
 * rows that are written through sibling DAOs taken from the DatabaseObject. Writes store the
 * parent through the inherited internalInsertOrUpdate, then stamp every child with the parent's
 * VIN before handing it to its DAO, all inside one transaction. Reads return
 * VehicleSubscriptionRelation values, either once or as a Flow. synchronize deletes stored VINs
 * that are missing from a fresh list, then upserts that list.
 */
package oneapp.framework.db.daos.vehicle

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DatabaseObject
import oneapp.framework.db.daos.SimpleSuspendDAO
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.utilsnative.extensions.orEmpty
import teldedex.VehicleSubscriptionRelation

/**
 * This class represents specific implementation of [SimpleSuspendDAO]
 * with simple operations for [VehiclesEntity.VehicleSubscriptionsEntity]
 *
 * @param databaseObject instance of [DatabaseObject]
 */
@Keep
@Dao
abstract class VehicleSubscriptionsDAO internal constructor(
    private val databaseObject: DatabaseObject
) : SimpleSuspendDAO<VehiclesEntity.VehicleSubscriptionsEntity>() {

    /** Insert or update [obj] in the database and associated child data */
    @Transaction
    open suspend fun insertOrUpdate(obj: VehiclesEntity.VehicleSubscriptionsEntity): Long {
        // The parent's id is what gets returned; children are written afterwards, inside the same
        // transaction, so a failing child write rolls back the parent too.
        return internalInsertOrUpdate(obj).also {

            // Each child is copied with vehicleVin set to the parent's vin, so it links to this
            // vehicle whatever VIN it carried before.
            databaseObject.vehicleSingleSubscriptionDAO()
                .insertOrUpdate(obj.subscriptions.map { it.copy(vehicleVin = obj.vin) })

            databaseObject.vehicleSubscriptionExternalDAO()
                .insertOrUpdate(obj.externalSubscriptions.map { it.copy(vehicleVin = obj.vin) })

        }
    }

    /** Insert or update all [objList] in the database and associated child data */
    @Transaction
    open suspend fun insertOrUpdate(objList: List<VehiclesEntity.VehicleSubscriptionsEntity>): List<Long> {

        return internalInsertOrUpdate(objList).also {

            // Each entity's children are stamped with that entity's own vin, not one shared value.
            objList.forEach { entity ->
                databaseObject.vehicleSingleSubscriptionDAO()
                    .insertOrUpdate(entity.subscriptions.map { e -> e.copy(vehicleVin = entity.vin) })
                databaseObject.vehicleSubscriptionExternalDAO()
                    .insertOrUpdate(entity.externalSubscriptions.map { e -> e.copy(vehicleVin = entity.vin) })
            }

        }
    }

    @Query("DELETE FROM VehicleSubscriptionsEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM VehicleSubscriptionsEntity WHERE vin IN(:vinList)")
    abstract suspend fun deleteByVin(vinList: List<String>)

    @Query("SELECT * FROM VehicleSubscriptionsEntity")
    @Transaction
    abstract fun observeAll(): Flow<List<VehicleSubscriptionRelation>>

    /**
     * Emits null while no row has this VIN.
     */
    @Query("SELECT * FROM VehicleSubscriptionsEntity WHERE vin = :vehicleVin LIMIT 1")
    @Transaction
    abstract fun observeByVin(vehicleVin: String): Flow<VehicleSubscriptionRelation?>

    @Query("SELECT * FROM VehicleSubscriptionsEntity")
    @Transaction
    abstract suspend fun queryAll(): List<VehicleSubscriptionRelation>

    @Query("SELECT * FROM VehicleSubscriptionsEntity WHERE vin = :vehicleVin LIMIT 1")
    @Transaction
    abstract suspend fun queryByVin(vehicleVin: String): VehicleSubscriptionRelation?

    /** Deletes stored entries whose VIN is not in [list], then inserts or updates [list] */
    @Transaction
    open suspend fun synchronize(list: List<VehiclesEntity.VehicleSubscriptionsEntity>) {
        val remoteVinList = list.map { it.vin }
        // Example: stored VINs A, B, C and an incoming list with B, D give the set A, C, which is
        // deleted.
        queryAll()
            .map { it.embedded?.vin.orEmpty() }
            .subtract(remoteVinList.toSet())
            .toList()
            .also { deleteByVin(it) }

        // In that example, B is then updated and D inserted, and observers see only the result
        // after commit.
        insertOrUpdate(list)
    }

}
