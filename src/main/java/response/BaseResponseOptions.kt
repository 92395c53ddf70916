/*
 * Holds the per-device settings that BaseResponse2 needs: whether frames are encrypted, the key,
 * the device number and manufacturer data for the AAD, and the protocol versions that subclasses
 * switch on. equals and hashCode are written out because the key is a ByteArray, which a data
 * class would otherwise compare by reference.
 */
package response

import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice
import version.CommunicationVersion
import version.SoftwareVersion

data class BaseResponseOptions(
    val isEncrypted: Boolean,
    val deviceNumber: String,
    val encryptionKey: ByteArray?,
    val communicationVersion: CommunicationVersion?,
    val softwareVersion: SoftwareVersion?,
    val manufacturerData: BeldaLiaDevice.ManufacturerData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseResponseOptions

        if (isEncrypted != other.isEncrypted) return false
        if (deviceNumber != other.deviceNumber) return false
        // Two null keys are equal; a null key never equals a non-null one, and non-null keys are
        // compared by content.
        if (encryptionKey != null) {
            if (other.encryptionKey == null) return false
            if (!encryptionKey.contentEquals(other.encryptionKey)) return false
        } else if (other.encryptionKey != null) return false
        if (communicationVersion != other.communicationVersion) return false
        if (softwareVersion != other.softwareVersion) return false
        if (manufacturerData != other.manufacturerData) return false

        return true
    }

    /**
     * Uses the key's content hash so that equal options hash equally, matching equals; each null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        var result = isEncrypted.hashCode()
        result = 31 * result + deviceNumber.hashCode()
        result = 31 * result + (encryptionKey?.contentHashCode() ?: 0)
        result = 31 * result + (communicationVersion?.hashCode() ?: 0)
        result = 31 * result + (softwareVersion?.hashCode() ?: 0)
        result = 31 * result + (manufacturerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The key itself is never printed, as this text ends up in logs
        return "BeldaLiaBaseResponseOptions(isEncrypted=$isEncrypted, deviceNumber=$deviceNumber, " +
                "encryptionKey=${if (encryptionKey != null) "***" else null}, communicationVersion=$communicationVersion, " +
                "softwareVersion=$softwareVersion, manufacturerData=$manufacturerData)"
    }
}
