/*
 * Runs, per key id, a series of BLE-IC version checks against a vehicle through DKLib and reports
 * each outcome to the app callback. connect creates a BleIcVersionCheckProc and stores it in
 * procs. onVehicleInfo starts it when the key is owner and code data exists. sendCheckTask sends
 * one check per code-data key, but only while the shared ctlLib.state is IDLE; it then sets
 * BLEIC_VERSION_CHECK and arms a five-second timeout. onResult or the timeout returns the state to
 * IDLE and advances, retries, or reports and finishes. Progress is persisted in DKCtlSettings
 * flags, and finish drops the proc from procs.
 */
package jp.co.brivovik.dkctllib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import jp.co.brivovik.dklib.DKLib;

class BleIcVersionCheckCtl {
    private static final String TAG = "BleIcVersionCheckCtl";

    /**
     * Supplies the shared controller state, the DKLib instance, the app callback and error logging
     * used by every check.
     */
    private DKCtlLib ctlLib;
    private Context context;

    private boolean paused = false;

    /**
     * Holds at most one check per key id; a proc removes itself here in finish, so an entry exists
     * only while its check is alive.
     */
    private HashMap<String, BleIcVersionCheckProc> procs = new HashMap<>();

    BleIcVersionCheckCtl(DKCtlLib ctlLib) {
        this.ctlLib = ctlLib;
        this.context = ctlLib.context;
    }

    void forceCancel() {
        CtlLogger.log(TAG, "forceCancel()");
        // Iterates over a copy because finish removes entries from procs, and removing while
        // walking the HashMap key set directly would throw ConcurrentModificationException.
        ArrayList<String> procsKeys = new ArrayList<>(procs.keySet());
        for (String key : procsKeys) {
            BleIcVersionCheckProc proc = procs.get(key);
            if (proc != null) {
                proc.finish();
            }
        }
        paused = false;
    }

    void connect(String keyInfoId) {
        CtlLogger.log(TAG, "connect():keyInfoId=" + keyInfoId);
        BleIcVersionCheckProc proc = procs.get(keyInfoId);
        // A repeated connect for the same key finishes the old check first, cancelling its pending
        // tasks, before replacing it with a fresh one in the not-started state.
        if (proc != null) proc.finish();
        procs.put(keyInfoId, new BleIcVersionCheckProc(keyInfoId));
    }

    void unregister(String keyInfoId) {
        CtlLogger.log(TAG, "unregister():keyInfoId=" + keyInfoId);
        BleIcVersionCheckProc proc = procs.get(keyInfoId);
        if (proc != null) proc.unregister();
    }

    void disconnect(String keyInfoId) {
        CtlLogger.log(TAG, "disconnect():keyInfoId=" + keyInfoId);
        BleIcVersionCheckProc proc = procs.get(keyInfoId);
        if (proc != null) proc.disconnect();
    }

    /**
     * Forwards a DKLib check reply to the matching proc; a reply for a key with no proc is
     * dropped.
     */
    void onResult(DKLib.NOT_RESULT_CODE code, DKLib.NOT_DETAIL_CODE detail, String keyInfoId, boolean result,
                  byte[] icVersion) {
        CtlLogger.log(TAG, "recv_ctl_BleIcVersionCheckResult():keyInfoId=" + keyInfoId);
        BleIcVersionCheckProc proc = procs.get(keyInfoId);
        if (proc != null) proc.onResult(code, detail, result, icVersion);
    }

