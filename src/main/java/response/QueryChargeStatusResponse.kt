/*
 * Decodes a charge status reply into a status code, a port number and, depending on the status,
 * either charging measurements or a list of fault codes. resolveBody chooses the version 3 or
 * version 4 layout from the communication version. Both layouts read the status byte first, then
 * the status-specific block, then the port byte last, so the port's offset depends on which block
 * was read. The charging block grows when phaseLineType is 1. Any exception is logged and
 * swallowed, keeping whatever was set before it.
 */
package response

import com.zenrevo.cdblesdk.internal.model.BeldaLiaChargingStatusCode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaEmptyCommunicationVersionException
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUnsupportedCommunicationVersionException
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.allocateBuffer
import com.zenrevo.cdblesdk.internal.util.readBytes
import com.zenrevo.cdblesdk.internal.util.wrapBuffer
import java.nio.ByteBuffer
import java.util.BitSet
import kotlin.math.pow

private val TAG26 = QueryChargeStatusResponse::class.java.simpleName

class QueryChargeStatusResponse(
    val data: ByteArray,
    baseOptions: BaseResponseOptions
) : BaseResponse2(data, baseOptions) {

    var status: Int = 0
        private set
    var port: Int = 0
        private set
    var chargingResponse: ChargingResponse? = null
        private set
    var faultResponse: FaultResponse? = null
        private set

    private fun parseChargeStatusV3(body: ByteArray) {
        val buffer = body.wrapBuffer()
        status = buffer.get().toInt()
        // For statuses other than CHARGING and FAILURE, nothing is read here, so the port is the
        // second byte of the body.
        when (BeldaLiaChargingStatusCode.fromCode(status)) {
            BeldaLiaChargingStatusCode.CHARGING -> {
                chargingResponse = parseChargingResponse(buffer)
            }

            BeldaLiaChargingStatusCode.FAILURE -> {
                faultResponse = parseFaultResponse(buffer)
            }

            else -> {
                AppLogger.logDebug(TAG26, "resolveBodyV3: status=$status. No need to deal with it.")
            }
        }
        // The port is read after the block so that it stays aligned. For example, a charging body
        // whose phaseLineType is not 1 puts the port at offset 19: 1 status byte plus 18 block
        // bytes.
        port = buffer.get().toInt()

    }

    private fun parseChargingResponse(buffer: ByteBuffer): ChargingResponse {
        val phaseLineType = buffer.get().toInt()
        // The four bytes are read as a big-endian int through ByteBuffer.wrap and printed
        // unsigned, so FF FF FF FF gives "4294967295" rather than "-1".
        val chargeOrderSeq = buffer.readBytes(4)?.let { ByteBuffer.wrap(it).int.toUInt().toString() }
        // Two bytes here, whereas version 4 reads four.
        val chargeElectricity = buffer.short.toInt()
        val chargeVoltageL1 = buffer.int
        val chargeCurrentL1 = buffer.short.toInt()
        // Any phaseLineType other than 1 skips the L2 and L3 reads and stores 0.
        val chargeVoltageL2 = if (phaseLineType == 1) buffer.int else 0
        val chargeCurrentL2 = if (phaseLineType == 1) buffer.short.toInt() else 0
        val chargeVoltageL3 = if (phaseLineType == 1) buffer.int else 0
        val chargeCurrentL3 = if (phaseLineType == 1) buffer.short.toInt() else 0
        val chargeDuration = buffer.int
        val ratedCurrent = buffer.get().toInt()
        return ChargingResponse(
            phaseLineType = phaseLineType,
            chargeOrderSeq = chargeOrderSeq,
            chargeElectricity = chargeElectricity,
            chargeVoltageL1 = chargeVoltageL1,
            chargeCurrentL1 = chargeCurrentL1,
            chargeVoltageL2 = chargeVoltageL2,
            chargeCurrentL2 = chargeCurrentL2,
            chargeVoltageL3 = chargeVoltageL3,
            chargeCurrentL3 = chargeCurrentL3,
            chargeDuration = chargeDuration,
            ratedCurrent = ratedCurrent
        )
    }

    private fun parseFaultResponse(buffer: ByteBuffer): FaultResponse {
        // Copies just the two fault bytes into their own array, so fromBitmask sees nothing else
        // from the body.
        val faultCodesBuffer = allocateBuffer(2).putShort(buffer.short).array()
        return FaultResponse.fromBitmask(faultCodesBuffer)
    }


    private fun parseChargeStatusV4(body: ByteArray) {
        val buffer = body.wrapBuffer()
        status = buffer.get().toInt()
        when (BeldaLiaChargingStatusCode.fromCode(status)) {
            BeldaLiaChargingStatusCode.CHARGING -> {
                chargingResponse = parseChargingResponseV4(buffer)
            }

            BeldaLiaChargingStatusCode.FAILURE -> {
                faultResponse = parseFaultResponseV4(buffer)
            }

            else -> {
                AppLogger.logDebug(TAG26, "resolveBodyV4: status=$status. No need to deal with it.")
            }
        }
        port = buffer.get().toInt()
    }

    private fun parseChargingResponseV4(buffer: ByteBuffer): ChargingResponse {
        val phaseLineType = buffer.get().toInt()
        val chargeOrderSeq = buffer.readBytes(4)?.let { ByteBuffer.wrap(it).int.toUInt().toString() }
        val chargeElectricity = buffer.int
        val chargeVoltageL1 = buffer.int
        val chargeCurrentL1 = buffer.short.toInt()
        val chargePowerL1 = buffer.int
        val chargeVoltageL2 = if (phaseLineType == 1) buffer.int else 0
        val chargeCurrentL2 = if (phaseLineType == 1) buffer.short.toInt() else 0
        val chargePowerL2 = if (phaseLineType == 1) buffer.int else 0
        val chargeVoltageL3 = if (phaseLineType == 1) buffer.int else 0
        val chargeCurrentL3 = if (phaseLineType == 1) buffer.short.toInt() else 0
        val chargePowerL3 = if (phaseLineType == 1) buffer.int else 0
        val chargePower = buffer.int
        val chargeDuration = buffer.int
        val ratedCurrent = buffer.get().toInt()
        return ChargingResponse(
            phaseLineType = phaseLineType,
            chargeOrderSeq = chargeOrderSeq,
            chargeElectricity = chargeElectricity,
            chargeVoltageL1 = chargeVoltageL1,
            chargeCurrentL1 = chargeCurrentL1,
            chargePowerL1 = chargePowerL1,
            chargeVoltageL2 = chargeVoltageL2,
            chargeCurrentL2 = chargeCurrentL2,
            chargePowerL2 = chargePowerL2,
            chargeVoltageL3 = chargeVoltageL3,
            chargeCurrentL3 = chargeCurrentL3,
            chargePowerL3 = chargePowerL3,
            chargePower = chargePower,
            chargeDuration = chargeDuration,
            ratedCurrent = ratedCurrent
        )
    }

    /**
     * Reads the same two-byte fault field as version 3.
     */
    private fun parseFaultResponseV4(buffer: ByteBuffer): FaultResponse {
        val faultCodesBuffer = allocateBuffer(2).putShort(buffer.short).array()
        return FaultResponse.fromBitmask(faultCodesBuffer)
    }


    override fun resolveBody(body: ByteArray) {
        AppLogger.logInfo(TAG26, "resolveBody: body=$body")
        try {
            // Only 3 and 4 have layouts. Null throws the empty-version exception and any other
            // value throws the unsupported one; both are caught below.
            when (val version = baseOptions.communicationVersion?.version()) {
                3 -> {
                    parseChargeStatusV3(body)
                }

                4 -> {
                    parseChargeStatusV4(body)
                }

                else -> {
                    if (version == null) {
                        throw BeldaLiaEmptyCommunicationVersionException()
                    } else {
                        throw BeldaLiaUnsupportedCommunicationVersionException()
                    }
                }
            }

        } catch (e: Exception) {
            // Partial results remain. For example, a truncated charging block leaves status set,
            // chargingResponse null and port at its default of 0.
            AppLogger.logWarning(TAG26, "resolveBody: ", e)
        }
    }

    override fun toString(): String {
        return "QueryChargeStatusResponseBody(data=${data.contentToString()}, status=$status, port=$port, chargingResponse=$chargingResponse, faultResponse=$faultResponse)"
    }

    /**
     * Holds one reading of the charging block. Fields that a layout does not carry stay at their
     * defaults, such as the power fields under version 3 and the L2 and L3 fields when
     * phaseLineType is not 1.
     */
    data class ChargingResponse(
        val phaseLineType: Int = 0,
        val chargeOrderSeq: String? = null,
        val chargeElectricity: Int = 0,
        val chargeVoltageL1: Int = 0,
        val chargeCurrentL1: Int = 0,
        val chargePowerL1: Int = 0,
        val chargeVoltageL2: Int = 0,
        val chargeCurrentL2: Int = 0,
        val chargePowerL2: Int = 0,
        val chargeVoltageL3: Int = 0,
        val chargeCurrentL3: Int = 0,
        val chargePowerL3: Int = 0,
        val chargePower: Int = 0,
        val chargeDuration: Int = 0,
        val ratedCurrent: Int = 0
    )

    data class FaultResponse(
        val faultCodes: List<Int>
    ) {
        companion object {
            /**
             * Maps each set bit of a little-endian bitmask to the fault code 2^index
             */
            fun fromBitmask(byteArray: ByteArray): FaultResponse {
                val faultCodes = mutableListOf<Int>()
                // BitSet.valueOf takes bit 0 from the lowest bit of the first byte, so bytes
                // [0x05, 0x00] give bits 0 and 2 and codes [1, 4].
                val bitSet = BitSet.valueOf(byteArray)
                // mapping bitmask
                val bitSize = bitSet.size()
                for (i in 0 until bitSize) {
                    if (bitSet.get(i)) {
                        faultCodes.add(2.0.pow(i).toInt())
                    }
                }
                // An all-zero mask yields an empty list.
                return FaultResponse(faultCodes)
            }
        }
    }
}
