/*
 * Room DAO for a persona's info part; writes come from the inherited insertOrUpdate, and
 * queryByPersonaId returns one row or null.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaShareEntities

@Keep
@Dao
abstract class EvreZaPersonaInfoDAO: InsertOrUpdateDAO<EvreZaShareEntities.EvreZaPersonaInfo>() {
    @Query("SELECT * FROM EvreZaPersonaInfo WHERE personaId = :personaId LIMIT 1")
    abstract suspend fun queryByPersonaId(personaId: String): EvreZaShareEntities.EvreZaPersonaInfo?
}
