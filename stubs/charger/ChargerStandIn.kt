// Stand-in for a home wall-box's Bluetooth side (the charger the app claims). A device, so it is not rebuilt: it charges
// nothing; it is the GATT service the app's charger SDK (com/zenrevo/cdblesdk) looks up by the manifest's meta-data
// (service, characteristic, characteristic_config, descriptor), and it answers the requests written to it with the
// frames the SDK reads, from its own state: its serial, the token it issues once the phone registers (a serial other
// than its own is refused), its clock that the phone sets, and its scheduled limit (peak hours) that the phone reads and
// writes. It takes the plain frames only (no encryption: it advertises no encryption mode). Tests put it in range through
// a Robolectric shadow of BluetoothGatt, which hands it each write and notifies the frames it returns.
package charger

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class ChargerStandIn(val serial: String) {

    /** The charger's service: one characteristic the phone writes, one that notifies, with its configuration. */
    val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        addCharacteristic(BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
            addDescriptor(BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
        })
    }

    /** The token issued to the registered phone; later requests must carry it. */
    var token: ByteArray? = null
        private set

    /** Seconds the charger's clock is ahead of the host's (the phone sets it), and its time zone in hours. */
    private var clockOffset = -86_400L
    var timeZone: Int? = null
        private set

    /** The time on the charger's clock, in seconds since 1970. */
    val clock: Long get() = System.currentTimeMillis() / 1000 + clockOffset

    /** The scheduled limit: random-delay settings, its version, whether the time ranges apply, and the ranges. */
    var randomValid: Byte = 0; private set
    var randomEn: Byte = 1; private set
    var randomMode: Byte = 2; private set
    var version: Short = 1; private set
    var rangesEnabled = true; private set
    var ranges: ByteArray = byteArrayOf(0x1f, *le(16 * 3600), *le(19 * 3600), 16); private set

    private val received = ByteArrayOutputStream()

    /** Takes one written chunk; returns the frames to notify: none until a whole request has arrived. */
    @Synchronized
    fun write(chunk: ByteArray): List<ByteArray> {
        received.write(chunk)
        val data = received.toByteArray()
        if (data.isEmpty() || data[0] != REQUEST) return emptyList<ByteArray>().also { received.reset() }
        if (data.size < 16) return emptyList()
        val length = ByteBuffer.wrap(data, 4, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xffff
        if (data.size < 16 + length) return emptyList()
        received.reset()
        val xor = data.copyOf(16 + length).foldIndexed(0) { i, x, b -> if (i == 7) x else x xor b.toInt() }.toByte()
        if (xor != data[7] || data[6] != PLAIN) return emptyList()
        val cmd = data[1]
        val sent = data.copyOfRange(8, 16)
        val body = ByteBuffer.wrap(data, 16, length).slice().order(ByteOrder.LITTLE_ENDIAN)
        if (cmd == IDENTITY) return listOf(register(body))
        if (!sent.contentEquals(token)) return listOf(frame(cmd, INVALID_TOKEN, byteArrayOf()))
        return listOf(when (cmd) {
            TIME_SYNC -> {
                clockOffset = (body.int.toLong() and 0xffffffffL) - System.currentTimeMillis() / 1000
                timeZone = body.get() - 12
                frame(cmd, SUCCESS, le(clock.toInt()))
            }
            SYSTEM_INFO -> frame(cmd, SUCCESS, systemInfo())
            SCHEDULED_LIMIT -> {
                val mode = body.get().toInt()
                if (mode in listOf(1, 3, 4, 5)) {
                    randomValid = body.get(); randomEn = body.get(); randomMode = body.get(); version = body.short
                    rangesEnabled = body.get().toInt() == 1
                    ranges = ByteArray(10 * (body.get().toInt() and 0xff)).also { body.get(it) }
                }
                frame(cmd, SUCCESS, scheduledLimit())
            }
            else -> frame(cmd, CMD_NOT_SUPPORT, byteArrayOf())
        })
    }

    /** The phone registers with its inner block sealed by the protocol's DES key; it names the charger's serial. */
    private fun register(body: ByteBuffer): ByteArray {
        body.short
        val sealed = ByteArray(body.remaining() / 8 * 8).also { body.get(it) }
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec("CHANGEME".toByteArray()))
        val inner = Cipher.getInstance("DES/ECB/NoPadding").run { init(Cipher.DECRYPT_MODE, key); doFinal(sealed) }
        val named = String(inner, 0, 20, Charsets.UTF_8).trimEnd(Char.MIN_VALUE)
        val ok = named == serial.replace("-", "")
        if (ok) token = ByteArray(8).also(SecureRandom()::nextBytes)
        val reply = ByteArrayOutputStream().apply {
            write(if (ok) 0 else 1)
            write(HARDWARE.padEnd(20, '#').toByteArray())
            write(byteArrayOf(1, 2, 0, 3, 0))
            write(token ?: ByteArray(8))
        }
        return frame(IDENTITY, SUCCESS, reply.toByteArray())
    }

    private fun systemInfo(): ByteArray = ByteArrayOutputStream().apply {
        write(serial.toByteArray().copyOf(20))
        write(byteArrayOf(1, 1))
        write(le(0x5a52))
        write(byteArrayOf(0, 3, 0, 2, 1))
        write(HARDWARE.padEnd(20, '#').toByteArray())
        write(ByteArray(5))
        write(byteArrayOf(0, 0, 0, 0, 0, 3))
        write(le(clock.toInt()))
        write(byteArrayOf(2, 1, 0))
    }.toByteArray()

    private fun scheduledLimit(): ByteArray = ByteArrayOutputStream().apply {
        write(byteArrayOf(0, randomValid, randomEn, randomMode))
        write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(version).array())
        write(if (rangesEnabled) 1 else 0)
        write(ranges.size / 10)
        write(ranges)
    }.toByteArray()

    /** A response: start code, command, status, order, body length, flags, checksum, the token in clear, the body. */
    private fun frame(cmd: Byte, status: Byte, body: ByteArray): ByteArray {
        val out = ByteBuffer.allocate(16 + body.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(RESPONSE).put(cmd).put(status).put(0.toByte()).putShort(body.size.toShort()).put(PLAIN).put(0.toByte())
            .put(token ?: ByteArray(8)).put(body).array()
        out[7] = out.foldIndexed(0) { i, x, b -> if (i == 7) x else x xor b.toInt() }.toByte()
        return out
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")
        val CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val HARDWARE = "WB-HW-2"
        private const val REQUEST = 0xFE.toByte()
        private const val RESPONSE = 0xAA.toByte()
        private const val PLAIN: Byte = 0x08
        private const val IDENTITY = 0xFE.toByte()
        private const val TIME_SYNC = 0xB0.toByte()
        private const val SYSTEM_INFO = 0xB1.toByte()
        private const val SCHEDULED_LIMIT = 0xA4.toByte()
        private const val SUCCESS: Byte = 0x00
        private const val CMD_NOT_SUPPORT: Byte = 0x14
        private const val INVALID_TOKEN: Byte = 0x16

        private fun le(value: Int): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
    }
}
