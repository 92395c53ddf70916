/*
 * Defines a Room table of charging station records, each with an optional user guid, place id,
 * name, address, coordinates and contact details.
 */
package oneapp.framework.db.entities.pois

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with the default id of 0 lets Room assign a new key, and nothing here prevents two
 * rows with the same placeId.
 */
@Entity
data class RecentChargingStationEntity(

    @PrimaryKey(autoGenerate = true)
    val recentChargingStationId: Long = 0,

    val userGuid: String?,

    val placeId: String?,

    val name: String?,

    val address: String?,

    val latitude: Double?,

    val longitude: Double?,

    val phoneNumber: String?,

    val website: String?

)
