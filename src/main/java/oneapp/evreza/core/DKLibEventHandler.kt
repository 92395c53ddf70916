/*
 * Implements the DKLib callback interface by turning library callbacks into EventHandler.Event
 * dispatches on localEventsManager. Each event is tagged with an EvreZaEvents action and carries a
 * small map, such as keyInfoId, progress, the result and detail codes, and a success flag. Each
 * handled callback writes a debug line to dkFileLogger and then makes one dispatch, so listeners
 * see events in the order the library calls back. initializationResult is the one callback sent to
 * utilsHandle instead of the event bus. The class keeps no state of its own between calls.
 */
package oneapp.evreza.core

import events.EventHandler
import jp.co.brivovik.dklib.DKLib.DKLibInterface
import jp.co.brivovik.dklib.DKLib.KeyKind
import jp.co.brivovik.dklib.DKLib.MyKeyInfo
import jp.co.brivovik.dklib.DKLib.NOT_DETAIL_CODE
import jp.co.brivovik.dklib.DKLib.NOT_RESULT_CODE
import jp.co.brivovik.dklib.DKLib.OperationMode
import app.evreza.EvreZaFileLogger
import oneapp.utilsnative.NativeConstants.EvreZaEvents
import oneapp.utilsnative.extensions.logMessage
import java.util.ArrayList

/**
 * A result callback puts the result code under codeDetailsResultCode and the detail code under
 * detailsResultCode. Any change to these key names must also be made wherever the event maps are
 * read.
 */
