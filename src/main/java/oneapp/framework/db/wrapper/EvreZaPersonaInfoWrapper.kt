package oneapp.framework.db.wrapper

import oneapp.framework.db.DBLock
import oneapp.framework.db.daos.evreza.EvreZaPersonaInfoDAO
import oneapp.framework.db.entities.evreza.EvreZaShareEntities.EvreZaPersonaInfo

/** Wrapper for [EvreZaPersonaInfoDAO] */
class EvreZaPersonaInfoWrapper(lock: DBLock) :
    BaseDAOWrapper<EvreZaPersonaInfo, EvreZaPersonaInfoDAO>(lock) {
    /**
     * Null when no info is stored for the persona, like the finders in the other wrappers.
     */
    suspend fun findInfoByPersonaId(personaId: String): EvreZaPersonaInfo? {
        return dao.queryByPersonaId(personaId)
    }
}
