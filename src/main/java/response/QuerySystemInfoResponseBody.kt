/*
 * Decodes a system-information response into device fields, choosing the body layout from the
 * communication version in the base options. resolveBody sends versions 3 and 4 to the same
 * reader, which walks the body once in wire order and assigns each property as it goes. Any
 * exception is logged and swallowed, so fields read before a failure keep their values and later
 * ones keep their defaults.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptySoftwareVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import java.time.LocalTime
import java.util.Arrays
import version.CommunicationVersion
import version.SoftwareVersion

/***************************************************************************************************
 *功能简述:
 * 查询系统信息结果
 *
 **************************************************************************************************/
class QuerySystemInfoResponseBody(
    private val data: ByteArray,
    baseOptions: BaseResponseOptions,
) : BaseResponse2(data, baseOptions) {
    var deviceNumber: String? = null
        private set

    /** 设备类型。 */
    var deviceType: Int = 0
        private set

    /** 制造商标识。 */
    var manufacturer: Int = 0
        private set

    var magicNumber: Int = 0
        private set

    var communicationVersion: CommunicationVersion? = null
        private set

    /** 软件版本。 */
    var softwareVersion: SoftwareVersion? = null
        private set

    /** 硬件版本。 */
    var hardwareNumber: String? = null
        private set

    var extraInfo: ByteArray? = null
        private set

    /** 加电模式。 */
    var chargeMode: Int = 0
        private set

    var chargeStartTime: LocalTime? = null
        private set

    var chargeEndTime: LocalTime? = null
        private set

    /** 音量 */
    var volume: Int = 0
        private set

    var deviceTime: Long = 0L // 设备时间戳
        private set

    var connectorStatusList: List<Pair<Int, Int>>? = null
        private set

    /**
     * Reads a fixed layout: a 20-byte device number, type, manufacturer, 4-byte magic number,
     * 2-byte communication version and 3-byte software version, each handed to its constructor
     * last byte first. Next come a 20-byte hardware number, 5 reserved bytes, charge mode, two
     * 2-byte times, volume, a 4-byte device time and a count byte. That is 67 bytes before the
     * connector data.
     */
    private fun parseV3Body(body: ByteArray) {
        val byteBuffer = ByteBufferUtils.wrapBuffer(body)
        // Trailing NUL padding is stripped, so "AB12" followed by sixteen zero bytes yields
        // "AB12".
        deviceNumber =
            ByteBufferUtils.readBytes(byteBuffer, 20)?.toString(Charsets.UTF_8)?.trimEnd(Char.MIN_VALUE) ?: ""
        deviceType = byteBuffer.get().toInt()
        manufacturer = byteBuffer.get().toInt()
        magicNumber = byteBuffer.int
        // 将通信协议版本号转换为对应的 CommunicationVersion 对象
        communicationVersion =
            ByteBufferUtils.readBytes(byteBuffer, 2)?.let { CommunicationVersion(it[1], it[0]) }
                ?: throw BeldaLiaEmptyCommunicationVersionException()
        //软件版本号
        softwareVersion =
            ByteBufferUtils.readBytes(byteBuffer, 3)?.let { SoftwareVersion(it[2], it[1], it[0]) }
                ?: throw BeldaLiaEmptySoftwareVersionException()
        // 硬件版本号
        hardwareNumber = ByteBufferUtils.readBytes(byteBuffer, 20)?.toString(Charsets.UTF_8)
            ?.trimEnd('#', Char.MIN_VALUE) ?: ""

        // 保留字段
        extraInfo = ByteBufferUtils.readBytes(byteBuffer, 5) ?: ByteArray(5)

        // Reaching here means both version fields were present, because a null read of either
        // throws first and leaves every later field at its default.
        chargeMode = byteBuffer.get().toInt()
        // 开始时间: 小时,分钟
        chargeStartTime = ByteBufferUtils.readBytes(byteBuffer, 2)?.let {
            // Bytes are hour then minute. LocalTime.of throws for an hour outside 0-23 or a minute
            // outside 0-59, so a time of 24:00 leaves this field and all later ones unset.
            LocalTime.of(it[0].toInt(), it[1].toInt())
        }

        // 结束时间: 小时,分钟
        chargeEndTime = ByteBufferUtils.readBytes(byteBuffer, 2)?.let {
            LocalTime.of(it[0].toInt(), it[1].toInt())
        }
        // 音量
        volume = byteBuffer.get().toInt()

        // The 4 bytes are read as a signed Int before widening, so the result is negative when the
        // top bit is set.
        deviceTime = byteBuffer.int.toLong()

        // 连接器状态列表，每两个字节为一组
        val connectorStatusBuffer = ByteBufferUtils.readBytes(byteBuffer, byteBuffer.get().toInt())
        // A count byte says how many connector bytes follow, and they are paired: [1, 0, 2, 1]
        // becomes [(1, 0), (2, 1)]. With an odd count the last chunk holds one byte, so [1, 0, 2]
        // ends in (2, 2).
        connectorStatusList = connectorStatusBuffer?.toList()?.chunked(2)?.map { p ->
            p.first().toInt() to p.last().toInt()
        }?.toList()
    }

    // parse body data for V4
    private fun parseV4Body(body: ByteArray) {
        // Version 4 bodies are read with the version 3 layout unchanged.
        parseV3Body(body)
    }

    override fun resolveBody(body: ByteArray) {
        try {
            // A null version and an unknown version throw different exceptions, but the catch
            // below handles both.
            when (baseOptions.communicationVersion?.version()) {
                3 -> parseV3Body(body)
                4 -> parseV4Body(body)
                null -> throw BeldaLiaEmptyCommunicationVersionException()
                else -> throw BeldaLiaUnsupportedCommunicationVersionException()
            }
            AppLogger.logDebug(TAG, "resolveBody: $this")
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "QuerySystemInfoResponseBody(" +
                "data=${Arrays.toString(data)}, " +
                "deviceNumber=$deviceNumber, " +
                "deviceType=$deviceType, " +
                "manufacturer=$manufacturer, " +
                "magicNumber=$magicNumber, " +
                "softwareVersion=$softwareVersion, " +
                "communicationVersion=$communicationVersion, " +
                "hardwareNumber=$hardwareNumber, " +
                "extraInfo=${extraInfo?.let { Arrays.toString(it) }}, " +
                "chargeMode=$chargeMode, " +
                "chargeStartTime=$chargeStartTime, " +
                "chargeEndTime=$chargeEndTime, " +
                "volume=$volume, " +
                "deviceTime=$deviceTime, " +
                "connectorStatusList=$connectorStatusList)"
    }

    companion object {
        private val TAG = QuerySystemInfoResponseBody::class.java.simpleName
    }
}
