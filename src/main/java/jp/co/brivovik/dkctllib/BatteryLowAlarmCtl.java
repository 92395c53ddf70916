/*
 * Watches the phone battery level for each connected key ID. When the level falls to 20% or 10%,
 * it notifies the UI callback and queues a low-battery alarm request to ctl.dkLib. Each key ID
 * gets its own BatteryLowAlarmProc in procs. One shared ACTION_BATTERY_CHANGED receiver is
 * registered when vehicle info first arrives while the country setting code4 is 1 or 2. It is
 * unregistered when procs empties or on forceCancel2. Requests for a key go out one at a time on
 * the main looper, only while ctl.state is IDLE; a send holds ctl in BATTERY_LOW_ALARM until its
 * result, a 7 s timeout or finish returns it to IDLE.
 */
package jp.co.brivovik.dkctllib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;

import jp.co.brivovik.dkctllib.DKCtlLib.CtlState;
import jp.co.brivovik.dklib.DKLib.BatteryLowAlarm;
import jp.co.brivovik.dklib.DKLib.BatteryTh;
import jp.co.brivovik.dklib.DKLib.NOT_DETAIL_CODE;
import jp.co.brivovik.dklib.DKLib.NOT_RESULT_CODE;
import jp.co.brivovik.dklib.DKLib.RES_RESULT_CODE;
import jp.co.brivovik.dklib.DKLib.Result;

