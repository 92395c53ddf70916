/*
 * Configures a charger's peak-hour current-limit schedule over BLE. configPeakHourSchedule checks
 * the SDK permission and then, on a coroutine, validates the caller's entries. It reads the
 * current schedule state from the device with a mode 2 request and writes the new ranges with a
 * mode 1 request that echoes two fields from that read. Each failing step reports through
 * onResult, and handleResponse maps the final device reply. The validation helpers are pure checks
 * on the input array, and timeFormat is the only shared state.
 */
package com.zenrevo.junoappsdk.biz

import com.zenrevo.cdblesdk.internal.model.BeldaLiaResultCode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUserCode
import com.zenrevo.junoappsdk.enums.CDCmdType
import com.zenrevo.junoappsdk.enums.SdkFunction
import com.zenrevo.junoappsdk.utils.bitSetToInt
import com.zenrevo.junoappsdk.utils.getDispatcher
import com.zenrevo.junoappsdk.utils.launchWithDispatcher

import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import manager.BleManager

import beldalia.model.BeldaLiaRespData as RespData
import beldalia.model.ScheduledLimitRequest
import beldalia.model.ScheduledLimitResponse
import beldalia.model.BeldaLiaScheduledLimitTimeRange as ScheduledLimitTimeRange

import sdk.CDRespData
import sdk.CDScheduleLimitModel
import sdk.ConfigurationData

class ConfigurationUkLegislationBiz(onResultOrig: (CDRespData<ConfigurationData>) -> Unit) : BaseBiz<ConfigurationData>(onResultOrig) {

    /**
     * Used only by hasOverlappingLimits; every parsed time falls on the same epoch day, so
     * comparing the Date values orders them by time of day.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override val cmdType: CDCmdType
        get() = CDCmdType.CDCmdTypeUKLegislationManagement

    fun configPeakHourSchedule(
        serialNumber: String,
        scheduleEnable: Int,
        scheduleLimits: Array<CDScheduleLimitModel>,
    ) {
        if (!checkPermission(SdkFunction.CONFIGURATION_PEAK_HOURS)) return

        // Everything after the permission check runs on the dispatcher, so parameter errors are
        // also delivered asynchronously through onResult.
        launchWithDispatcher(getDispatcher()) {

            if (!isValidSchedule(
                    serialNumber = serialNumber,
                    isNormal = 0,
                    scheduleEnable = scheduleEnable,
                    scheduleLimit = scheduleLimits
                )
            ) {
                BeldaLiaUserCode.STATUS_CODE_PARAMETER_ERROR.apply {
                    onResult(CDRespData(code, msg, cmdType, null))
                }
                return@launchWithDispatcher
            }

            // Read step: mode 2 with zeroed fields and no ranges; only the randomEn and randomTime
            // of the reply are used, fed back as id and version in the write below.
            val queryResult = scheduledLimit(
                ScheduledLimitRequest(
                    mode = 2.toByte(),
                    randomValid = 0.toByte(),
                    randomEn = 0.toByte(),
                    randomMode = 0.toByte(),
                    randomTime = 0.toShort(),
                    enableTimeRange = false,
                    ranges = emptyList(),
                )
            )

            // A failed read (null data) or a missing field ends with CHARGING_FAULT_UNKNOWN rather
            // than the device's own code.
            val scheduleId = queryResult.data?.randomEn
            if (scheduleId == null) {
                sendFailure()
                return@launchWithDispatcher
            }
            val version = queryResult.data?.randomTime
            if (version == null) {
                sendFailure()
                return@launchWithDispatcher
            }

            val isEnable = scheduleEnable == 1

            // Each entry becomes one range: weekDay index i sets bit i, so [1,0,1,0,0,0,0] sets
            // bits 0 and 2, and the int from bitSetToInt is truncated to a byte.
            val timeRanges = scheduleLimits.map { item ->
                val weekDay = item.weekDay
                val bitSet = BitSet()
                for (i in weekDay.indices) {
                    if (weekDay[i] == 1) {
                        bitSet.set(i)
                    } else {
                        bitSet.clear(i)
                    }
                }
                val daysOfWeek = bitSet.bitSetToInt().toByte()
                // Converts "HH:mm" to seconds since midnight: "07:30" gives 7*3600 + 30*60 = 27000
                // and "24:00" gives 86400; toInt cannot throw here because isValidSchedule already
                // matched both strings against the regex.
                val scheduleStartTime = (item.from.split(":").let { it.first().toInt()*60*60 + it.last().toInt()*60 })
                val scheduleEndTime = (item.end.split(":").let { it.first().toInt()*60*60 + it.last().toInt()*60 })
                // currentLimit was checked to lie in 0..255, so all eight bits survive; values
                // above 127 become negative bytes.
                val chargerCurrent = item.currentLimit.toByte()
                ScheduledLimitTimeRange(
                    daysOfWeek,
                    scheduleStartTime,
                    scheduleEndTime,
                    chargerCurrent
                )
            }

            // Write step: mode 1 and randomMode 2, carrying the id and version from the read;
            // enableTimeRange is true only when scheduleEnable is 1.
            val result = scheduledLimit(
                ScheduledLimitRequest(
                    mode = 1.toByte(),
                    randomValid = 0.toByte(),
                    randomEn = scheduleId,
                    randomMode = 2.toByte(),
                    randomTime = version,
                    enableTimeRange = isEnable,
                    ranges = timeRanges,
                )
            )

            handleResponse(result)
        }
    }

    /**
     * 峰时段围不允许重叠
     * isNormal: normal mode cmd, 0- UK legislation
     * */
    private fun isValidSchedule(
        serialNumber: String,
        isNormal: Int,
        scheduleEnable: Int?,
        scheduleLimit: Array<CDScheduleLimitModel>?
    ): Boolean {
        // Checks only ever clear the flag, so all of them run; more than 10 entries is rejected
        // only when scheduling is enabled, an entry with no weekday selected is rejected in any
        // mode, and a null array passes every check.
        var result = true
        if (isNormal == 0
            && scheduleEnable == 1
            && (scheduleLimit?.size?:0) > 10
        ) {
            result = false
        }
        // Each period must be valid "HH:mm" with start strictly before end, so "22:00"-"02:00"
        // across midnight and "08:00"-"08:00" are both rejected.
        if (isNormal == 0
            && scheduleLimit?.any { !isValidPeriod(it.from,it.end) } == true
        ) {
            result = false
        }
        if (scheduleLimit?.any { it.weekDay.all { day ->day == 0 } } == true) {
            result = false
        }
        if (isNormal == 0) {
            if (
                scheduleLimit?.any { it.currentLimit !in (0 until 256) } == true
            ) {
                result = false
            }
        }
        // Overlap is checked only when the other checks passed.
        return result && !hasOverlappingLimits(scheduleLimit)
    }

