/*
 * Stores guest vehicles per account and keeps their nested details and owner data in separate
 * tables. insertOrUpdate writes the vehicles first, then their details and ownerData through the
 * DAOs of the permanent database object. synchronize deletes vehicles missing from a new list and
 * then writes that list, inside one transaction.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DatabaseObjectPermanent
import oneapp.framework.db.daos.SimpleSuspendDAO
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities
import evreza.relation.EvreZaGuestVehicleRelation

@Keep
@Dao
abstract class EvreZaGuestVehicleDAO(private val databaseObject: DatabaseObjectPermanent) :
    SimpleSuspendDAO<EvreZaGuestEntities.GuestVehicle>() {

    /**
     * Emits the account's vehicles joined into relation objects and emits again as the rows
     * change.
     */
    @Query("SELECT * FROM GuestVehicle WHERE accountGuid = :accountGuid")
    @Transaction
    abstract fun observeForAccount(accountGuid: String): Flow<List<EvreZaGuestVehicleRelation>>

    @Transaction
    open suspend fun insertOrUpdate(objList: List<EvreZaGuestEntities.GuestVehicle>): List<Long> {
        val insertIds = internalInsertOrUpdate(objList)

        // mapNotNull skips vehicles without details, so those vehicles get no details write.
        databaseObject.evreZaGuestVehicleDetailsDAO()
            .insertOrUpdate(objList.mapNotNull { it.details })

        databaseObject.evreZaGuestVehicleOwnerDataDAO()
            .insertOrUpdate(objList.mapNotNull { it.ownerData })

        // The ids cover only the vehicle rows, not details or owner data.
        return insertIds
    }

    @Transaction
    open suspend fun synchronize(
        accountGuid: String,
        list: List<EvreZaGuestEntities.GuestVehicle>
    ) {
        // Relations whose embedded vehicle is null add no vin and so are never deleted here.
        val oldVins = queryByAccount(accountGuid).mapNotNull { it.embedded?.vin }
        val newVins = list.map { it.vin }
        // Example: stored A, B, C and new B, D give a diff of A, C, which is deleted, while B is
        // updated and D inserted below.
        val diff = oldVins.subtract(newVins.toSet()).toList()
        deleteVehiclesForAccount(accountGuid, diff)
        insertOrUpdate(list)
    }

    /**
     * With an empty vinList nothing is deleted.
     */
    @Query("DELETE FROM GuestVehicle WHERE accountGuid = :accountGuid AND vin IN (:vinList)")
    @Transaction
    abstract suspend fun deleteVehiclesForAccount(accountGuid: String, vinList: List<String>)

    @Query("SELECT * FROM GuestVehicle WHERE accountGuid = :accountGuid")
    @Transaction
    abstract suspend fun queryByAccount(accountGuid: String): List<EvreZaGuestVehicleRelation>
}
