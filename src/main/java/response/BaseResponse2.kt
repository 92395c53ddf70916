/*
 * Parses one framed packet from a device and can keep accepting further chunks until the whole
 * frame has arrived. The constructor and appendData both run resolve over all the bytes collected
 * so far. resolve checks the start code and the 8-byte header, reads the token and the body, and
 * tests completeness and the XOR checksum. On encrypted success frames it decrypts the body and
 * takes the token from the plaintext. It then passes the body to resolveBody or resolveRawBody,
 * which subclasses override.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaStartCode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import com.zenrevo.cdblesdk.internal.util.decryptAes
import com.zenrevo.cdblesdk.internal.util.toHexString
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.experimental.xor

open class BaseResponse2(
    rawData: ByteArray,
    val baseOptions: BaseResponseOptions
) {
    /**
     * Read-only view of the accumulated bytes; appendData grows the backing field and reset
     * empties it.
     */
    val rawData: ByteArray
        get() = _rawData

    private var _rawData: ByteArray = rawData

    private var startCode: BeldaLiaStartCode? = null

    var cmdType: BeldaLiaCmdType? = null
        private set

    var statusCode: BeldaLiaStatusCode? = null
        private set

    private var bodyLength: Int? = null

    var orderNumber: Int? = null
        private set

    /**
     * reset restores the same default, so a reset object matches a new one in these fields.
     */
    private var flags: Byte = 0b00001000

    private var checksum: Byte = 0b10000000.toByte()

    /**
     * Set from the plaintext header for unencrypted frames, or from the first 8 decrypted bytes
     * for encrypted ones.
     */
    var token: ByteArray? = null

    private var body: ByteArray? = null

    private var iv: ByteArray? = null

    private var tag: ByteArray? = null

    var aad: ByteArray? = null
        private set

    var completed: Boolean = false
        private set

    var valid: Boolean = false
        private set

    /**
     * resolve, and with it the subclass hooks, runs while this base constructor executes, before a
     * subclass's own property initializers run.
     */
    init {
        resolve()
    }

    /**
     * Unlike the other handlers, this one discards all bytes received so far, so the next
     * appendData starts a fresh frame.
     */
    private fun onDecryptFailed() {
        AppLogger.logDebug(
            TAG,
            "resolve: Encrypted body cannot be decrypted."
        )
        reset()
    }

    /**
     * Only logs; fields are kept so that a later appendData can finish the frame.
     */
    private fun onIncomplete() {
        AppLogger.logDebug(
            TAG,
            "resolve: Received data is incomplete. Waiting for next one..."
        )
    }

    private fun onInvalid() {
        AppLogger.logDebug(
            TAG,
            "resolve: Received data is invalid."
        )
    }

    /**
     * iv, tag and aad are not cleared here.
     */
    private fun reset() {
        _rawData = byteArrayOf()
        startCode = null
        cmdType = null
        statusCode = null
        orderNumber = null
        bodyLength = null
        flags = 0b00001000
        checksum = 0b10000000.toByte()
        token = null
        body = null
        completed = false
        valid = false
    }

    private fun resolve() {
        try {
            AppLogger.logDebug(
                TAG,
                "resolve: " +
                        "isEncrypted=${baseOptions.isEncrypted} " +
                        "rawData(ByteArray)=${Arrays.toString(_rawData)}(${_rawData.toHexString()})"
            )

            val bb = ByteBufferUtils.wrapBuffer(_rawData).apply {
                order(ByteOrder.LITTLE_ENDIAN)
                clear()
            }

            // The start code is checked before the length so that a stray first byte is rejected
            // at once instead of waiting for more data.
            if (BeldaLiaStartCode.fromCode(bb[0].toInt().and(0xFF)) != BeldaLiaStartCode.RESPONSE &&
                BeldaLiaStartCode.fromCode(bb[0].toInt().and(0xFF)) != BeldaLiaStartCode.REQUEST) {
                onInvalid()
                return
            }

            // 8 bytes is the fixed header: start code, command, status, order number, 2-byte
            // little-endian body length, flags and checksum.
            if (_rawData.size < 8) {
                onIncomplete()
                return
            }

            startCode = BeldaLiaStartCode.fromCode(bb.get().toInt().and(0xFF))
            cmdType = BeldaLiaCmdType.fromValue(bb.get().toInt().and(0xFF))
            statusCode = BeldaLiaStatusCode.fromCode(bb.get().toInt().and(0xFF))
            orderNumber = bb.get().toInt().and(0xFF)
            bodyLength = bb.short.toInt()
            // For identity authentication, 22 extra bytes sit between the ciphertext and the IV
            // and are left out of the ciphertext below.
            val tagIvLength = if (cmdType == BeldaLiaCmdType.IDENTITY_AUTHENTICATION) 16 + 6 else 0
            flags = bb.get()
            checksum = bb.get()

            // Plain frames carry the 8-byte token right after the header; encrypted frames carry
            // it inside the ciphertext.
            if (!baseOptions.isEncrypted) {
                token = ByteBufferUtils.readBytes(bb, 8)
            }

            // Everything after the header, and after the token if present, counts as body.
            body = ByteBufferUtils.readBytes(bb, bb.remaining())?: byteArrayOf()
            // Example: bodyLength 10 with 6 body bytes gives false; after appendData adds 4 more
            // bytes it gives true.
            completed = bodyLength?.let { (body?.size ?: 0) >= it } ?: false
            // The checksum covers every accumulated byte, so a partial frame normally fails it.
            valid = verifyChecksum(checksum, _rawData)

            AppLogger.logDebug(
                TAG,
                "resolve: Resolve complete. " +
                        "isValid=$valid " +
                        "isCompleted=$completed " +
                        "targetLength=${bodyLength} " +
                        "realLength=${body?.size}"
            )

            // Completeness is tested before validity, so a frame that is still arriving is
            // reported as incomplete rather than invalid.
            if (completed == false) {
                onIncomplete()
                return
            }

            if (valid == false) {
                onInvalid()
                return
            }

            body?.let {
                var bodyData = it

                // Only success frames are decrypted; other statuses hand the body on as it is.
                if (baseOptions.isEncrypted && BeldaLiaStatusCode.SUCCESS == statusCode) {
                    // Last 16 bytes of the body are the tag.
                    tag = it.copyOfRange(
                        it.size - 16,
                        it.size
                    )

                    // The 12 bytes just before the tag are the IV, so a 60-byte normal body gives
                    // ciphertext 0..32, IV 32..44 and tag 44..60.
                    iv = it.copyOfRange(
                        it.size - 16 - 12,
                        it.size - 16
                    )

                    // Zero-padded device number followed by the manufacturer data bytes
                    val aadBb = ByteBufferUtils.allocateBuffer(
                        22
                    )
                        .put(
                            ByteBufferUtils.allocateBuffer(
                                20
                            )
                                .put(baseOptions.deviceNumber.toByteArray(
                                    charset = Charsets.UTF_8
                                ))
                                .array()
                        )

                    // With no firmware version, the last 2 bytes stay zero; the AAD is the whole
                    // 22-byte backing array either way.
                    baseOptions.manufacturerData?.fwVersion?.let { fw ->
                        aadBb.put(fw)
                    }

                    aad = aadBb.array()

                    val encryptedBody = it.copyOfRange(0, it.size - 28 - tagIvLength)
                    AppLogger.logDebug(
                        TAG,
                        "tag=${tag?.toHexString()} " +
                                "iv=${iv?.toHexString()} " +
                                "aad=${aad?.toHexString()} " +
                                "encryptedBody=${encryptedBody.toHexString()}"
                    )

                    // The tag is appended to the ciphertext, so the helper gets them as one array.
                    val decrypted = decryptAes(
                        data = encryptedBody + (this.tag ?: byteArrayOf()),
                        key = this.baseOptions.encryptionKey,
                        iv = this.iv,
                        aad = this.aad
                    )

                    if (decrypted == null) {
                        onDecryptFailed()
                        return
                    }

                    this.token = decrypted.copyOfRange(0, 8)

                    bodyData = decrypted.copyOfRange(8, decrypted.size)
                }

                // Commands flagged needRawResponse get the body without subclass-specific parsing
                // by resolveBody.
                if (cmdType != null && cmdType!!.needRawResponse) {
                    resolveRawBody(bodyData)
                } else {
                    resolveBody(bodyData)
                }
            }

        } catch (e: Exception) {
            // Any exception, such as a body too short for the slices above, leaves valid false;
            // completed keeps its last value.
            AppLogger.logWarning(TAG, "resolve: failed.", e)
            valid = false
        }
    }

    // XOR of every byte except the checksum byte at index 7
    private fun verifyChecksum(checksum: Byte, rawData: ByteArray): Boolean {
        var result: Byte = 0b00000000
        // Example: for bytes 0x5A, 0x03 and all the others zero, the result is 0x59, which must
        // equal the byte at index 7.
        rawData.forEachIndexed { index, byte ->
            if (index != 7) {
                result = result xor byte
            }
        }
        return result == checksum
    }

    /**
     * The whole frame is parsed again from byte 0 each time, so every field is rebuilt from all
     * bytes received so far.
     */
    fun appendData(byteArray: ByteArray) {
        _rawData += byteArray
        resolve()
    }

    /**
     * Empty by default; subclasses decode command-specific fields from the plaintext body.
     */
    open fun resolveBody(body: ByteArray) {

    }

    open fun resolveRawBody(rawData: ByteArray) {

    }

    override fun toString(): String {
        return "BeldaLiaBaseResponse(" +
                "rawData=${Arrays.toString(_rawData)}, " +
                "baseOptions=${baseOptions}, " +
                "startCode=${startCode}, " +
                "command=${cmdType}, " +
                "statusCode=${statusCode}, " +
                "orderNumber=${orderNumber}, " +
                "bodyLength=${bodyLength}, " +
                "flags=${flags}, " +
                "checksum=${checksum}, " +
                "token=${if (token != null) Arrays.toString(token) else null}, " +
                "body=${if (body != null) Arrays.toString(body) else null}, " +
                "isCompleted=$completed, " +
                "isValid=$valid" +
                ")"
    }

    companion object {
        private val TAG = BaseResponse2::class.java.simpleName
    }
}
