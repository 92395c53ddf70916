/*
 * Defines the Room tables for vehicles shared with a guest account: a parent row keyed by VIN plus
 * account, and two child tables for details and owner data that point back to it. The parent's
 * ownerData and details fields are not stored, so readers must load and attach the child rows
 * themselves.
 */
package oneapp.framework.db.entities.evreza

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

class EvreZaGuestEntities {

    companion object {
        const val GUEST_VEHICLE_TABLE_NAME = "GuestVehicle"
        const val GUEST_VEHICLE_DETAILS_TABLE_NAME = "GuestVehicleDetails"
        const val GUEST_VEHICLE_OWNER_DATA_TABLE_NAME = "GuestVehicleOwnerData"

    }

    @Entity(
        tableName = GUEST_VEHICLE_TABLE_NAME,
        primaryKeys = ["vin", "accountGuid"]
    )
    /**
     * A vin may repeat across accounts here, since only the pair of vin and accountGuid must be
     * unique.
     */
    data class GuestVehicle(
        var vin: String = String.empty(),
        var accountGuid: String = String.empty(),
        var invitationTaskId: String? = String.empty(),
        @Ignore
        var ownerData: GuestVehicleOwnerData? = null,
        @Ignore
        var details: GuestVehicleDetails? = null
    )

    /**
     * Each details row must match an existing parent key pair, and deleting or re-keying that
     * parent deletes or updates it too.
     */
    @Entity(
        tableName = GUEST_VEHICLE_DETAILS_TABLE_NAME, indices = [Index("vin")],
        foreignKeys = [ForeignKey(
            entity = GuestVehicle::class,
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            parentColumns = ["vin", "accountGuid"],
            childColumns = ["vin", "accountGuid"]
        )]
    )
    data class GuestVehicleDetails(
        @PrimaryKey
        var vin: String,
        var accountGuid: String,
        var carName: String,
        var carImageUrl: String,
        @ColumnInfo(defaultValue = "")
        var modelCode: String,
        @ColumnInfo(defaultValue = "")
        var modelDescription: String,
        var lastUpdateTimestamp: DateTime
    )

    @Entity(
        tableName = GUEST_VEHICLE_OWNER_DATA_TABLE_NAME, indices = [Index("ownerVehicleVin")],
        foreignKeys = [ForeignKey(
            entity = GuestVehicle::class,
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            parentColumns = ["vin", "accountGuid"],
            childColumns = ["ownerVehicleVin", "accountGuid"]
        )]
    )
    data class GuestVehicleOwnerData(
        @PrimaryKey
        var ownerVehicleVin: String,
        var accountGuid: String,
        var firstName: String,
        var lastName: String,
        var lastUpdateTimestamp: DateTime
    )
}