/** Battery Low Alarm Controller. */
class BatteryLowAlarmCtl {
    private DKCtlLib ctl;
    private Context context;
    /**
     * One processor per key ID; each processor's finish removes its own entry, so an empty map
     * means no key still needs the shared battery receiver.
     */
    private HashMap<String, BatteryLowAlarmProc> procs = new HashMap<String, BatteryLowAlarmProc>();
    /**
     * Sticky intent returned by registerReceiver; the code unregisters batteryReceiver only while
     * this is non-null, and clears it afterwards.
     */
    private Intent batteryIntent = null;
    /**
     * While true, onBatteryInfo raises no alarms, and resume2 only acts when this is true.
     */
    private boolean suspended = false;
    /**
     * -1 means no level is known yet; recvBatteryRemain then reports INDEFINITE and resume2 skips
     * replaying a level.
     */
    private int lastBatteryLevel = -1;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                    // A missing extra yields -1, which skips the forwarding below.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    onBatteryLevelChanged(level);
                    if (level >= 0) {
                        // Forwards only on a change, so repeated broadcasts at the same level do
                        // not re-run the threshold checks.
                        if (lastBatteryLevel != level) {
                            lastBatteryLevel = level;
                            for (String keyInfoId : procs.keySet()) {
                                BatteryLowAlarmProc proc = procs.get(keyInfoId);
                                if (proc != null) {
                                    proc.onBatteryInfo(level);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    private void onBatteryLevelChanged(int aLevel) {
        // Intentionally does nothing
    }

    BatteryLowAlarmCtl(DKCtlLib ctl) {
        this.ctl = ctl;
        context = ctl.context;
    }

    void connect2(String keyInfoId) {
        CtlLogger.log("BatteryLowAlarmCtl", "connect():keyInfoId=" + keyInfoId);
        BatteryLowAlarmProc proc = procs.get(keyInfoId);
        // An existing processor for the same key is finished first, which cancels its pending
        // send, releases ctl to IDLE if it was waiting, and removes it from procs before the new
        // one is stored.
        if (proc != null) {
            proc.finish();
        }
        proc = new BatteryLowAlarmProc(keyInfoId);
        procs.put(keyInfoId, proc);
    }

    void unregister2(String keyInfoId) {
        CtlLogger.log("BatteryLowAlarmCtl", "unregister():keyInfoId=" + keyInfoId);
        BatteryLowAlarmProc proc = procs.get(keyInfoId);
        if (proc != null) {
            // unregister3 calls finish, which removes the entry from procs, so the emptiness check
            // below already sees it gone.
            proc.unregister3();
        }
        // Only when the last key is gone is the shared receiver unregistered.
        if (procs.isEmpty()) {
            if (batteryIntent != null) {
                context.unregisterReceiver(batteryReceiver);
                batteryIntent = null;
            }
        }
    }

    void disconnect2(String keyInfoId) {
        CtlLogger.log("BatteryLowAlarmCtl", "disconnect():keyInfoId=" + keyInfoId);
        BatteryLowAlarmProc proc = procs.get(keyInfoId);
        if (proc != null) {
            // disconnect3 also ends in finish, so the entry is already removed when the emptiness
            // check runs.
            proc.disconnect3();
        }
        if (procs.isEmpty()) {
            if (batteryIntent != null) {
                context.unregisterReceiver(batteryReceiver);
                batteryIntent = null;
            }
        }
    }

    void resume2() {
        CtlLogger.log("BatteryLowAlarmCtl", "resume()");
        if (!suspended) {
            // Not suspended
            return;
        }
        if (lastBatteryLevel != -1) {
            for (String keyInfoId : procs.keySet()) {
                BatteryLowAlarmProc proc = procs.get(keyInfoId);
                if (proc != null) {
                    proc.resume3(lastBatteryLevel);
                }
            }
        }
        suspended = false;
    }

    void recvBatteryRemain(String keyInfoId) {
        CtlLogger.log("BatteryLowAlarmCtl", "recv_ctl_GetBatteryRemain():keyInfoId=" + keyInfoId);
        BatteryLowAlarmProc proc = procs.get(keyInfoId);

        if (proc != null) {
            // Only modes 1 and 2 monitor the phone battery
            byte batteryAlarmMode = DKCtlSettings.getCountrySettings().code4;
            // Any other mode answers ALARM_EXCLUDE without looking at the level.
            if (batteryAlarmMode != 1 && batteryAlarmMode != 2) {
                sendBatteryRemainResult(keyInfoId,
                        BatteryTh.ALARM_EXCLUDE, BatteryLowAlarm.NO_ALARM);
                return;
            }

            // Maps the last level to a threshold: below 0 gives INDEFINITE, above 20 gives
            // ALARM_EXCLUDE, 11 to 20 gives PERCENT_20 with the key's first alarm setting, and 0
            // to 10 gives PERCENT_10 with the second; e.g. a level of 15 gives PERCENT_20.
            if (lastBatteryLevel < 0) {
                sendBatteryRemainResult(keyInfoId,
                        BatteryTh.INDEFINITE, BatteryLowAlarm.NO_ALARM);
            } else if (lastBatteryLevel > 20) {
                sendBatteryRemainResult(keyInfoId,
                        BatteryTh.ALARM_EXCLUDE, BatteryLowAlarm.NO_ALARM);
            } else if (lastBatteryLevel > 10) {
                sendBatteryRemainResult(keyInfoId,
                        BatteryTh.PERCENT_20, DKCtlSettings.getFirstLowAlarm(keyInfoId));
            } else {
                sendBatteryRemainResult(keyInfoId,
                        BatteryTh.PERCENT_10, DKCtlSettings.getSecondLowAlarm(keyInfoId));
            }

        } else {
            // An unknown key ID still gets a reply, as INDEFINITE with NO_ALARM.
            sendBatteryRemainResult(keyInfoId, BatteryTh.INDEFINITE, BatteryLowAlarm.NO_ALARM);
        }
    }

    // IF
    private void sendBatteryRemainResult(String keyInfoId,
            BatteryTh batteryTh, BatteryLowAlarm batteryLowAlarm) {
        CtlLogger.log("BatteryLowAlarmCtl", "IF | S, CR, ctl_GetBatteryRemainResult()" +
                ":keyInfoId=" + keyInfoId +
                ", batteryTh=" + batteryTh +
                ", batteryLowAlarm=" + batteryLowAlarm);
        ctl.dkLib.ctl_GetBatteryRemainResult(keyInfoId, batteryTh, batteryLowAlarm);
    }

    void recvVehicleInfo(String keyInfoId) {
        CtlLogger.log("BatteryLowAlarmCtl", "recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
        BatteryLowAlarmProc proc = procs.get(keyInfoId);
        if (proc != null) {
            // Only the first vehicle info for a processor starts monitoring; repeats are ignored.
            if (!proc.vehicleInfoReceived) {
                // Must come before onBatteryInfo below, which does nothing until
                // vehicleInfoReceived is true.
                proc.recvVehicleInfo();
                byte batteryAlarmMode = DKCtlSettings.getCountrySettings().code4;
                if (batteryAlarmMode == 1 || batteryAlarmMode == 2) {
                    // The receiver is shared: only the first key to reach here registers it, and
                    // later keys reuse lastBatteryLevel.
                    if (batteryIntent == null) {
                        // Clears any level left from an earlier registration so that a stale value
                        // is not used.
                        lastBatteryLevel = -1;
                        // For this sticky broadcast, registerReceiver returns the last battery
                        // intent, so the current level can be read at once instead of waiting for
                        // the next change.
                        batteryIntent = context.registerReceiver(batteryReceiver,
                                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

                        // Fetch battery level
                        if (batteryIntent != null) {
                            String action = batteryIntent.getAction();
                            if (action != null) {
                                if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                                    int level = batteryIntent.getIntExtra(
                                            BatteryManager.EXTRA_LEVEL, -1);
                                    onBatteryLevelChanged(level);
                                    if (level >= 0) {
                                        lastBatteryLevel = level;
                                    }
                                }
                            }
                        }
                    }
                    // Evaluates the thresholds now, because the receiver only forwards changes and
                    // would not reach this key until the level moves.
                    if (lastBatteryLevel >= 0) {
                        proc.onBatteryInfo(lastBatteryLevel);
                    }
                }
            }
        }
    }

    void recvBatteryLowAlarmResult(NOT_RESULT_CODE resultCode, NOT_DETAIL_CODE detailCode,
            String keyInfoId) {
        CtlLogger.log("BatteryLowAlarmCtl",
                "recv_ctl_BatteryLowAlarmResult():keyInfoId=" + keyInfoId);
        BatteryLowAlarmProc proc = procs.get(keyInfoId);
        if (proc != null) {
            // Results for a key with no processor are dropped.
            proc.recvBatteryLowAlarmResult(resultCode, detailCode);
        }
    }

    /** Battery Low Alarm Processing. */
    private class BatteryLowAlarmProc {
        private String keyInfoId;
        private boolean vehicleInfoReceived = false;
        /**
         * Disarmed when the 20% alarm fires and re-armed only above 30%, so a level hovering
         * around 20 alarms once.
         */
        private boolean canAlarm20 = true;
        /**
         * Disarmed when the 10% alarm fires and re-armed only above 20%.
         */
        private boolean canAlarm10 = true;
        /**
         * True from the first enqueue until the queue drains; it keeps enqueueAlarm from starting
         * a second send loop.
         */
        private boolean sending = false;
        /**
         * True between an accepted send and its result or timeout; while set, sendRunnable sends
         * nothing.
         */
        private boolean waitingResult = false;
        /**
         * Pending requests; the head stays in place until finishSend, so each retry resends the
         * same request.
         */
        private Queue<AlarmRequest> queue;
        /**
         * Counts retries of the head request after a failure result or timeout, up to 10;
         * ERROR_INPROCESS and busy-state reposts are not counted.
         */
        private int retryCount = 0;
        /**
         * Runnables posted through this handler run on the main looper.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private final Runnable sendRunnable = new Runnable() {
            @Override
            public void run() {
                CtlLogger.log("BatteryLowAlarmCtl",
                        "BatteryLowAlarmProcCtl.sendBatteryLowAlar():keyInfoId=" + keyInfoId);
                if (waitingResult) {
                    // Already waiting for a result
                    return;
                }
                // Sends only while ctl is IDLE; otherwise it polls again every 500 ms without
                // counting a retry.
                if (ctl.state == CtlState.IDLE) {
                    Result res;
                    // Peeks rather than polls, so the request stays queued until finishSend
                    // decides it is done.
                    AlarmRequest req = queue.peek();
                    CtlLogger.log("BatteryLowAlarmCtl", "IF | S, CR, ctl_SPhoneBatteryLowAlarm()" +
                            ":keyInfoId=" + keyInfoId +
                            ", batteryTh=" + req.batteryTh +
                            ", batteryLowAlarm=" + req.batteryLowAlarm);
                    res = ctl.dkLib.ctl_SPhoneBatteryLowAlarm(
                            keyInfoId, req.batteryTh, req.batteryLowAlarm);
                    // On acceptance, ctl enters BATTERY_LOW_ALARM and a 7 s timeout waits for
                    // recvBatteryLowAlarmResult.
                    if (res.result() == RES_RESULT_CODE.SUCCESS) {
                        ctl.setCtlState2(CtlState.BATTERY_LOW_ALARM);
                        handler.postDelayed(timeoutRunnable, 7000);
                        waitingResult = true;
                    } else if (res.result() == RES_RESULT_CODE.ERROR_INPROCESS) {
                        // retry after 500ms
                        handler.postDelayed(this, 500);
                    } else {
                        // Any other error drops this request and moves on to the next one.
                        finishSend();
                    }
                } else {
                    // retry after 500ms
                    handler.postDelayed(this, 500);
                }
            }
        };

        /**
         * One queued alarm: the threshold reached and the alarm setting to send with it.
         */
        private class AlarmRequest {
            BatteryTh batteryTh;
            BatteryLowAlarm batteryLowAlarm;
        }

        BatteryLowAlarmProc(String keyInfoId) {
            CtlLogger.log("BatteryLowAlarmCtl", "BatteryLowAlarmProcCtl()" +
                    ":keyInfoId=" + keyInfoId);
            this.keyInfoId = keyInfoId;
            this.queue = new ArrayDeque<AlarmRequest>();
        }

        private void enqueueAlarm(BatteryTh batteryTh, BatteryLowAlarm batteryLowAlarm) {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.send_ctl_SPhoneBatteryLowAlarm()" +
                            ":keyInfoId=" + keyInfoId +
                            ", batteryTh=" + batteryTh +
                            ", batteryLowAlarm=" + batteryLowAlarm);

            AlarmRequest req = new AlarmRequest();
            req.batteryTh = batteryTh;
            req.batteryLowAlarm = batteryLowAlarm;
            queue.add(req);
            // Starts the send loop only when none is running; a running loop reaches this request
            // through finishSend.
            if (!sending) {
                sending = true;
                retryCount = 0;
                handler.post(sendRunnable);
            }
        }

        private void unregister3() {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.unregister():keyInfoId=" + keyInfoId);
            finish();
        }

        private void disconnect3() {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.disconnect():keyInfoId=" + keyInfoId);
            finish();
        }

        private void resume3(int batteryLevel) {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.resume():keyInfoId=" + keyInfoId);
            onBatteryInfo(batteryLevel);
        }

        private void onBatteryInfo(int level) {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.batteryInfo():keyInfoId=" + keyInfoId +
                            ", level=" + level);

            if (vehicleInfoReceived) {
                // Hysteresis example: falling to 18 fires the 20% alarm once; rising to 25 re-arms
                // only the 10% alarm, and the 20% alarm waits until the level goes above 30.
                if ( 30 < level ) {
                    canAlarm20 = true;
                }
                if ( 20 < level ) {
                    canAlarm10 = true;
                }
                if (!suspended) {
                    // If the first reading is already 10 or below with both alarms armed, both
                    // fire, and the 20% request is queued ahead of the 10% one.
                    if ( level <= 20 && canAlarm20) {
                        canAlarm20 = false;
                        BatteryTh batteryTh = BatteryTh.PERCENT_20;
                        enqueueAlarm(batteryTh, DKCtlSettings.getFirstLowAlarm(keyInfoId));
                        // The UI is told at once, whether or not the queued request is ever sent
                        // successfully.
                        notifyBatteryLowAlarm(batteryTh);
                    }
                    if ( level <= 10 && canAlarm10) {
                        canAlarm10 = false;
                        BatteryTh batteryTh = BatteryTh.PERCENT_10;
                        enqueueAlarm(batteryTh, DKCtlSettings.getSecondLowAlarm(keyInfoId));
                        notifyBatteryLowAlarm(batteryTh);
                    }
                }
            }
        }

        private void recvVehicleInfo() {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
            vehicleInfoReceived = true;
        }

        private void finish() {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.finish():keyInfoId=" + keyInfoId);
            // Cancels any posted send; the timeout is cancelled and ctl released to IDLE only when
            // ctl is in BATTERY_LOW_ALARM and this processor is waiting.
            handler.removeCallbacks(sendRunnable);
            if (ctl.state == CtlState.BATTERY_LOW_ALARM) {
                if (waitingResult) {
                    handler.removeCallbacks(timeoutRunnable);
                    ctl.setCtlState2(CtlState.IDLE);
                }
            }
            // Removes itself from procs, so callers that loop over procs must iterate over a copy
            // of its keys.
            procs.remove(keyInfoId);
        }

        private void recvBatteryLowAlarmResult(NOT_RESULT_CODE resultCode,
                NOT_DETAIL_CODE detailCode) {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.recv_ctl_BatteryLowAlarmResult()" +
                            ":keyInfoId=" + keyInfoId);
            // A result is handled only while ctl is in BATTERY_LOW_ALARM and this processor is
            // waiting; otherwise it is dropped.
            if (ctl.state != CtlState.BATTERY_LOW_ALARM) {
                 // Ignore
                return;
            }
            if (!waitingResult) {
                // Ignore
                return;
            }
            // The wait is cleared and ctl returned to IDLE before any retry is posted, so the
            // resent request passes the IDLE check in sendRunnable.
            waitingResult = false;
            // Stop the result wait timeout
            handler.removeCallbacks(timeoutRunnable);
            // Idle
            ctl.setCtlState2(CtlState.IDLE);

            if (resultCode == NOT_RESULT_CODE.SUCCESS) {
                finishSend();
            } else {
                int delay = 0;
                // The delay chooses the retry: 5000 ms when the vehicle link gives no response,
                // 500 ms for the listed failures, and 0 for anything else, which gives up on the
                // request.
                switch (detailCode) {
                    case BATTERY_LOW_ALARM_VEHICLE_LINK_NO_RESPONSE:
                        delay = 5000;
                        break;
                    case BATTERY_LOW_ALARM_KEY_STATE:
                    case BATTERY_LOW_ALARM_VEHICLE_SEND:
                    case BATTERY_LOW_ALARM_VEHICLE_EXECUTION_NOT_POSSIBLE:
                    case BATTERY_LOW_ALARM_VEHICLE_EXECUTION_OTHER:
                    case BATTERY_LOW_ALARM_OTHER:
                        delay = 500;
                        break;
                    default:
                        delay = 0;
                }
                // Each request gets at most 10 retries; e.g. once the tenth retry also fails,
                // retryCount is 10 and the request is dropped.
                if (delay != 0 && retryCount < 10) {
                    retryCount++;
                    handler.postDelayed(sendRunnable, delay);
                } else {
                    finishSend();
                }
            }
        }

        private final Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                CtlLogger.log("BatteryLowAlarmCtl",
                        "BatteryLowAlarmProcCtl.batteryLoaAlarmResultWaitTimeout()" +
                                ":keyInfoId=" + keyInfoId);
                // A timeout that fires after the result was already handled finds waitingResult
                // false and does nothing.
                if (ctl.state != CtlState.BATTERY_LOW_ALARM) {
                     // Ignore
                    return;
                }
                if (!waitingResult) {
                    // Ignore
                    return;
                }
                waitingResult = false;
                // Idle
                ctl.setCtlState2(CtlState.IDLE);
                // Logs the missing result before deciding whether to retry.
                ctl.logError(keyInfoId, "Device Battery Alarm", "ERROR", "45", "E106");
                // Shares its retry budget with failure results, so timeouts and failures together
                // allow at most 10 retries per request.
                if (retryCount < 10) {
                    // Retry after 5sec
                    retryCount++;
                    handler.postDelayed(sendRunnable, 5000);
                } else {
                    finishSend();
                }
            }
        };

        private void finishSend() {
            CtlLogger.log("BatteryLowAlarmCtl",
                    "BatteryLowAlarmProcCtl.sendBatteryLowAlarmFinish():keyInfoId=" + keyInfoId);
            // Removes the head request, whether it succeeded or was given up on.
            queue.poll();
            if (queue.size() > 0) {
                // Each new head request starts with a fresh retry budget.
                retryCount = 0;
                handler.post(sendRunnable);
            } else {
                // Clearing sending lets the next enqueueAlarm restart the loop.
                sending = false;
            }
        }

        // UI
        private void notifyBatteryLowAlarm(BatteryTh batteryTh) {
            CtlLogger.log("BatteryLowAlarmCtl", "IF | S, UI, batteryLowAlarm()" +
                    ":keyInfoId=" + keyInfoId +
                    ", batteryTh=" + batteryTh);
            // Reports the threshold reached to the app through ctl.callback.
            ctl.callback.onBatteryThreshold(keyInfoId, batteryTh);
        }
    }

    void forceCancel2() {
        CtlLogger.log("BatteryLowAlarmCtl", "forceCancel()");
        // Copies the keys because finish removes each processor from procs during the loop.
        ArrayList<String> list = new ArrayList<String>(procs.keySet());
        for (String keyInfoId : list) {
            BatteryLowAlarmProc proc = procs.get(keyInfoId);
            if (proc != null) {
                proc.finish();
            }
        }
        suspended = false;
        // The shared receiver is released here even if it was never needed by the keys just
        // finished.
        if (batteryIntent != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryIntent = null;
        }
    }

}
