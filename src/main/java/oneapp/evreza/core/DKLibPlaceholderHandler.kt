/*
 * Implements the DKLib callback interface with handlers that each do the same two things: write an
 * info log line naming the callback, then call AnalyticsTracker.track() with no arguments. No
 * parameter is read, nothing is dispatched to an EventHandler, and no state is kept. The only
 * trace a callback leaves is its log line and one tracking call.
 */
package oneapp.evreza.core

import app.util4.AnalyticsTracker
import jp.co.brivovik.dklib.DKLib.DKLibInterface
import jp.co.brivovik.dklib.DKLib.KeyKind
import jp.co.brivovik.dklib.DKLib.MyKeyInfo
import jp.co.brivovik.dklib.DKLib.NOT_DETAIL_CODE
import jp.co.brivovik.dklib.DKLib.NOT_RESULT_CODE
import jp.co.brivovik.dklib.DKLib.OperationMode
import oneapp.utilsnative.extensions.logInfo
import java.util.ArrayList

/**
 * Has no constructor dependencies, unlike DKLibEventHandler, so it can be created without an event
 * bus, file logger or result listener.
 */
class DKLibPlaceholderHandler : DKLibInterface {
    override fun abnormality(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog abnormality placeholder", true)
        // Because track() takes no arguments, every callback records an identical call; only the
        // preceding log message shows which callback fired.
        AnalyticsTracker.track()
    }

    /**
     * The three bytes are neither logged nor matched, so no byte pattern here raises an
     * authentication event the way DKLibEventHandler.advice does.
     */
    override fun advice(keyInfoId: String?, byte2: Byte, byte3: Byte, byte4: Byte) {
        logInfo(this::class.java, "DKLog advice placeholder", true)
        AnalyticsTracker.track()
    }

    /**
     * Connect and disconnect are handled alike; isConnect and mode are ignored.
     */
    override fun bleLinkStatus(keyInfoId: String?, isConnect: Boolean, mode: OperationMode?) {
        logInfo(this::class.java, "DKLog bleLinkStatus placeholder", true)
        AnalyticsTracker.track()
    }

    override fun deactivateKeyResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog deactivateKeyResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun deleteForcedAllKeysRequestResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog deleteForcedAllKeysRequestResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun downloadKeyProgressInfo(progressRate: Double, wbcOperation: String?) {
        logInfo(this::class.java, "DKLog downloadKeyProgressInfo placeholder", true)
        AnalyticsTracker.track()
    }

    /**
     * result is ignored, so a failed download and a successful one produce the same log line and
     * tracking call.
     */
    override fun downloadKeyResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, keyInfoId: String?, keyKind: KeyKind?) {
        logInfo(this::class.java, "DKLog downloadKeyResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun fcmCtpRegistrationResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog fcmCtpRegistrationResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun fcmCtpRegistrationStatus(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog fcmCtpRegistrationStatus placeholder", true)
        AnalyticsTracker.track()
    }

    /**
     * Nothing reaches a EvreZaResultListener from this class, so code waiting on the
     * initialization result gets no answer through it.
     */
    override fun initializationResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog initializationResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun keyInfoChangedAll(keyInfos: List<MyKeyInfo?>?) {
        logInfo(this::class.java, "DKLog keyInfoChangedAll placeholder", true)
        AnalyticsTracker.track()
    }

    override fun keyRotationProgressInfo(progressRate: Double, wbcOperation: String?) {
        logInfo(this::class.java, "DKLog keyRotationProgressInfo placeholder", true)
        AnalyticsTracker.track()
    }

    /**
     * The key counts and keyInfoIds are ignored, so a rotation of 3 keys with 1 success leaves the
     * same trace as a full success.
     */
    override fun keyRotationResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, totalKeyCount: Int, successKeyCount: Int, keyInfoIds: MutableList<String>?) {
        logInfo(this::class.java, "DKLog keyRotationResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun logTransferResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog logTransferResult placeholder", true)
        AnalyticsTracker.track()
    }

    /**
     * The byteArray payload is not read, so vehicle data arriving here is dropped after the log
     * line.
     */
    override fun rcvGeneralVehicleDataMsg(keyInfoId: String?, byte2: Byte, byteArray: ByteArray?) {
        logInfo(this::class.java, "DKLog rcvGeneralVehicleDataMsg placeholder", true)
        AnalyticsTracker.track()
    }

    override fun registerVehicleResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, id: Int) {
        logInfo(this::class.java, "DKLog registerVehicleResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun remoteControlResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog remoteControlResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun sendGeneralSPhoneDataResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog sendGeneralSPhoneDataResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun setBleFunctionOffResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog setBleFunctionOffResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun setBleFunctionOnResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?) {
        logInfo(this::class.java, "DKLog setBleFunctionOnResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun syncAllKeysResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, updatedKeys: ArrayList<MyKeyInfo>?) {
        logInfo(this::class.java, "DKLog syncAllKeysResult placeholder", true)
        AnalyticsTracker.track()
    }

    override fun syncKeyResult(result: NOT_RESULT_CODE?, detail: NOT_DETAIL_CODE?, keyInfo: MyKeyInfo?) {
        logInfo(this::class.java, "DKLog syncKeyResult placeholder", true)
        AnalyticsTracker.track()
    }

}
