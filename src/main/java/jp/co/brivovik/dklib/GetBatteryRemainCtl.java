/*
 * Answers a vehicle's request for a device's battery level. When the app has registered a control
 * interface, the request is passed to the app and a one-second timeout is armed on the main
 * looper. The reply then comes either from sendGetBatteryRemainResult or from the timeout. The
 * sequence, connectInfo and deviceIndex fields carry one pending request between these three
 * paths, and both endings reset them to IDLE, "" and 0. With no app interface, the vehicle is
 * answered at once if the BLE link is up; otherwise only an error log entry is written.
 */
package jp.co.brivovik.dklib;

import android.os.Handler;
import android.os.Looper;

class GetBatteryRemainCtl {

    /**
     * Bound to the main looper, so the timeout Runnable always runs on the main thread.
     */
    private Handler resultReceiveHandler;
    private DKLib dKLibControl;
    private DKVehicleCom dKVehicleCom;
    /**
     * RESULT_WAIT lasts from the app request until a matching result or the timeout ends it.
     */
    private GetBatteryRemainCtl.SEQUENCE sequence;
    /**
     * Connection of the pending request; an incoming result must match it before it is sent.
     */
    private String connectInfo;
    private byte deviceIndex;

    GetBatteryRemainCtl(DKLib dkLibControl) {
        this.resultReceiveHandler = new Handler(Looper.getMainLooper());
        this.sequence = GetBatteryRemainCtl.SEQUENCE.IDLE;
        this.connectInfo = "";
        this.deviceIndex = 0;
        this.dKLibControl = dkLibControl;
        this.dKVehicleCom = dkLibControl.dKVehicleCom;
    }

    /**
     * Picks one of three paths: ask the app, log that there is no link, or reply immediately with
     * level -1.
     */
    void msgRcvGetBatteryRemain(String connectInfo, byte deviceIndex, String keyInfoId) {
        DebugLog.out("GetBatteryRemainCtl", "msgRcvGetBatteryRemain():start keyInfoId=" + keyInfoId);
        DKLib.CtlDKLibInterface ctlDkLibInterface = this.dKLibControl.ctlDkLibInterface;
        if (ctlDkLibInterface != null) {
            this.connectInfo = connectInfo;
            this.deviceIndex = deviceIndex;
            this.sequence = GetBatteryRemainCtl.SEQUENCE.RESULT_WAIT;
            // The app must answer within 1000 ms, or resultReceiveTimeout replies for it.
            this.resultReceiveHandler.postDelayed(this.resultReceiveTimeout, 1000L);
            // Asked only once the wait is set up, so a result that comes back at once is taken.
            ctlDkLibInterface.ctl_GetBatteryRemain(keyInfoId);
        } else if (!this.dKVehicleCom.isConnectBle(connectInfo)) {
            // With no app and no BLE link nothing can be sent, so only an error entry is logged.
            // The key fields stay empty strings when no key matches connectInfo.
            KeyManagement.MyKeyInfoInside myKeyInfoInside = KeyManagement.getInsideKeysforConnInfo(connectInfo);
            String id = "";
            String svtid = "";
            String chassisNoI = "";
            if (myKeyInfoInside != null) {
                id = myKeyInfoInside.keyInfoId;
                svtid = Common.keyKind2DiagKeyType(myKeyInfoInside.keyKind);
                chassisNoI = myKeyInfoInside.keyInfo.getChassisNo();
            }

            DKLogRegstration.addLogRegistration(chassisNoI, id, svtid, "Device Battery Alarm", "ERROR", "CUSTOM", "2F35", "51");
        } else {
            // This uses the same level -1 and alarm timing 0 that the timeout sends.
            this.dKVehicleCom.sendMsgGetBatteryRemainResult(connectInfo, deviceIndex, (byte) 1, (byte) 1, Common.byte2byteArray((byte) 47, (byte) 0), (byte) -1, (byte) 0);
            // The transfer count is decremented only where a reply is actually sent; the log-only
            // paths leave it unchanged.
            KeyManagement.decrementVehicleTransferProcessingCnt(keyInfoId);
        }

    }

