package response

import com.zenrevo.cdblesdk.internal.BeldaLiaConfig
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import com.zenrevo.cdblesdk.internal.util.CryptoUtils
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import java.io.ByteArrayOutputStream

internal class EncryptedRegistrationRequest(baseOptions: RequestOptions) :
    BaseRequestMessage(baseOptions) {
    companion object {
        private val TAG = EncryptedRegistrationRequest::class.java.simpleName
    }

    override fun buildBody(): ByteArray {
        // inner body
        val innerBody: ByteArray
        val innerOutputStream = ByteArrayOutputStream()
        val delimiter = "-"
        val deviceNumber = options.deviceNumber.replace(delimiter, "")
        val country: Byte = 0x02

        val storedValue = BeldaLiaConfig
        val phoneNumberCountry = if (storedValue.storedValue == null) 0x02 else 0x01

        // 15 bytes
        val storedPhone = BeldaLiaConfig.storedValue
        val phoneNumber: String

        phoneNumber = storedPhone ?: "00000000000"

        // area 1
        var buffer = ByteBufferUtils.allocateBuffer(20)
        buffer.put(deviceNumber.toByteArray())
        innerOutputStream.write(buffer.array())

        // 1 byte
        buffer = ByteBufferUtils.allocateBuffer(1)
        buffer.put(country)
        innerOutputStream.write(buffer.array())

        // area 2
        buffer = ByteBufferUtils.allocateBuffer(1)
        buffer.put(phoneNumberCountry.toByte())
        innerOutputStream.write(buffer.array())

        // area 3
        // 15 bytes
        buffer = ByteBufferUtils.allocateBuffer(15)
        buffer.put(phoneNumber.toByteArray())
        innerOutputStream.write(buffer.array())

        // area 4
        // 8 bytes
        buffer = ByteBufferUtils.allocateBuffer(8)
        buffer.putShort(java.lang.Short.parseShort("0"))
        innerOutputStream.write(buffer.array())

        // area 5
        // 3 bytes
        buffer = ByteBufferUtils.allocateBuffer(3)
        buffer.putShort(java.lang.Short.parseShort("0"))
        innerOutputStream.write(buffer.array())
        innerBody = innerOutputStream.toByteArray()
        AppLogger.logInfo(
            TAG,
            "getBody: innerBody size=" + innerBody.size
        )

        // des
        val des = "CHANGEME".toByteArray()
        val desEncrypted = CryptoUtils.encryptDes(innerBody, des)
        buffer = ByteBufferUtils.allocateBuffer(2 + 128)
        buffer.putShort(0x80.toShort())
        // zero-filled block when encryption fails
        buffer.put(desEncrypted ?: ByteArray(128))
        return buffer.array()
    }

    override fun getCommandType(): BeldaLiaCmdType {
        return BeldaLiaCmdType.IDENTITY_AUTHENTICATION
    }
}
