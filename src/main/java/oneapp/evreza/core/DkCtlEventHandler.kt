/*
 * Receives DKCtlLib control callbacks through CtlCallback and routes them. Device-parameter
 * results go to the EvreZa result listener, and the library's initialization outcome is written to
 * the file logger. The remaining callbacks only write a log message. The calibration,
 * connectivity, sensor and battery bytes that come with device parameters are not passed on.
 */
package oneapp.evreza.core

import app.evreza.EvreZaFileLogger
import jp.co.brivovik.dkctllib.DKCtlLib.CtlCallback
import jp.co.brivovik.dklib.DKLib.BatteryTh
import jp.co.brivovik.dklib.DKLib.FwUpdStatus
import jp.co.brivovik.dklib.DKLib.NOT_DETAIL_CODE
import jp.co.brivovik.dklib.DKLib.NOT_RESULT_CODE
import jp.co.brivovik.dklib.DKLib.RES_RESULT_CODE
import oneapp.utilsnative.extensions.logMessage

/**
 * utilsHandle receives only result and detail codes; dkFileLogger is used only by
 * initializationResult.
 */
internal class DkCtlEventHandler(
    private val utilsHandle: EvreZaResultListener,
    private val dkFileLogger: EvreZaFileLogger,
) : CtlCallback {
    override fun onBatteryLevel(vehicleId: String?, value1: Int, value2: Int) {
        logMessage(DkCtlEventHandler::class.java, "Not yet implemented vehicleInfoAdvice")
    }

    override fun onBatteryThreshold(vehicleId: String?, battery: BatteryTh?) {
        logMessage(DkCtlEventHandler::class.java, "Not yet implemented batteryLowAlarm")
    }

    override fun onFirmwareUpdate(
        notificationResult: NOT_RESULT_CODE?,
        notificationDetail: NOT_DETAIL_CODE?,
        vehicleId: String?,
        status: FwUpdStatus?,
        hashBeforeUpdate: ByteArray?,
        hashAfterUpdate: ByteArray?,
    ): RES_RESULT_CODE? {
        logMessage(DkCtlEventHandler::class.java, "Not yet implemented bleIcVersionCheckResult")
        // Acknowledges every firmware update notification with SUCCESS, whatever the result,
        // status or hashes.
        return RES_RESULT_CODE.SUCCESS
    }

    override fun onDeviceParameter(
        result: NOT_RESULT_CODE,
        detail: NOT_DETAIL_CODE,
        calibrationCorrect: Byte,
        bleConnectivity: Byte,
        sensorUse: Byte,
        batteryInfo: Byte,
    ) {
        utilsHandle.onResultNotified(result, detail)
    }

    override fun onKeyResult(
        notificationResult: NOT_RESULT_CODE?,
        notificationDetail: NOT_DETAIL_CODE?,
        vehicleId: String?,
    ) {
        logMessage(DkCtlEventHandler::class.java, "Not yet implemented bleUpdSoftTransferResult")
    }

    override fun initializationResult(
        notificationResult: NOT_RESULT_CODE?,
        notificationDetail: NOT_DETAIL_CODE?,
    ) {
        // Logs both codes through logD with the flag set to true; a null code shows up as the text
        // null in the message, for example "null - null".
        dkFileLogger.logD(DkCtlEventHandler::class.java, "DKLog dkCtlLib initializationResult $notificationResult - $notificationDetail", true)
    }
}