    /**
     * Finds the key by keyInfoId. It drops the result if no key matches, if no request is waiting,
     * or if the key's connection differs from the pending one.
     */
    void sendGetBatteryRemainResult(String keyInfoId, byte batteryRemain, byte alarmTiming) {
        DebugLog.out("GetBatteryRemainCtl", "sendGetBatteryRemainResult():start keyInfoId=" + keyInfoId + ", batteryRemain=" + batteryRemain + ", alarmTiming=" + alarmTiming);
        KeyManagement.MyKeyInfoInside myKeyInfoInside = KeyManagement.getInsideKey(keyInfoId);
        if (myKeyInfoInside == null) {
            DebugLog.out("GetBatteryRemainCtl", "sendGetBatteryRemainResult():No Match KeyInfo");
        } else {
            String id = myKeyInfoInside.keyInfoId;
            String svtid = Common.keyKind2DiagKeyType(myKeyInfoInside.keyKind);
            String chassisNoI = myKeyInfoInside.keyInfo.getChassisNo();
            // A result that arrives in IDLE, after the timeout has already answered, is ignored.
            if (this.sequence == GetBatteryRemainCtl.SEQUENCE.RESULT_WAIT) {
                // On a mismatch the timeout stays armed, so the pending request is still answered.
                if (!myKeyInfoInside.connectInfo.equals(this.connectInfo)) {
                    DebugLog.out("GetBatteryRemainCtl", "sendGetBatteryRemainResult():No Match connectInfo");
                    return;
                }

                // Cancelling first stops the timeout from sending a second reply for the same
                // request.
                this.resultReceiveHandler.removeCallbacks(this.resultReceiveTimeout);
                if (!this.dKVehicleCom.isConnectBle(this.connectInfo)) {
                    DKLogRegstration.addLogRegistration(chassisNoI, id, svtid, "Device Battery Alarm", "ERROR", "CUSTOM", "2F35", "51");
                } else {
                    this.dKVehicleCom.sendMsgGetBatteryRemainResult(this.connectInfo, this.deviceIndex, (byte) 1, (byte) 1, Common.byte2byteArray((byte) 47, (byte) 0), batteryRemain, alarmTiming);
                    KeyManagement.decrementVehicleTransferProcessingCnt(id);
                }

                // Clears the pending request so that later results are ignored.
                this.sequence = GetBatteryRemainCtl.SEQUENCE.IDLE;
                this.connectInfo = "";
                this.deviceIndex = 0;
            }
        }

    }

    // Fires when the app does not deliver the battery result in time; answers the vehicle with an unknown level.
    private final Runnable resultReceiveTimeout = new Runnable() {
        // The key is looked up by the stored connectInfo; id stays "" when none matches.
        public void run() {
            DebugLog.out("GetBatteryRemainCtl", "resultReceiveTimeout().run()");
            KeyManagement.MyKeyInfoInside myKeyInfoInside = KeyManagement.getInsideKeysforConnInfo(GetBatteryRemainCtl.this.connectInfo);
            String id = "";
            String svtid = "";
            String chassisNoI = "";
            if (myKeyInfoInside != null) {
                id = myKeyInfoInside.keyInfoId;
                svtid = Common.keyKind2DiagKeyType(myKeyInfoInside.keyKind);
                chassisNoI = myKeyInfoInside.keyInfo.getChassisNo();
            }

            // This entry is logged on every timeout; with no link, a second entry follows it.
            DKLogRegstration.addLogRegistration(chassisNoI, id, svtid, "Device Battery Alarm", "ERROR", "CUSTOM", "D906", "06");
            if (!GetBatteryRemainCtl.this.dKVehicleCom.isConnectBle(GetBatteryRemainCtl.this.connectInfo)) {
                DKLogRegstration.addLogRegistration(chassisNoI, id, svtid, "Device Battery Alarm", "ERROR", "CUSTOM", "2F35", "51");
            } else {
                GetBatteryRemainCtl.this.dKVehicleCom.sendMsgGetBatteryRemainResult(GetBatteryRemainCtl.this.connectInfo, GetBatteryRemainCtl.this.deviceIndex, (byte) 1, (byte) 1, Common.byte2byteArray((byte) 47, (byte) 0), (byte) -1, (byte) 0);
                KeyManagement.decrementVehicleTransferProcessingCnt(id);
            }

            // Resets the state in the same way as a delivered result.
            GetBatteryRemainCtl.this.sequence = GetBatteryRemainCtl.SEQUENCE.IDLE;
            GetBatteryRemainCtl.this.connectInfo = "";
            GetBatteryRemainCtl.this.deviceIndex = 0;
        }
    };

    /**
     * The enum has only two states, because at most one request is tracked at a time.
     */
    private static enum SEQUENCE {
        IDLE,
        RESULT_WAIT;

        private SEQUENCE() {
        }
    }

}