    /**
     * Compares each entry with every other entry by identity, so two equal entries held as
     * separate objects are still compared and count as overlapping. For example, Mon 08:00-10:00
     * and Mon 09:00-11:00 overlap, while Mon 08:00-10:00 and Tue 09:00-11:00 do not.
     */
    private fun hasOverlappingLimits(scheduleLimit: Array<CDScheduleLimitModel>?): Boolean {
        if (scheduleLimit == null) return false
        var overlapping = false
        scheduleLimit.forEach { item1 ->
            val others = scheduleLimit.filter { it !== item1 }
            val overlapsOther = others.any { item2 ->
                val daysOverlap = daysOverlap(item1.weekDay, item2.weekDay)
                // Reached only when the other checks passed, so every string matched the regex;
                // lenient parsing turns "24:00" into the next day's midnight, which still sorts
                // after "23:59".
                val otherStart = timeFormat.parse(item2.from)
                val otherEnd = timeFormat.parse(item2.end)
                val start = timeFormat.parse(item1.from)
                val end = timeFormat.parse(item1.end)
                // Ranges that only touch at their edges do not overlap
                val startsAfterOther = start == otherEnd || start!!.after(otherEnd)
                val endsBeforeOther = end == otherStart || end!!.before(otherStart)
                daysOverlap && !startsAfterOther && !endsBeforeOther
            }
            if (overlapsOther) {
                overlapping = true
            }
        }
        return overlapping
    }

    /**
     * Arrays of different lengths never overlap; otherwise the method returns true at the first
     * index both mark with 1.
     */
    private fun daysOverlap(days1: Array<Int>, days2: Array<Int>): Boolean {
        if (days1.size != days2.size) return false
        for (i in days1.indices) {
            if (days1[i] == 1 && days2[i] == 1) {
                return true
            }
        }
        return false
    }

    // Whether the start time lies before the end time
    private fun timeRangesOverlap(start: String, end: String): Boolean {
        // Any part that is not an integer yields false; with no colon the first and last part are
        // the same, so "8" reads as 8:08, which isValidTime then rejects.
        val startParts = start.split(":")
        val startHour = startParts.firstOrNull()?.toIntOrNull()
        val startMinute = startParts.lastOrNull()?.toIntOrNull()
        val endParts = end.split(":")
        val endHour = endParts.firstOrNull()?.toIntOrNull()
        val endMinute = endParts.lastOrNull()?.toIntOrNull()
        if (startHour == null || startMinute == null || endHour == null || endMinute == null) {
            return false
        }
        return startHour < endHour || (startHour == endHour && startMinute < endMinute)
    }

    private fun isValidPeriod(start: String, end: String): Boolean {
        // The ordering check runs first, and both strings must then pass the format check.
        return timeRangesOverlap(start, end) && isValidTime(start) && isValidTime(end)
    }

    // 校验时间格式是否为"HH:mm"
    private fun isValidTime(time: String): Boolean {
        // Matches whole strings only: two-digit 00:00 to 23:59, plus exactly "24:00"; "7:30" is
        // rejected.
        val regex = "^(([0-1][0-9]|2[0-3]):([0-5][0-9]))|(24:00)$".toRegex()
        return regex.matches(time)
    }

    private fun sendFailure() {
        // Fixed user code with no data, used when the read step gave no id or version.
        BeldaLiaUserCode.CHARGING_FAULT_UNKNOWN.apply {
            onResult.invoke(CDRespData(code, msg, cmdType, null))
        }
    }

    /**
     * Device code and message pass through unchanged; the device's result value is translated into
     * a user code through the ScheduledLimit table, and null data stays null.
     */
    private fun handleResponse(resp: RespData<ScheduledLimitResponse>) {
        onResult.invoke(
            CDRespData(resp.code, resp.msg, cmdType,
                resp.data?.let {
                    ConfigurationData(
                        BeldaLiaResultCode.ScheduledLimit.fromCode(it.result).userCode
                    )
                }
            )
        )
    }

    /**
     * Suspends until BleManager calls back, then returns the response as is, whether it reports
     * success or failure.
     */
    private suspend fun scheduledLimit(request: ScheduledLimitRequest): RespData<ScheduledLimitResponse> =
        suspendCoroutine { continuation ->
            BleManager.scheduledLimit(request) { resp ->
                continuation.resume(resp)
            }
        }
}