    void onVehicleInfo(String keyInfoId) {
        CtlLogger.log(TAG, "recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
        if (paused) return;
        BleIcVersionCheckProc proc = procs.get(keyInfoId);
        // Starts a proc at most once, since onVehicleInfo sets vehicleInfoReceived and later
        // vehicle-info events are ignored.
        if (proc != null && !proc.vehicleInfoReceived) {
            proc.onVehicleInfo();
        }
    }

    /**
     * Replays stored outcomes from settings without contacting the vehicle: registered keys report
     * CAN_BE_UPDATED and locked keys report UPDATED. A key is skipped when either stored version
     * array is null.
     */
    void checkBleIcVersion(int status) {
        CtlLogger.log(TAG, "checkBleIcVersion()");
        for (String keyName : DKCtlSettings.getKeyNames()) {
            if (DKCtlSettings.isRegistered(keyName)) {
                byte[] vehicleBleIcVersion = DKCtlSettings.getKeyInfo(keyName);
                byte[] updBleIcVersion = DKCtlSettings.getKeyData(keyName);
                if (vehicleBleIcVersion != null && updBleIcVersion != null) {
                    notifyResult(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE, keyName, DKLib.FwUpdStatus.CAN_BE_UPDATED, updBleIcVersion, vehicleBleIcVersion);
                }
            } else if (DKCtlSettings.isLocked(keyName)) {
                byte[] vehicleBleIcVersion = DKCtlSettings.getKeyInfo(keyName);
                byte[] updBleIcVersion = DKCtlSettings.getKeyData(keyName);
                if (vehicleBleIcVersion != null && updBleIcVersion != null) {
                    notifyResult(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE, keyName, DKLib.FwUpdStatus.UPDATED, updBleIcVersion, vehicleBleIcVersion);
                }
            }
        }
    }

    /**
     * Records the running app's versionName as the stored setting name. If the package lookup
     * fails, the stored value is left unchanged.
     */
    void setIsUpdCheck() {
        CtlLogger.log(TAG, "setIsUpdCheck()");
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // From API 33 the PackageInfoFlags overload is used, because the int-flag form is
            // deprecated there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0);
                packageInfo = pm.getPackageInfo(context.getPackageName(), flags);
            } else {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            }
        } catch (Exception e) {
            CtlLogger.log(TAG, "setIsUpdCheck():Exception=" + e.toString());
            return;
        }
        String newAppVersion = packageInfo.versionName;
        CtlLogger.log(TAG, "setIsUpdCheck():newAppVersion=" + newAppVersion + ", oldAppVersion=" + DKCtlSettings.getSettingName());
        DKCtlSettings.setSettingName(newAppVersion);
    }

    void resume() {
        CtlLogger.log(TAG, "resume()");
        if (!paused) return;
        paused = false;
        for (String key : procs.keySet()) {
            BleIcVersionCheckProc proc = procs.get(key);
            if (proc != null) {
                proc.resume();
            }
        }
    }

    /**
     * Central reporting path for every outcome. It clears the key's active flag, and for a check
     * failure it also clears registered and logs a detail-specific error. It then hands the result
     * to the app callback.
     */
    private void notifyResult(DKLib.NOT_RESULT_CODE code, DKLib.NOT_DETAIL_CODE detail, String keyInfoId,
                              DKLib.FwUpdStatus fwUpdStatus, byte[] vehicleBleIcVersion, byte[] updBleIcVersion) {
        CtlLogger.log(TAG, "IF | S, UI, bleIcVersionCheckResult():result=" + code + ", detail=" + detail + ", keyInfoId=" + keyInfoId + ", fwUpdStatus=" + fwUpdStatus + ", vehicleBleIcVersion=" + HexDumper.dump(vehicleBleIcVersion) + ", updBleIcVersion=" + HexDumper.dump(updBleIcVersion));
        DKLib.RES_RESULT_CODE res = DKLib.RES_RESULT_CODE.SUCCESS;

        if (DKCtlSettings.isActive(keyInfoId)) {
            DKCtlSettings.setActive(keyInfoId, false);
        }

        // Detail values not listed below still clear registered but log no error.
        if (code == DKLib.NOT_RESULT_CODE.FAILURE_BLEIC_VERSION_CHECK) {
            DKCtlSettings.setRegistered(keyInfoId, false);
            if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_KEY_STATE) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "81", "AC4B");
            } else if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_VEHICLE_SEND) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "74", "AC39");
            } else if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_VEHICLE_EXECUTION) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "74", "AC12");
            } else if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_VEHICLE_NO_RESPONSE) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "74", "AC06");
            } else if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_LINK_DISCONNECT) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "51", "AC35");
            } else if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_CAN_BE_UPDATE_DUPLICATE) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "20", "ACA6");
            } else if (detail == DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_OTHER) {
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "76", "AC46");
            }
        }

        res = ctlLib.callback.onFirmwareUpdate(code, detail, keyInfoId, fwUpdStatus, vehicleBleIcVersion, updBleIcVersion);
        // Only when the app accepts the result is a locked key unlocked and, if verified, its key
        // state registered. So a lock set by onResult just before reporting UPDATED is cleared
        // again on acceptance.
        if (res == DKLib.RES_RESULT_CODE.SUCCESS) {
            if (DKCtlSettings.isLocked(keyInfoId)) {
                DKCtlSettings.setLocked(keyInfoId, false);
                if (DKCtlSettings.isVerified(keyInfoId)) {
                    DKCtlSettings.registerKeyState(keyInfoId);
                }
            }
        }
    }

    /**
     * Per-key state machine. All of its work runs as Runnables on one main-looper handler, so
     * sends, timeouts and retries never overlap each other.
     */
    private class BleIcVersionCheckProc {
        private byte[] updBleIcVersion;
        /**
         * Snapshot of the code-data map keys taken when the check starts; index walks it, one
         * check per entry.
         */
        Byte[] keys;
        private String keyInfoId;
        private boolean vehicleInfoReceived = false;
        /**
         * True from a successful send until a reply, timeout, disconnect or unregister; it gates
         * onResult and the timeout so that only one of them handles a given send.
         */
        private boolean waitingResult = false;
        private Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Shared by reply failures and timeouts and never reset within a proc, so at most ten
         * retries happen in total, not ten per key.
         */
        private int retryCount = 0;

        boolean running = false;
        int index = 0;
        /**
         * Set when an inactive-result reply returns the version already stored as key info; it
         * decides the UPDATED outcome after the last key.
         */
        boolean updated = false;

        BleIcVersionCheckProc(String keyInfoId) {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl():keyInfoId=" + keyInfoId);
            this.keyInfoId = keyInfoId;
        }

        private void finish() {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.finish():keyInfoId=" + keyInfoId);
            handler.removeCallbacks(sendCheckTask);
            // Resets the shared state only when this proc is the one awaiting a reply, so
            // finishing a check that never sent leaves another owner's state alone.
            if (ctlLib.state == DKCtlLib.CtlState.BLEIC_VERSION_CHECK && waitingResult) {
                handler.removeCallbacks(resultTimeoutTask);
                ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
            }
            procs.remove(keyInfoId);
        }

        /**
         * Ignored before the check has started. Otherwise it aborts any pending wait and reports
         * LINK_DISCONNECT before removing the proc.
         */
        private void disconnect() {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.disconnect():keyInfoId=" + keyInfoId);
            if (!running) return;
            if (waitingResult) {
                waitingResult = false;
                handler.removeCallbacks(resultTimeoutTask);
                ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
            }
            notifyResult(DKLib.NOT_RESULT_CODE.FAILURE_BLEIC_VERSION_CHECK, DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_LINK_DISCONNECT, keyInfoId, DKLib.FwUpdStatus.CANNOT_BE_UPDATED, null, null);
            finish();
        }

        private void onVehicleInfo() {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
            vehicleInfoReceived = true;

            Set<Byte> codeSet = DKCtlSettings.getCodeDataMap().keySet();

            // An empty code-data map means there is nothing to send, so the proc stays idle but
            // still counts as having received vehicle info.
            boolean ready = (codeSet.size() != 0);
            if (DKCtlSettings.isOwner(keyInfoId) && ready) {
                running = true;
                updated = false;
                keys = codeSet.toArray(new Byte[0]);
                index = 0;
                handler.post(sendCheckTask);
            }
        }

        /**
         * Same abort path as disconnect, but reported as a KEY_STATE failure.
         */
        private void unregister() {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.unregister():keyInfoId=" + keyInfoId);
            if (!running) return;
            if (waitingResult) {
                waitingResult = false;
                handler.removeCallbacks(resultTimeoutTask);
                ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
            }
            notifyResult(DKLib.NOT_RESULT_CODE.FAILURE_BLEIC_VERSION_CHECK, DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_KEY_STATE, keyInfoId, DKLib.FwUpdStatus.CANNOT_BE_UPDATED, null, null);
            finish();
        }

        void resume() {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.resume():keyInfoId=" + keyInfoId);
        }

        private void onResult(DKLib.NOT_RESULT_CODE code, DKLib.NOT_DETAIL_CODE detail, boolean result, byte[] icVersion) {
            CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.recv_ctl_BleIcVersionCheckResult():keyInfoId=" + keyInfoId);
            // Replies are accepted only while this proc is waiting and the controller is still in
            // the check state; a reply arriving after a timeout is dropped.
            if (ctlLib.state != DKCtlLib.CtlState.BLEIC_VERSION_CHECK) return;
            if (!waitingResult) return;

            waitingResult = false;
            handler.removeCallbacks(resultTimeoutTask);
            ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);

            if (code == DKLib.NOT_RESULT_CODE.SUCCESS) {
                // A second positive reply for a key already registered is a duplicate. For
                // example, with keys A and B both answering true, A registers the key and B ends
                // the run as CAN_BE_UPDATE_DUPLICATE, which through notifyResult also clears
                // registered.
                if (DKCtlSettings.isRegistered(keyInfoId) && result) {
                    DKCtlSettings.setKeyData(keyInfoId, icVersion);
                    notifyResult(DKLib.NOT_RESULT_CODE.FAILURE_BLEIC_VERSION_CHECK, DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_CAN_BE_UPDATE_DUPLICATE, keyInfoId, DKLib.FwUpdStatus.CANNOT_BE_UPDATED, icVersion, null);
                    finish();
                } else {
                    if (result) {
                        DKCtlSettings.setRegistered(keyInfoId, result);
                        // Stores the code data that was just sent as key info and the vehicle's
                        // reported version as key data.
                        DKCtlSettings.setKeyInfo(keyInfoId, updBleIcVersion);
                        DKCtlSettings.setKeyData(keyInfoId, icVersion);
                    }

                    if (!result && DKCtlSettings.isActive(keyInfoId)) {
                        byte[] keyInfo = DKCtlSettings.getKeyInfo(keyInfoId);
                        // A negative reply on an active key whose reported version equals the
                        // stored key info counts as already updated.
                        if (Arrays.equals(icVersion, keyInfo)) {
                            updated = true;
                            DKCtlSettings.setKeyData(keyInfoId, icVersion);
                        }
                    }

                    index++;
                    // With three keys, the third reply moves index to 3 and ends the run; earlier
                    // replies post the next send instead.
                    if (keys.length <= index) {
                        // Ownership is cleared once all keys have been tried, which prevents a
                        // later onVehicleInfo from starting a new run for this key.
                        DKCtlSettings.setOwner(keyInfoId, false);
                        if (DKCtlSettings.isRegistered(keyInfoId)) {
                            notifyResult(code, detail, keyInfoId, DKLib.FwUpdStatus.CAN_BE_UPDATED, DKCtlSettings.getKeyData(keyInfoId), DKCtlSettings.getKeyInfo(keyInfoId)
                            );
                        } else {
                            if (updated) {
                                DKCtlSettings.setLocked(keyInfoId, true);
                                notifyResult(code, detail, keyInfoId, DKLib.FwUpdStatus.UPDATED, DKCtlSettings.getKeyData(keyInfoId), DKCtlSettings.getKeyInfo(keyInfoId)
                                );
                            } else {
                                // No code-data entry matched, so the report carries only the
                                // vehicle's reported version.
                                notifyResult(code, detail, keyInfoId, DKLib.FwUpdStatus.CANNOT_BE_UPDATED, icVersion, null
                                );
                            }
                        }
                        finish();
                    } else {
                        handler.post(sendCheckTask);
                    }
                }
            } else {
                // Retry delay per failure detail; 0 means no retry
                int delay = 0;
                switch (detail) {
                    case BLEIC_VERSION_CHECK_KEY_STATE:
                    case BLEIC_VERSION_CHECK_VEHICLE_SEND:
                    case BLEIC_VERSION_CHECK_VEHICLE_EXECUTION:
                    case BLEIC_VERSION_CHECK_OTHER: {
                        delay = 500;
                        break;
                    }
                    case BLEIC_VERSION_CHECK_VEHICLE_NO_RESPONSE: {
                        delay = 5 * 1000;
                        break;
                    }
                    default:
                        break;
                }
                // For example, VEHICLE_NO_RESPONSE waits five seconds per retry. With retryCount
                // at 10, or for a detail with no delay, the failure is reported immediately and
                // the proc ends.
                if (delay != 0 && retryCount < 10) {
                    retryCount++;
                    handler.postDelayed(sendCheckTask, delay);
                } else {
                    notifyResult(code, detail, keyInfoId, DKLib.FwUpdStatus.CANNOT_BE_UPDATED, null, null);
                    finish();
                }
            }
        }

        private final Runnable sendCheckTask = new Runnable() {
            @Override
            public void run() {
                CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.sendBleICVersionCheck():keyInfoId=" + keyInfoId + ", updBleIcVersion=" + HexDumper.dump(updBleIcVersion));
                // Polls every 500 ms until the shared controller is idle, so two checks never run
                // against the vehicle at once.
                if (ctlLib.state != DKCtlLib.CtlState.IDLE) {
                    handler.postDelayed(sendCheckTask, 500);
                    return;
                }

                // Returns without sending once every snapshot key has been tried.
                if (index >= keys.length) return;

                updBleIcVersion = DKCtlSettings.getCodeData(keys[index]);
                // A key removed from the map after the snapshot leaves no data to send; the check
                // then ends without calling notifyResult.
                if (updBleIcVersion == null) {
                    CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.sendBleICVersionCheck():keyInfoId=" + keyInfoId + ", updBleIcVersion=null");
                    DKCtlSettings.setRegistered(keyInfoId, false);
                    finish();
                    return;
                }

                CtlLogger.log(TAG, "IF | S, CR, ctl_BleIcVersionCheck():keyInfoId=" + keyInfoId + ", updBleIcVersion=" + HexDumper.dump(updBleIcVersion));
                DKLib.Result res = ctlLib.dkLib.ctl_BleIcVersionCheck(keyInfoId, updBleIcVersion);
                // Only an accepted send enters the wait; waitingResult is set after the timeout is
                // posted, which is safe because both run on the same handler thread.
                if (res.result() == DKLib.RES_RESULT_CODE.SUCCESS) {
                    ctlLib.setCtlState2(DKCtlLib.CtlState.BLEIC_VERSION_CHECK);
                    handler.postDelayed(resultTimeoutTask, 5 * 1000);
                    waitingResult = true;
                } else if (res.result() == DKLib.RES_RESULT_CODE.ERROR_INPROCESS) {
                    handler.postDelayed(sendCheckTask, 500);
                } else {
                    DKCtlSettings.setRegistered(keyInfoId, false);
                    finish();
                }
            }
        };

        private final Runnable resultTimeoutTask = new Runnable() {
            @Override
            public void run() {
                CtlLogger.log(TAG, "BleIcVersionCheckProcCtl.bleICVersionCheckResultWaitTimeout():keyInfoId=" + keyInfoId);
                // Does nothing if a reply, disconnect or unregister already ended the wait.
                if (ctlLib.state != DKCtlLib.CtlState.BLEIC_VERSION_CHECK) return;
                if (!waitingResult) return;
                waitingResult = false;
                ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
                ctlLib.logError(keyInfoId, "BLE-IC Update", "ERROR", "64", "E206");
                // Each timeout resends the same index after five seconds. Once ten retries have
                // been used, it reports VEHICLE_NO_RESPONSE and ends the proc.
                if (retryCount < 10) {
                    retryCount++;
                    handler.postDelayed(sendCheckTask, 5 * 1000);
                } else {
                    notifyResult(DKLib.NOT_RESULT_CODE.FAILURE_BLEIC_VERSION_CHECK, DKLib.NOT_DETAIL_CODE.BLEIC_VERSION_CHECK_VEHICLE_NO_RESPONSE, keyInfoId, DKLib.FwUpdStatus.CANNOT_BE_UPDATED, null, null);
                    finish();
                }
            }
        };
    }

}
