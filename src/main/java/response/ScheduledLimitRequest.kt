package response

import beldalia.model.BeldaLiaScheduledLimitTimeRange as ScheduledLimitTimeRange
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import java.io.ByteArrayOutputStream

/**
 * Set the scheduled limits
 * @param mode Mode for scheduled limits, 1 byte
 * @param randomValid the validity of random limits, 1 byte
 * @param randomEn whether random can be switched to with timing mode, 1 byte
 * @param randomMode random mode, 1 byte
 * @param randomTime random times, 2 bytes
 * @param enableTimeRange enable time range, 1 byte
 * @param ranges range list
 * @param baseOptions base request options
 */
internal class ScheduledLimitRequest(
    private val mode: Byte,
    private val randomValid: Byte,
    private val randomEn: Byte,
    private val randomMode: Byte,
    private val randomTime: Short,
    private val enableTimeRange: Boolean,
    private val ranges: List<ScheduledLimitTimeRange>,
    baseOptions: RequestOptions,
) : BaseRequestMessage(baseOptions) {

    override fun buildBody(): ByteArray? {
        val byteArrayStream = ByteArrayOutputStream().apply {
            // schedule limit mode
            write(
                ByteBufferUtils.allocateBuffer(1).apply {
                    put(
                        mode,
                    )
                }.array()
            )

            // Only modes 1, 3, 4 and 5 carry the random settings and ranges, and any other mode
            // sends the mode byte alone. The fixed part is 8 bytes plus 10 per range. For example,
            // mode 1 with two ranges gives 8 + 20 = 28 bytes.
            if (mode.toInt() == 1 ||
                mode.toInt() == 3 ||
                mode.toInt() == 4 ||
                mode.toInt() == 5
            ) {
                // random limit validity
                write(
                    ByteBufferUtils.allocateBuffer(1).apply {
                        put(randomValid)
                    }.array()
                )
                // whether random can be enabled by timing
                write(
                    ByteBufferUtils.allocateBuffer(1).apply {
                        put(randomEn)
                    }.array()
                )
                // Random limit mode
                write(
                    ByteBufferUtils.allocateBuffer(1).apply {
                        put(randomMode)
                    }.array()
                )
                // Random switch times
                write(
                    ByteBufferUtils.allocateBuffer(2).apply {
                        putShort(
                            randomTime,
                        )
                    }.array()
                )
                // enable time range 1: Enable, 0: Disable
                write(
                    ByteBufferUtils.allocateBuffer(1).apply {
                        put(
                            if (enableTimeRange) 1.toByte() else 0.toByte(),
                        )
                    }.array()
                )
                // the number of time ranges
                write(
                    ByteBufferUtils.allocateBuffer(1).apply {
                        // The count is a single byte, so more than 255 ranges wraps the count
                        // while every range is still written.
                        put(ranges.size.toByte())
                    }.array()
                )
                // Each range is weekdays (1 byte), from (4), to (4) and limit (1), which makes 10
                // bytes in this order.
                ranges.forEach {
                    // the days of week
                    write(
                        ByteBufferUtils.allocateBuffer(1).apply {
                            put(it.weekdays)
                        }.array()
                    )
                    // start time
                    write(
                        ByteBufferUtils.allocateBuffer(4).apply {
                            putInt(
                                it.from,
                            )
                        }.array()
                    )
                    // end time
                    write(
                        ByteBufferUtils.allocateBuffer(4).apply {
                            putInt(
                                it.to,
                            )
                        }.array()
                    )
                    // limit
                    write(
                        ByteBufferUtils.allocateBuffer(1).apply {
                            put(it.limit)
                        }.array()
                    )
                }
            }
        }
        return byteArrayStream.toByteArray()
    }

    override fun getCommandType(): BeldaLiaCmdType {
        return BeldaLiaCmdType.SCHEDULED_LIMIT
    }
}
