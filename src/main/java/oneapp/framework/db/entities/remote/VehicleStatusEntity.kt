/*
 * Room row storing one VehicleStatus per vin, with its fields flattened into this table's columns.
 */
package oneapp.framework.db.entities.remote

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import oneapp.domain.dto.vehicle.remote.VehicleStatus

@Entity
data class VehicleStatusEntity(
    @PrimaryKey val vin: String,
    @Embedded val item: VehicleStatus?
) {
}
