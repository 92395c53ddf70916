/*
 * Room data access for guest vehicle owner data, offering only the inherited insert-or-update.
 */
package oneapp.framework.db.daos.evreza

import androidx.annotation.Keep
import androidx.room.Dao
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.evreza.EvreZaGuestEntities

@Keep
@Dao
abstract class EvreZaGuestVehicleOwnerDataDAO :
    InsertOrUpdateDAO<EvreZaGuestEntities.GuestVehicleOwnerData>()
