/*
 * Describes a digital key for one vehicle: its VIN, key id, BLE registration and connection flags,
 * a private vehicle-accept flag, its status, its kind and a rotation flag. isReadyForUse combines
 * the three connection flags into one check, and the private flag is read through a getter method.
 * Both nested enums resolve names case by case and fall back to UNKNOWN. equals and hashCode cover
 * all eight fields.
 */
package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.equalsIgnoreCase

class EvreZaInfo(
    val vin:String,
    val keyInfoId:String,
    val bleRegister:Boolean,
    val bleConnectFlag:Boolean,
    private val isVehicleConnectAccept:Boolean,
    val keyStatus: KeyStatus,
    val keyKind: KeyKind,
    val isRotation:Boolean
) {

    /**
     * All three flags must be true. For example, a key that is registered and connected but not
     * yet accepted by the vehicle gives false.
     */
    fun isReadyForUse():Boolean {
        return bleRegister && bleConnectFlag && isVehicleConnectAccept
    }

    /**
     * Exposes the private property through a method, so it can be read but never changed from
     * outside.
     */
    fun isVehicleConnectAccept():Boolean {
        return isVehicleConnectAccept
    }

    /**
     * Every field is non-null, so each comparison uses plain equality with no null handling.
     */
    override fun equals(other:Any?):Boolean {
        if (this === other) return true
        if (other !is EvreZaInfo) return false

        if (vin != other.vin) return false
        if (keyInfoId != other.keyInfoId) return false
        if (bleRegister != other.bleRegister) return false
        if (bleConnectFlag != other.bleConnectFlag) return false
        if (isVehicleConnectAccept != other.isVehicleConnectAccept) return false
        if (keyStatus != other.keyStatus) return false
        if (keyKind != other.keyKind) return false
        if (isRotation != other.isRotation) return false

        return true
    }
    override fun hashCode():Int {
        var result = vin.hashCode()
        result = 31 * result + keyInfoId.hashCode()
        result = 31 * result + bleRegister.hashCode()
        result = 31 * result + bleConnectFlag.hashCode()
        result = 31 * result + isVehicleConnectAccept.hashCode()
        result = 31 * result + keyStatus.hashCode()
        result = 31 * result + keyKind.hashCode()
        result = 31 * result + isRotation.hashCode()
        return result
    }
    override fun toString():String {
        return "EvreZaInfo(vin='$vin', keyInfoId='$keyInfoId', bleRegister=$bleRegister, bleConnectFlag=$bleConnectFlag, isVehicleConnectAccept=$isVehicleConnectAccept, keyStatus=$keyStatus, keyKind=$keyKind, isRotation=$isRotation)"
    }

    enum class KeyKind {
        OWNER,
        LIMITED,
        UNKNOWN;

        companion object {
            /**
             * Matches the input against each constant's name using equalsIgnoreCase. Any name that
             * matches nothing maps to UNKNOWN.
             */
            fun fromName(name:String):KeyKind {
                return values().firstOrNull { it.name.equalsIgnoreCase(name) } ?: UNKNOWN
            }
        }
    }

    enum class KeyStatus {
        SYNCING,
        REGISTERED,
        INACTIVE,
        DELETION,
        INSTALLED,
        UNKNOWN;

        companion object {
            /**
             * Uses the same lookup as KeyKind: the first constant whose name matches wins, and
             * anything else becomes UNKNOWN.
             */
            fun fromName(name:String):KeyStatus {
                return values().firstOrNull { it.name.equalsIgnoreCase(name) } ?: UNKNOWN
            }
        }
    }
}
