/*
 * Answers every DKCtlLib control callback without acting on its arguments. Each of the six
 * callbacks logs a fixed info message, and all except onFirmwareUpdate also call
 * AnalyticsTracker.reportPlaceholder(). None of the vehicle IDs, codes, battery data or hashes are
 * read.
 */
package oneapp.evreza.core

import app.util4.AnalyticsTracker
import jp.co.brivovik.dkctllib.DKCtlLib.CtlCallback
import jp.co.brivovik.dklib.DKLib.BatteryTh
import jp.co.brivovik.dklib.DKLib.FwUpdStatus
import jp.co.brivovik.dklib.DKLib.NOT_DETAIL_CODE
import jp.co.brivovik.dklib.DKLib.NOT_RESULT_CODE
import jp.co.brivovik.dklib.DKLib.RES_RESULT_CODE
import oneapp.utilsnative.extensions.logInfo

/**
 * Holds no state, so one instance can serve any number of calls.
 */
internal class DkCtlPlaceholderHandler : CtlCallback {
    override fun onBatteryLevel(vehicleId: String?, value1: Int, value2: Int) {
        logInfo(DkCtlPlaceholderHandler::class.java, "DKLog vehicleInfoAdvice placeholder", true)
        // The report call takes no arguments, so the tracker cannot tell which callback fired;
        // only the log text differs.
        AnalyticsTracker.reportPlaceholder()
    }

    override fun onBatteryThreshold(vehicleId: String?, battery: BatteryTh?) {
        logInfo(DkCtlPlaceholderHandler::class.java, "DKLog batteryLowAlarm placeholder", true)
        AnalyticsTracker.reportPlaceholder()
    }

    override fun onFirmwareUpdate(
        notificationResult: NOT_RESULT_CODE?,
        notificationDetail: NOT_DETAIL_CODE?,
        vehicleId: String?,
        status: FwUpdStatus?,
        hashBeforeUpdate: ByteArray?,
        hashAfterUpdate: ByteArray?,
    ): RES_RESULT_CODE? {
        logInfo(DkCtlPlaceholderHandler::class.java, "DKLog bleIcVersionCheckResult placeholder", true)
        // Replies ERROR_INTERNAL to firmware update notifications, where DkCtlEventHandler replies
        // SUCCESS, and skips the analytics report that the other five callbacks make.
        return RES_RESULT_CODE.ERROR_INTERNAL
    }

    /**
     * This override takes nullable result and detail codes, unlike DkCtlEventHandler, but ignores
     * them.
     */
    override fun onDeviceParameter(
        result: NOT_RESULT_CODE?,
        detail: NOT_DETAIL_CODE?,
        calibrationCorrect: Byte,
        bleConnectivity: Byte,
        sensorUse: Byte,
        batteryInfo: Byte,
    ) {
        logInfo(DkCtlPlaceholderHandler::class.java, "DKLog getDeviceParamterResult placeholder", true)
        AnalyticsTracker.reportPlaceholder()
    }

    override fun onKeyResult(
        notificationResult: NOT_RESULT_CODE?,
        notificationDetail: NOT_DETAIL_CODE?,
        vehicleId: String?,
    ) {
        logInfo(DkCtlPlaceholderHandler::class.java, "DKLog bleUpdSoftTransferResult placeholder", true)
        AnalyticsTracker.reportPlaceholder()
    }

    override fun initializationResult(
        notificationResult: NOT_RESULT_CODE?,
        notificationDetail: NOT_DETAIL_CODE?,
    ) {
        logInfo(DkCtlPlaceholderHandler::class.java, "DKLog initializationResult placeholder", true)
        AnalyticsTracker.reportPlaceholder()
    }
}
