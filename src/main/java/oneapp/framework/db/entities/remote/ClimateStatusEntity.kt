package oneapp.framework.db.entities.remote

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import org.joda.time.DateTime

/**
 * Class for ClimateStatus entity.
 * @property vin                Unique vehicle identifier (vin number)
 * @property status             Status
 * @property type               Climate type
 * @property startedAt          Start time
 * @property duration           Duration
 * @property currentTemperature Current temperature
 * @property targetTemperature  Target temperature
 * @property options            Options
 */

@Entity
data class ClimateStatusEntity(
    @PrimaryKey val vin: String,
    val status: ClimateStatus.Status?,
    val type: String?,
    val startedAt: DateTime?,
    val duration: Float?,
    @Embedded(prefix = "currentTemperature_") val currentTemperature: ClimateStatus.CurrentTemperature?,
    @Embedded(prefix = "targetTemperature_") val targetTemperature: ClimateStatus.TargetTemperature?,
    @Embedded(prefix = "options_") val options: ClimateStatus.Options?
)
