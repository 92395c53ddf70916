/*
 * Sends a battery-low alarm setting for one key to its vehicle link and reports the outcome to the
 * library's control interface. start checks the key and turns the threshold and alarm mode into
 * bytes. After a successful send it enters PROCESSING and arms a 3-second timeout on the main
 * thread. The run then ends through executeEnd on whichever comes first: the result message, a
 * disconnect on the same connectInfo, or the timeout. cancelForced only returns to IDLE and
 * cancels the timeout, with no callback.
 */
package jp.co.brivovik.dklib;

import android.os.Handler;
import android.os.Looper;

class BatteryLowAlarmCtl {
    /**
     * Link of the current run; bleDisconnect and msgRcvBatteryLowInfoResult ignore events whose
     * connectInfo differs.
     */
    private String connectInfo = "";
    private String keyInfoId = "";
    private String vehicleId = "";
    private String logKeyType = "";
    private DKLib dKLibControl;
    private DKVehicleCom dKVehicleCom;

    private enum PROC_STATE {
        IDLE,
        PROCESSING,
    }
    /**
     * Only PROCESSING lets the result, disconnect and timeout paths end a run.
     */
    private PROC_STATE processingState = PROC_STATE.IDLE;

    /**
     * Posts to the main looper, so the timeout runs on the main thread. Each ending path removes
     * it so it cannot report a second result.
     */
    private Handler resultReceiveHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires 3000 ms after a successful send if neither a result nor a disconnect arrived, and
     * reports a no-response failure.
     */
    private final Runnable BatteryLowInfoResultReceiveTimeout = new Runnable() {
        @Override
        public void run() {
            DebugLog.out("BatteryLowAlarmCtl", "BatteryLowInfoResultReceiveTimeout().run()");
            DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "1306", "74");
            DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E106", "60");
            BatteryLowAlarmCtl.this.executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM,
                                               DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_VEHICLE_LINK_NO_RESPONSE);
        }
    };

    BatteryLowAlarmCtl(DKLib dKLibControl) {
        this.dKLibControl = dKLibControl;
        dKVehicleCom = dKLibControl.dKVehicleCom;
    }

    /**
     * Shared end of a run, also reached from the early failures in start before PROCESSING is set.
     * State is IDLE and the key's transfer count is decremented before the callback runs. If no
     * interface is set, the result is dropped but the reset still happens.
     */
    private void executeEnd(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail) {
        DebugLog.out("BatteryLowAlarmCtl", "executeEnd():result=" + result + ", detail=" + detail);
        processingState = PROC_STATE.IDLE;
        KeyManagement.decrementVehicleTransferProcessingCnt(keyInfoId);
        DKLib.CtlDKLibInterface ctlDKLibInterface = dKLibControl.ctlDkLibInterface;
        if (ctlDKLibInterface != null) {
            ctlDKLibInterface.ctl_BatteryLowAlarmResult(result, detail, keyInfoId);
        }
    }

    // ----- イベント通知 -----

    void bleDisconnect(String connectInfo) {
        DebugLog.out("BatteryLowAlarmCtl", "bleDisconnect():connectInfo=" + connectInfo);
        if(processingState != PROC_STATE.PROCESSING) {
            DebugLog.out("BatteryLowAlarmCtl", "bleDisconnect():not Processing");
            return;
        }
        if(!this.connectInfo.equals(connectInfo)) {
            DebugLog.out("BatteryLowAlarmCtl", "bleDisconnect():connectInfo is different");
            return;
        }
        resultReceiveHandler.removeCallbacks(BatteryLowInfoResultReceiveTimeout);
        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "1335", "51");
        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E135", "51");
        executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM, DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_LINK_DISCONNECT);
    }

    /**
     * Unlike executeEnd, this neither decrements the transfer count nor notifies the interface.
     */
    void cancelForced() {
        DebugLog.out("BatteryLowAlarmCtl", "cancelForced()");
        if(processingState == PROC_STATE.PROCESSING) {
            processingState = PROC_STATE.IDLE;
            resultReceiveHandler.removeCallbacks(BatteryLowInfoResultReceiveTimeout);
        }
    }

    void msgRcvBatteryLowInfoResult(String connectInfo, byte[] streamBat) {
        DebugLog.out("BatteryLowAlarmCtl", "msgRcvBatteryLowInfoResult():connectInfo=" + connectInfo);
        if(processingState != PROC_STATE.PROCESSING) {
            DebugLog.out("BatteryLowAlarmCtl", "msgRcvBatteryLowInfoResult():not Processing");
            return;
        }
        if(!this.connectInfo.equals(connectInfo)) {
            DebugLog.out("BatteryLowAlarmCtl", "msgRcvBatteryLowInfoResult():connectInfo is different");
            return;
        }
        resultReceiveHandler.removeCallbacks(BatteryLowInfoResultReceiveTimeout);
        // streamBat must hold at least 7 bytes. Index 3 is the status, where 0x01 means success.
        // Indexes 5 and 6 choose the failure code, so any pair other than 0x13,0x11 gives
        // EXECUTION_OTHER.
        byte result = streamBat[3];
        byte[] detail = {streamBat[5], streamBat[6]};
        if(result == (byte) 0x01) {
            // 成功
            executeEnd(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE);
        }
        else {
            // 失敗
            if (detail[0] == (byte) 0x13 && detail[1] == (byte) 0x11) {
                // 実行条件不成立
                DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E110", "20");
                executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM, DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_VEHICLE_EXECUTION_NOT_POSSIBLE);
            }
            else {
                DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E12C", "20");
                executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM, DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_VEHICLE_EXECUTION_OTHER);
            }
        }
    }

    // ----- 車-スマート間通信 -----

    void start(String keyInfoId, DKLib.BatteryTh batteryTh, DKLib.BatteryLowAlarm batteryLowAlarm) {
        DebugLog.out("BatteryLowAlarmCtl", "start():keyInfoId=" + keyInfoId + ", batteryTh=" + batteryTh + ", batteryLowAlarm=" + batteryLowAlarm);
        this.keyInfoId = keyInfoId;
        // Cleared first so the missing-key log entry does not carry the previous run's vehicle and
        // key type.
        vehicleId = "";
        logKeyType = "";
        KeyManagement.MyKeyInfoInside insideKey = KeyManagement.getInsideKey(keyInfoId);
        if(insideKey == null) {
            DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E110", "76");
            executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM, DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_OTHER);
            return;
        }
        connectInfo = insideKey.connectInfo;
        vehicleId = insideKey.keyInfo.getVehicleId();
        logKeyType = Common.keyKind2DiagKeyType(insideKey.keyKind);
        // Only an INSTALLED key may send; any other status ends with BATTERY_LOW_ALARM_KEY_STATE.
        if(insideKey.keyStatus != DKLib.KeyStatus.INSTALLED) {
            DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E14B", "81");
            executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM, DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_KEY_STATE);
            return;
        }
        // Any value other than PERCENT_10, including null, gives 20; e.g. PERCENT_10 sends 10.
        int settingTh = (batteryTh == DKLib.BatteryTh.PERCENT_10) ? 10 : 20;
        int settingAlarm;
        // ALWAYS→1, ONLY_PARKED→2, NO_ALARM→0, and anything else (including null)→3.
        if(batteryLowAlarm == DKLib.BatteryLowAlarm.ALWAYS) {
            settingAlarm = 1;
        } else if(batteryLowAlarm == DKLib.BatteryLowAlarm.ONLY_PARKED) {
            settingAlarm = 2;
        } else if(batteryLowAlarm == DKLib.BatteryLowAlarm.NO_ALARM) {
            settingAlarm = 0;
        } else {
            settingAlarm = 3;
        }
        // deviceIndex is narrowed to a byte and -1 is passed as the second byte. A failed send
        // ends the run at once without entering PROCESSING.
        if(!dKVehicleCom.sendMsgBatteryLowInfo(insideKey.connectInfo, (byte) insideKey.deviceIndex,
                (byte) -1, (byte) settingTh, (byte) settingAlarm).ret) {
            DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, logKeyType, "Device Battery Alarm", "ERROR", "CUSTOM", "E147", "44");
            executeEnd(DKLib.NOT_RESULT_CODE.FAILURE_BATTERY_LOW_ALARM, DKLib.NOT_DETAIL_CODE.BATTERY_LOW_ALARM_VEHICLE_SEND);
            return;
        }
        // PROCESSING is set only after the send succeeded, so results arriving for a failed send
        // are ignored.
        processingState = PROC_STATE.PROCESSING;
        resultReceiveHandler.postDelayed(BatteryLowInfoResultReceiveTimeout, 3000L);
    }
}
