/*
 * Turns a request into the byte frame sent to the device. build() takes the subclass body,
 * optionally encrypts token plus body through encryptBody, and prefixes a header of start code,
 * command type, success status, header flag, two-byte length, encryption flag and XOR checksum;
 * unencrypted frames carry the token in a 16-byte header, encrypted ones use 8 bytes. The header
 * flag is a per-instance sequence number sent only for communication version 4.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaStartCode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import com.zenrevo.cdblesdk.internal.util.encryptAes
import com.zenrevo.cdblesdk.internal.util.SequenceCounter
import com.zenrevo.cdblesdk.internal.util.toHexString
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.nio.ByteBuffer

abstract class BaseRequestMessage(
    val options: RequestOptions,
) {

    /**
     * Command type, 1 byte
     *
     * @return command type
     * @see BeldaLiaCmdType
     */
    abstract fun getCommandType(): BeldaLiaCmdType

    open fun getDefaultCommandType(): BeldaLiaCmdType = getCommandType()

    /**
     * Additional command types, none by default
     */
    open fun getAdditionalCmdTypes(): List<BeldaLiaCmdType>? = null

    /**
     * command body, variable length
     *
     * @return command body
     */
    abstract fun buildBody(): ByteArray?

    /**
     * start code, 1 byte
     */
    open fun getStartCode(): Byte = BeldaLiaStartCode.REQUEST.code.toByte()

    /**
     * Sequence byte, written into the header for communication version 4
     */
    private val headerFlag = SequenceCounter.nextSequence().toByte()

    /**
     * Encrypt the body
     */
    private fun encryptBody(body: ByteArray): ByteArray {
        AppLogger.logInfo(TAG, "encryptBody: originalBody size=${body.size}")
        // Twelve fresh random bytes per call; they are passed to encryptAes and also written into
        // the output in clear after the ciphertext.
        val salt = ByteArray(12).run {
            SecureRandom().nextBytes(this)
            this
        }
        // device number (20 bytes) + firmware version (2 bytes)
        val additionalData = ByteArrayOutputStream().apply {
            // Always 22 bytes: a device number under 20 UTF-8 bytes leaves the rest of its field
            // unwritten, and a longer one overflows the buffer.
            val data = ByteBufferUtils.allocateBuffer(20).apply {
                put(options.deviceNumber.toByteArray(Charsets.UTF_8))
            }

            val version = ByteBufferUtils.allocateBuffer(2).apply {
                options.manufacturerData?.fwVersion?.let { put(it) }
            }
            write(data.array())
            write(version.array())
        }.toByteArray()
        val encryptBody = encryptAes(
            body,
            options.encryptionKey,
            salt,
            additionalData
        )
        // encrypted body followed by a 16 byte tag
        val encryptedBuffer = ByteBuffer.wrap(encryptBody ?: byteArrayOf())
        // The encryptAes output is split into a ciphertext of the input's length and the trailing
        // 16-byte tag; a null result gives an empty buffer, so these reads throw.
        val cipherText = ByteArray(body.size)
        val tag = ByteArray(16)
        encryptedBuffer.get(cipherText)
        encryptedBuffer.get(tag)
        AppLogger.logInfo(TAG, "encryptBody: encryptedBody=${encryptBody?.toHexString(true)}")

        // Output is ciphertext, salt and tag, with the associated data and encryptionInfo added
        // only for identity authentication; e.g. a 10-byte input to any other command yields 10 +
        // 12 + 16 = 38 bytes.
        return ByteArrayOutputStream().run {
            write(cipherText)
            if (getCommandType() == BeldaLiaCmdType.IDENTITY_AUTHENTICATION) {
                write(additionalData)
            }
            write(salt)
            write(tag)
            if (getCommandType() == BeldaLiaCmdType.IDENTITY_AUTHENTICATION) {
                write(options.encryptionInfo)
            }
            toByteArray()
        }
    }

    /**
     * XOR of every byte, starting from 0; e.g. 0x01 and 0x03 give 0x02, and an empty array gives
     * 0.
     */
    private fun xorChecksum(bytes: ByteArray): Byte {
        var result = 0.toByte()
        for (b in bytes) {
            result = (result.toInt() xor b.toInt()).toByte()
        }
        return result
    }

    /**
     * Build the message
     *
     * @return message
     */
    fun build(): ByteArray {
        AppLogger.logDebug(
            TAG,
            "build: originBody=${buildBody().contentToString()}(${buildBody()?.toHexString(true)})"
        )
        // buildBody() is called three times in build(), twice for the log line above, so it must
        // return the same bytes on every call.
        val originBody = buildBody() ?: byteArrayOf()

        val body = if (options.encrypted) {
            encryptBody(
                body = options.token + originBody,
            )
        } else {
            originBody
        }
        AppLogger.logDebug(TAG, "build: processedBody=${body.contentToString()}(${body.toHexString(true)})")

        // start code, 1 byte
        val startCode = getStartCode()
        // command type, 1 byte
        val commandType = getCommandType().value.toByte()
        // status code, 1 byte
        val statusCode = BeldaLiaStatusCode.SUCCESS.code.toByte()

        // header flag
        val headerFlag: Byte = when (options.communicationVersion?.version) {
            // The flag was fixed when this instance was created, so repeated build() calls reuse
            // the same sequence value.
            4 -> this.headerFlag
            else -> 0.toByte()
        }

        // body length, 2 bytes
        val dataLength = ByteBufferUtils.allocateBuffer(2).apply {
            // The length is the processed body's size cut to a Short, so sizes above 32767 wrap
            // and sizes above 65535 lose their high bits.
            putShort(body.size.toShort())
        }.array()
        // encryption flag
        val encryptionFlag: Byte = if (options.encrypted) (-0x5B).toByte() else 0x08.toByte()
        // XOR check
        // start code + command type + status code + header flag + encryption flag + body length + body + token when not encrypted
        val xorCheck = xorChecksum(
            bytes = byteArrayOf(
                startCode,
                commandType,
                statusCode,
                headerFlag,
                encryptionFlag,
                *dataLength,
                *body,
                *if (options.encrypted) byteArrayOf() else options.token
            )
        )

        // serialize
        val header =
            ByteBufferUtils
                .allocateBuffer(if (options.encrypted) 8 else 16)
                .apply {
                    // Length is written before the encryption flag here, the reverse of the
                    // checksum input order, which gives the same checksum since XOR ignores order;
                    // 1+1+1+1+2+1+1 fills the 8-byte header, and the 16-byte form leaves 8 bytes
                    // for the token.
                    put(startCode)
                    put(commandType)
                    put(statusCode)
                    put(headerFlag)
                    put(dataLength)
                    put(encryptionFlag)
                    put(xorCheck)
                    if (!options.encrypted) {
                        (put(options.token))
                    }
                }
                .array()

        val byteStream = ByteArrayOutputStream().apply {
            this.write(header)
            this.write(body)
        }

        return byteStream.toByteArray()
    }

    companion object {
        private val TAG = BaseRequestMessage::class.java.simpleName
    }
}
