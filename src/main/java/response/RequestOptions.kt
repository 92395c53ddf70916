/*
 * Carries the settings BaseRequestMessage uses to frame a request: whether to encrypt, device
 * number, token, key, encryptionInfo, communication version and manufacturer data. equals and
 * hashCode are written by hand so the byte arrays compare by content rather than identity, keeping
 * two option sets with equal bytes equal and hashing alike.
 */
package response

import version.CommunicationVersion
import version.SoftwareVersion
import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice

/**
 * softwareVersion is private and is read only by equals, hashCode and toString here.
 */
class RequestOptions(
    val encrypted: Boolean,
    val deviceNumber: String,
    val token: ByteArray,
    val encryptionKey: ByteArray?,
    val encryptionInfo: ByteArray?,
    val communicationVersion: CommunicationVersion?,
    private val softwareVersion: SoftwareVersion?,
    val manufacturerData: BeldaLiaDevice.ManufacturerData?,
) {

    /**
     * Null gives false and only an exact RequestOptions class matches; nullable arrays compare
     * with contentEquals, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        other?.let {
            if (this === other) {
                return true
            }
            if (RequestOptions::class.java != other::class.java) {
                return false
            }
            other as RequestOptions
            return this.encrypted == other.encrypted
                    && this.deviceNumber == other.deviceNumber
                    && this.token.contentEquals(other.token)
                    && this.encryptionKey.contentEquals(other.encryptionKey)
                    && this.encryptionInfo.contentEquals(other.encryptionInfo)
                    && this.communicationVersion == other.communicationVersion
                    && this.softwareVersion == other.softwareVersion
                    && this.manufacturerData == other.manufacturerData
        } ?: run {
            return false
        }
    }

    /**
     * Standard 31-multiplier fold over the same fields equals compares, with each null
     * contributing 0, so equal options hash alike.
     */
    override fun hashCode(): Int {
        var result = encrypted.hashCode()
        result = 31 * result + deviceNumber.hashCode()
        result = 31 * result + token.contentHashCode()
        result = 31 * result + (encryptionKey?.contentHashCode() ?: 0)
        result = 31 * result + (encryptionInfo?.contentHashCode() ?: 0)
        result = 31 * result + (communicationVersion?.hashCode() ?: 0)
        result = 31 * result + (softwareVersion?.hashCode() ?: 0)
        result = 31 * result + (manufacturerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeldaLiaBaseRequestOptions(" +
                "isEncrypted=$encrypted, " +
                "deviceNumber=$deviceNumber, " +
                "token=${token.contentToString()}, " +
                "encryptionKey=${encryptionKey.contentToString()}, " +
                "encryptionInfo=${encryptionInfo.contentToString()}, " +
                "communicationVersion=$communicationVersion, " +
                "softwareVersion=${softwareVersion}, " +
                "manufacturerData=$manufacturerData" +
                ")"
    }
}
