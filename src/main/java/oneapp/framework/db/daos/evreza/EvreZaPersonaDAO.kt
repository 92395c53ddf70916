/*
 * Keeps the EvreZaPersona rows of one vin and account in step with a new list, along with each
 * persona's general and info parts, which are written through sibling DAOs taken from
 * databaseObject. synchronize deletes stored personas missing from the new list, then calls
 * insertOrUpdate, which writes the parent rows and then the parts. Reads return
 * EvreZaPersonaRelation objects.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DatabaseObjectPermanent
import oneapp.framework.db.daos.SimpleSuspendDAO
import oneapp.framework.db.entities.evreza.EvreZaShareEntities
import evreza.relation.EvreZaPersonaRelation

@Keep
@Dao
abstract class EvreZaPersonaDAO(private val databaseObject: DatabaseObjectPermanent): SimpleSuspendDAO<EvreZaShareEntities.EvreZaPersona>() {

    /**
     * The transaction makes the parent write and both part writes commit or roll back together;
     * the returned ids come only from the parent write.
     */
    @Transaction
    open suspend fun insertOrUpdate(objList: List<EvreZaShareEntities.EvreZaPersona>): List<Long> {
        val ret = internalInsertOrUpdate(objList)
        // Personas whose general or info part is null just skip that part.
        databaseObject.evreZaPersonaGeneralDAO().insertOrUpdate(objList.mapNotNull { it.general })
        databaseObject.evreZaPersonaInfoDAO().insertOrUpdate(objList.mapNotNull { it.info })
        return ret
    }

    /**
     * Marked as a transaction so Room reads the persona rows and their related rows together.
     */
    @Transaction
    @Query(value = "SELECT * FROM EvreZaPersona WHERE vin = :vehicleVin AND accountGuid = :accountGuid")
    abstract suspend fun queryByVin(vehicleVin: String, accountGuid: String): List<EvreZaPersonaRelation>

    @Query(value = "DELETE FROM EvreZaPersona WHERE personaId IN (:ids)")
    @Transaction
    abstract suspend fun deleteByPersonaIds(ids: List<String>)

    /**
     * Example: stored personaIds {a, b, c} and a new list {b, d} delete a and c, then upsert b and
     * d. Relations with a null embedded row are ignored.
     */
    @Transaction
    open suspend fun synchronize(vin: String, accountGuid: String, list: List<EvreZaShareEntities.EvreZaPersona>) {
        val newPersonaIds = list.map { it.personaId }
        // stored personas that are not in the new list get removed
        val deletePersonaIds = queryByVin(vin, accountGuid).mapNotNull { it.embedded?.personaId }.subtract(newPersonaIds.toSet()).toList()
        // The list may be empty when every stored persona is still present.
        deleteByPersonaIds(deletePersonaIds)
        insertOrUpdate(list)
    }

    @Transaction
    @Query(value = "DELETE FROM EvreZaPersona WHERE vin = :vin AND accountGuid = :accountGuid")
    abstract suspend fun deleteByVin(vin: String, accountGuid: String)



    @Transaction
    @Query(value = "SELECT * FROM EvreZaPersona WHERE vin = :vehicleVin AND accountGuid = :accountGuid")
    abstract fun observeByVin(vehicleVin: String, accountGuid: String): Flow<List<EvreZaPersonaRelation>>

}