class DKLibEventHandler(
    private var utilsHandle: EvreZaResultListener,
    private val localEventsManager: EventHandler,
    private val dkFileLogger: EvreZaFileLogger
) : DKLibInterface {

    override fun abnormality(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented abnormality")
    }

    /**
     * Logs all three bytes, then raises AUTHENTICATE_FROM_ADVICE only for two byte patterns.
     * thirdByte is logged but never tested, and keyInfoId is passed on as given, including null.
     */
    override fun advice(keyInfoId: String?, firstByte: Byte, secondByte: Byte, thirdByte: Byte) {
        // The %02x pattern prints a Byte as two unsigned hex digits, so 5 becomes 0x05 and -1
        // becomes 0xff rather than a negative number.
        val pStr1 = String.format("0x%02x", firstByte)
        val pStr2 = String.format("0x%02x", secondByte)
        val pStr3 = String.format("0x%02x", thirdByte)
        dkFileLogger.logD(this::class.java, "Advice acquired: p0: $keyInfoId; p1: $pStr1; p2: $pStr2; p3: $pStr3", true)
        // Matches when firstByte is 0x20, whatever follows, or when firstByte is 0x01 and
        // secondByte is 0x20. For example, 0x01, 0x20 dispatches, while 0x01, 0x21 and 0x02, 0x20
        // do not. The literals go through toByte() because Kotlin does not allow == between a Byte
        // and an Int.
        if (firstByte == 0x20.toByte() || (firstByte == 0x01.toByte() && secondByte == 0x20.toByte())) {
            localEventsManager.dispatch(
                EventHandler.Event(
                    action = EvreZaEvents.AUTHENTICATE_FROM_ADVICE.eventAction,
                    eventData = mapOf("keyInfoId" to keyInfoId)
                )
            )
        }
    }

    /**
     * success is true for both connect and disconnect, so listeners must read isConnected for the
     * link state. mode appears only in the log line.
     */
    override fun bleLinkStatus(keyInfoId: String?, isConnect: Boolean, mode: OperationMode?) {
        dkFileLogger.logD(this::class.java, "DKLog ==bleLinkStatus $keyInfoId - $isConnect - $mode", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.BLE_LINK_STATUS.eventAction,
                eventData = mapOf(
                    "keyInfoId" to keyInfoId,
                    "isConnected" to isConnect,
                    "success" to true,
                )
            )
        )
    }

    /**
     * success is true only when result equals NOT_RESULT_CODE.SUCCESS. Because of the safe calls,
     * a null result is reported as a failure with both code entries null.
     */
    override fun deactivateKeyResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        dkFileLogger.logD(this::class.java, "DKLog ==deactivateKeyResult $result - $detail", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.DEACTIVATE_KEY.eventAction,
                eventData = mapOf(
                    "codeDetailsResultCode" to result?.code,
                    "detailsResultCode" to detail?.code,
                    "success" to (result == NOT_RESULT_CODE.SUCCESS),
                )
            )
        )
    }

    override fun deleteForcedAllKeysRequestResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented deleteForcedAllKeysRequestResult")
    }

    // 키 다운로드 진행률 전달 콜백
    override fun downloadKeyProgressInfo(progressRate: Double, wbcOperation: String) {
        // Only progressRate reaches listeners; wbcOperation is written to the log but left out of
        // the event map.
        dkFileLogger.logD(this::class.java, "DKLog ==downloadKeyProgressInfo - progressRage = $progressRate, wbcOperation = $wbcOperation", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.DOWNLOAD_KEY_PROGRESS.eventAction,
                eventData = mapOf(
                    "progress" to progressRate,
                )
            )
        )
    }

    // 키 다운로드 결과 콜백
    override fun downloadKeyResult(result: NOT_RESULT_CODE, detail: NOT_DETAIL_CODE, keyInfoId: String?, keyKind: KeyKind?) {
        // result and detail are non-null here, so their codes are read without safe calls, while
        // keyInfoId may still be null in the map.
        dkFileLogger.logD(this::class.java, "DKLog ==downloadKeyResult $result - $detail", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.DOWNLOAD_KEY.eventAction,
                eventData = mapOf(
                    "keyInfoId" to keyInfoId,
                    "codeDetailsResultCode" to result.code,
                    "detailsResultCode" to detail.code,
                    "success" to (result == NOT_RESULT_CODE.SUCCESS),
                )
            )
        )
    }

    // fcmTokenの登録・更新API実行後の結果
    override fun fcmCtpRegistrationResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented fcmCtpRegistrationResult")
    }

    // fcmTokenの登録・更新が必要か判定する処理の結果
    override fun fcmCtpRegistrationStatus(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented fcmCtpRegistrationStatus")
    }

    /**
     * Forwards the raw result and detail to utilsHandle without logging or dispatching, so
     * initialization is reported only through that listener.
     */
    override fun initializationResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        utilsHandle.onDetailNotified(result, detail)
    }

    /**
     * The keyInfos list is neither inspected nor forwarded. The event only signals that a change
     * happened, with success always true, and carries no key details.
     */
    override fun keyInfoChangedAll(keyInfos: MutableList<MyKeyInfo>?) {
        dkFileLogger.logD(this::class.java, "DKLog ==keyInfoChangedAll", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.KEY_INFO_CHANGED.eventAction,
                eventData = mapOf(
                    "success" to true,
                )
            )
        )
    }

    // 鍵更新 更新進捗を報告
    override fun keyRotationProgressInfo(progressRate: Double, wbcOperation: String?) {
        // Has the same shape as the download progress event but uses ROTATE_KEY_PROGRESS;
        // wbcOperation may be null here and is only logged.
        dkFileLogger.logD(this::class.java, "DKLog ==keyRotationProgressInfo - progressRage = $progressRate, wbcOperation = $wbcOperation", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.ROTATE_KEY_PROGRESS.eventAction,
                eventData = mapOf(
                    "progress" to progressRate,
                )
            )
        )
    }

    // 鍵更新結果をアプリへ通知
    override fun keyRotationResult(result: NOT_RESULT_CODE, detail: NOT_DETAIL_CODE, totalKeyCount: Int, successKeyCount: Int, keyInfoIds: MutableList<String>?) {
        // Only the first entry of keyInfoIds is sent, so an empty or null list yields a null
        // keyInfoId. totalKeyCount and successKeyCount never reach listeners, so 3 keys with 2
        // succeeded looks the same as 3 with 3.
        dkFileLogger.logD(this::class.java, "DKLog ==keyRotationResult $result - $detail", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.ROTATE_KEY.eventAction,
                eventData = mapOf(
                    "keyInfoId" to keyInfoIds?.firstOrNull(),
                    "codeDetailsResultCode" to result.code,
                    "detailsResultCode" to detail.code,
                    "success" to (result == NOT_RESULT_CODE.SUCCESS),
                )
            )
        )
    }

    override fun logTransferResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented logTransferResult")
    }

    override fun rcvGeneralVehicleDataMsg(keyInfoId: String?, kind: Byte, data: ByteArray?) {
        logMessage(this::class.java, "Not yet implemented rcvGeneralVehicleDataMsg")
    }

    // 車両鍵登録結果をアプリへ通知
    override fun registerVehicleResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, deviceIndex: Int) {
        // deviceIndex is neither logged nor dispatched; listeners get only the two codes and the
        // success flag.
        dkFileLogger.logD(this::class.java, "DKLog ==registerVehicleResult $result - $detail", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.REGISTER_VEHICLE.eventAction,
                eventData = mapOf(
                    "codeDetailsResultCode" to result?.code,
                    "detailsResultCode" to detail?.code,
                    "success" to (result == NOT_RESULT_CODE.SUCCESS),
                )
            )
        )
    }

    override fun remoteControlResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        dkFileLogger.logD(this::class.java, "DKLog ==remoteControlResult $result - $detail", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.REMOTE_CONTROL_RESULT.eventAction,
                eventData = mapOf(
                    "codeDetailsResultCode" to result?.code,
                    "detailsResultCode" to detail?.code,
                    "success" to (result == NOT_RESULT_CODE.SUCCESS),
                )
            )
        )
    }

    override fun sendGeneralSPhoneDataResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented sendGeneralSPhoneDataResult")
    }

    override fun setBleFunctionOffResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented setBleFunctionOffResult")
    }

    override fun setBleFunctionOnResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logMessage(this::class.java, "Not yet implemented setBleFunctionOnResult")
    }

    /**
     * updatedKeys is dropped, so listeners learn the outcome codes but not which keys changed.
     */
    override fun syncAllKeysResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, updatedKeys: ArrayList<MyKeyInfo>?) {
        dkFileLogger.logD(this::class.java, "DKLog ==syncAllKeysResult $result - $detail", true)
        localEventsManager.dispatch(
            EventHandler.Event(
                action = EvreZaEvents.SYNC_ALL_KEYS.eventAction,
                eventData = mapOf(
                    "codeDetailsResultCode" to result?.code,
                    "detailsResultCode" to detail?.code,
                    "success" to (result == NOT_RESULT_CODE.SUCCESS),
                )
            )
        )
    }

    override fun syncKeyResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, keyInfo: MyKeyInfo?) {
        logMessage(this::class.java, "Unused - syncKeyResult")
    }
}
