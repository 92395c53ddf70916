/*
 * Stores personas keyed by vehicle VIN and account GUID. The class is built on LockedDAOWrapper
 * rather than the BaseDAOWrapper used by the other wrappers. It adds no logic of its own: every
 * method forwards its arguments straight to the DAO.
 */
package oneapp.framework.db.wrapper

import evreza.relation.EvreZaPersonaRelation
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaPersonaDAO
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersona

/** Wrapper for [EvreZaPersonaDAO] */
class EvreZaPersonaWrapper(lock: DBLock) :
    LockedDAOWrapper<EvreZaPersona, EvreZaPersonaDAO>(lock) {
    suspend fun deletePersonaByVin(vin: String, accountGuid: String) {
        dao.deleteByVin(vin, accountGuid)
    }

    /**
     * Unlike the other methods here, this one is not a suspend function. It returns the DAO's Flow
     * of persona relations directly.
     */
    fun observePersonasByVin(
        vehicleVin: String,
        accountGuid: String
    ): Flow<List<EvreZaPersonaRelation>> {
        return dao.observeByVin(vehicleVin, accountGuid)
    }

    suspend fun synchronizePersonas(
        vehicleVin: String,
        accountGuid: String,
        personas: List<EvreZaPersona>
    ) {
        dao.synchronize(vehicleVin, accountGuid, personas)
    }

    suspend fun insertOrUpdatePersonas(personas: List<EvreZaPersona>) {
        dao.insertOrUpdate(personas)
    }
}
