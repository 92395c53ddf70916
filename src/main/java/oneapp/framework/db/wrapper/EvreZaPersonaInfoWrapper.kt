package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaPersonaInfoDAO
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaInfo

/** Wrapper for [EvreZaPersonaInfoDAO] */
class EvreZaPersonaInfoWrapper(lock: DBLock) :
    BaseDAOWrapper<EvreZaPersonaInfo, EvreZaPersonaInfoDAO>(lock) {
    /**
     * The return type is non-null, unlike the nullable finders in the other wrappers, so callers
     * get no null to check.
     */
    suspend fun findInfoByPersonaId(personaId: String): EvreZaPersonaInfo {
        return dao.queryByPersonaId(personaId)
    }
}
