package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaShareEntities

/**
 * EvreZaPersonaDAO.insertOrUpdate writes each persona's general part through this.
 */
@Keep
@Dao
abstract class EvreZaPersonaGeneralDAO: InsertOrUpdateDAO<EvreZaShareEntities.EvreZaPersonaGeneral>() {
}
