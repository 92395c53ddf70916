/*
 * Defines the Room tables for key info, screen numbers, security locks and calibration as nested
 * entity classes named by the companion constants. Info and screen rows are keyed by the vin and
 * accountGuid pair, while lock and calibration rows are keyed by keyInfoId alone.
 */
package oneapp.framework.db.entities.evreza

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.utilsnative.extensions.empty

class EvreZaEntities {

    companion object {
        internal const val INFO_TABLE_NAME = "EvreZaInfo"
        internal const val SCREEN_TABLE_NAME = "EvreZaScreen"
        internal const val SECURITY_LOCK_TABLE_NAME = "EvreZaSecurityLock"
        internal const val CALIBRATION_TABLE_NAME = "EvreZaCalibration"
    }

    // information about keys
    @Entity(tableName = INFO_TABLE_NAME, primaryKeys = ["vin", "accountGuid"])
    data class EvreZaInfo(
        val vin: String,
        @ColumnInfo(defaultValue = "") val accountGuid: String,
        val keyInfoId: String,
        @ColumnInfo(name = "[field-name]", defaultValue = "") val uuid: String = String.empty,
    )

    /**
     * Keyed like EvreZaInfo, so each vin and account pair holds one screen number.
     */
    @Entity(tableName = SCREEN_TABLE_NAME, primaryKeys = ["vin", "accountGuid"])
    data class EvreZaScreen(
        val vin: String,
        @ColumnInfo(defaultValue = "") val accountGuid: String,
        val screenNumber: Int,
    )

    /**
     * The only column is the key, so a stored keyInfoId is the whole record.
     */
    @Entity(tableName = SECURITY_LOCK_TABLE_NAME)
    data class EvreZaSecurityLock(
        @PrimaryKey val keyInfoId: String,
    )

    /**
     * One sensitivity mode per keyInfoId, because a second row with the same id collides on the
     * primary key.
     */
    @Entity(tableName = CALIBRATION_TABLE_NAME)
    data class EvreZaCalibration(
        @PrimaryKey val keyInfoId: String,
        val mode: EvreZaCalibrationData.Sensitivity,
    )
}
