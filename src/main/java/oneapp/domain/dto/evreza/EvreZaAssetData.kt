/*
 * Holds one asset record of nullable identifiers, entitlement codes, a start and end time, and a
 * revoked flag, compared by value. equals and hashCode read the same eleven fields, so equal
 * records hash alike and can serve as set members or map keys. toString leaves out the entitlement
 * lists and the time fields. The nested Entitlement enum turns a key string into a constant,
 * falling back to UNKNOWN.
 */
package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

class EvreZaAssetData(
    val id:String?,
    val assetMfgId:String?,
    private val entitlements:List<Int>?,
    private val startTime:Long?,
    private val endTime:Long?,
    private val assetPersonaEntitlements:List<Entitlement>?,
    val assetPersonaType:String?,
    val assetPersonaId:String?,
    val assetDeviceMfgId:String?,
    val assetDeviceModel:String?,
    private val isRevoked:Boolean
) {

    /**
     * Both entitlement lists use List equality, so the same codes in a different order make two
     * records unequal.
     */
    override fun equals(other: Any?):Boolean {
        if (this === other) return true
        if (other !is EvreZaAssetData) return false

        if (id != other.id) return false
        if (assetMfgId != other.assetMfgId) return false
        if (entitlements != other.entitlements) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (assetPersonaEntitlements != other.assetPersonaEntitlements) return false
        if (assetPersonaType != other.assetPersonaType) return false
        if (assetPersonaId != other.assetPersonaId) return false
        if (assetDeviceMfgId != other.assetDeviceMfgId) return false
        if (assetDeviceModel != other.assetDeviceModel) return false
        if (isRevoked != other.isRevoked) return false

        return true
    }
    /**
     * Each null field adds 0 before the next multiply by 31. For example, with every nullable
     * field null and isRevoked false, result stays 0 through ten steps and ends as 31 * 0 +
     * false.hashCode(), which is 1237.
     */
    override fun hashCode():Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (assetMfgId?.hashCode() ?: 0)
        result = 31 * result + (entitlements?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (assetPersonaEntitlements?.hashCode() ?: 0)
        result = 31 * result + (assetPersonaType?.hashCode() ?: 0)
        result = 31 * result + (assetPersonaId?.hashCode() ?: 0)
        result = 31 * result + (assetDeviceMfgId?.hashCode() ?: 0)
        result = 31 * result + (assetDeviceModel?.hashCode() ?: 0)
        result = 31 * result + isRevoked.hashCode()
        return result
    }
    override fun toString():String {
        return "EvreZaAssetData(id=$id, assetMfgId=$assetMfgId, assetPersonaType=$assetPersonaType, assetPersonaId=$assetPersonaId, assetDeviceMfgId=$assetDeviceMfgId, assetDeviceModel=$assetDeviceModel, isRevoked=$isRevoked)"
    }

    companion object {}

    enum class Entitlement(val key:String) {
        ENABLE_KEY_FORWARD("enable-key-forward"),
        UNKNOWN(String.empty());

        companion object {
            /**
             * Compares each constant's key to the input with equalsIgnoreCase and returns the
             * first match. Any key that matches no constant gives UNKNOWN rather than an
             * exception, so callers never get null.
             */
            fun fromKey(key:String):Entitlement {
                return Entitlement.values().firstOrNull { it.key.equalsIgnoreCase(key) }
                    ?: UNKNOWN
            }
        }
    }
}
