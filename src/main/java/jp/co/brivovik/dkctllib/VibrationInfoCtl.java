/*
 * Turns readings from two motion sensors into vibration states and reports them, one key info id
 * at a time, through the DKLib vibration-info call. Each connected id gets a KeyInfoProc; vehicle
 * info for it starts a one-second timer that re-evaluates every proc and runs the sensors only
 * while at least one proc is judging. Sensor readings fill a five-slot sliding window, which is
 * judged on the main-looper handler and fanned out to every proc. Each proc merges state changes
 * into a single outstanding send, retries failed sends, and holds the controller in VIBRATION_INFO
 * while it waits for a result. All timers and sends go through main-looper handlers.
 */
package jp.co.brivovik.dkctllib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.co.brivovik.dklib.DKLib;

class VibrationInfoCtl {
    /**
     * Delay, in milliseconds (three minutes), after a sensor start or reset before every proc is
     * told NO_VIBRATION_COLLATION.
     */
    private static final long NO_VIBRATION_COLLATION_TIMEOUT = 180000L;

    private DKCtlLib ctl;
    private Context context;

    /**
     * One proc per key info id; a proc removes itself from this map in finish().
     */
    private HashMap<String, KeyInfoProc> entries = new HashMap<>();

    private Handler handler = new Handler(Looper.getMainLooper());
    private SensorCtl sensorMonitor;
    private boolean timerStarted = false;
    private boolean sensorStarted = false;
    /**
     * Set by each sensor start or reset so that the first NO_VIBRATION judgement afterwards is
     * forwarded once and later ones are not.
     */
    private boolean resetPending = false;
    /**
     * Set when the collation timeout fires and cleared on each sensor start or reset;
     * evaluateState reads it when a proc starts judging again.
     */
    private boolean collationTimedOut = false;
    private boolean paused = false;
    /**
     * Window of the first sensor's readings, kept index-aligned with secondSamples.
     */
    private SampleBuffer firstSamples;
    private SampleBuffer secondSamples;

    VibrationInfoCtl(DKCtlLib lib) {
        ctl = lib;
        context = lib.context;
        sensorMonitor = new SensorCtl(lib, sensorListener);
        firstSamples = new SampleBuffer();
        secondSamples = new SampleBuffer();
    }

    void forceCancel() {
        CtlLogger.log("VibrationInfoCtl", "forceCancel()");

        // Iterates over a copy of the keys because finish() removes its own entry from the map
        // during the loop.
        ArrayList<String> keys = new ArrayList<>(entries.keySet());
        for (String key : keys) {
            KeyInfoProc proc = entries.get(key);
            if (proc != null) {
                proc.finish();
            }
        }

        // Clears the pause flag before stopping detection, so that a later resume() returns at
        // once.
        paused = false;
        stopVibrationDetect();
    }

    void unregister(String keyInfoId2) {
        CtlLogger.log("VibrationInfoCtl", "unregister():keyInfoId=" + keyInfoId2);

        // finish() inside proc.unregister() removes the entry, so the emptiness check below
        // already sees this id as gone.
        KeyInfoProc proc = entries.get(keyInfoId2);
        if (proc != null) {
            proc.unregister();
        }

        // While paused, detection is not restarted or stopped here.
        if (paused) return;

        if (entries.isEmpty()) {
            stopVibrationDetect();
        } else {
            // With procs still registered, the sensors are only switched on or off to match
            // whether any remaining proc is judging, with no re-evaluation.
            judgeSensors(false);
        }
    }

    void disconnect(String keyInfoId2) {
        CtlLogger.log("VibrationInfoCtl", "disconnect():keyInfoId=" + keyInfoId2);

        KeyInfoProc proc = entries.get(keyInfoId2);
        if (proc != null) {
            proc.disconnect();
        }

        if (paused) return;

        if (entries.isEmpty()) {
            stopVibrationDetect();
        } else {
            judgeSensors(false);
        }
    }

    void connect(String keyInfoId2) {
        CtlLogger.log("VibrationInfoCtl", "connect():keyInfoId=" + keyInfoId2);

        // A reconnect for an id that already has a proc finishes the old one first, so its pending
        // send and result timeout are cancelled.
        KeyInfoProc proc = entries.get(keyInfoId2);
        if (proc != null) {
            proc.finish();
        }

        // The new proc stays idle (vehicleInfoReceived false) until onVehicleInfoReceived is
        // called for this id.
        proc = new KeyInfoProc(keyInfoId2);
        entries.put(keyInfoId2, proc);
    }

    void resume() {
        CtlLogger.log("VibrationInfoCtl", "resume()");

        if (!paused) {
            return;
        }

        paused = false;
        // true makes every proc re-evaluate its prohibited time and country setting before the
        // sensors are switched.
        startVibrationDetect(true);
    }

    private SensorCtl.SensorDataCallback sensorListener = new SensorCtl.SensorDataCallback() {
        @Override
        public void onReadings(SensorCtl.SensorReading first, SensorCtl.SensorReading second) {
            if (paused) return;

            // Keeps at most five readings: once the window is full, the oldest slot is dropped
            // from all eight lists together, so index i always refers to the same pair of
            // readings.
            if (5 <= firstSamples.xs.size()) {
                firstSamples.xs.remove(0);
                firstSamples.ys.remove(0);
                firstSamples.zs.remove(0);
                firstSamples.flags.remove(0);
                secondSamples.xs.remove(0);
                secondSamples.ys.remove(0);
                secondSamples.zs.remove(0);
                secondSamples.flags.remove(0);
            }

            firstSamples.xs.add(first.x);
            firstSamples.ys.add(first.y);
            firstSamples.zs.add(first.z);
            firstSamples.flags.add(first.stale);

            secondSamples.xs.add(second.x);
            secondSamples.ys.add(second.y);
            secondSamples.zs.add(second.z);
            secondSamples.flags.add(second.stale);

            // Every reading after the window first fills posts a judgement, so judging happens
            // once per reading over the latest five.
            if (5 <= firstSamples.xs.size()) {
                handler.post(() -> checkCollation());
            }
        }

        private void checkCollation() {
            if (paused) return;
            judgeVibrationState();
        }
    };

    private void judgeVibrationState() {
        DKLib.VibrationState state = DKLib.VibrationState.NO_VIBRATION;

        for (int i = 0; i < firstSamples.xs.size(); i++) {
            // A stale flag on either sensor in any slot makes the whole window INDEFINITE and
            // stops the scan, even if an earlier slot already showed vibration.
            if (firstSamples.flags.get(i) || secondSamples.flags.get(i)) {
                state = DKLib.VibrationState.INDEFINITE;
                break;
            }
            // Once a slot has crossed a threshold, later slots are only checked for stale flags.
            if (state == DKLib.VibrationState.NO_VIBRATION) {
                double v1 = Math.abs(firstSamples.xs.get(i))
                          + Math.abs(firstSamples.ys.get(i))
                          + Math.abs(firstSamples.zs.get(i));
                double v2 = Math.abs(secondSamples.xs.get(i))
                          + Math.abs(secondSamples.ys.get(i))
                          + Math.abs(secondSamples.zs.get(i));
                // thresholds on the summed absolute axis values of each sensor
                if (v1 >= 0.3499999940395355 || v2 >= 0.019999999552965164) {
                    state = DKLib.VibrationState.WITH_VIBRATION;
                }
            }
        }

        if (state == DKLib.VibrationState.INDEFINITE) {
            for (String key : entries.keySet()) {
                KeyInfoProc proc = entries.get(key);
                if (proc != null) {
                    proc.onVibrationState(DKLib.VibrationState.INDEFINITE);
                }
            }
        } else if (state == DKLib.VibrationState.NO_VIBRATION) {
            // Repeated quiet windows are reported only once after each start or reset; without
            // resetPending every reading would re-send NO_VIBRATION.
            if (resetPending) {
                resetPending = false;
                for (String key : entries.keySet()) {
                    KeyInfoProc proc = entries.get(key);
                    if (proc != null) {
                        proc.onVibrationState(DKLib.VibrationState.NO_VIBRATION);
                    }
                }
            }
        } else {
            for (String key : entries.keySet()) {
                KeyInfoProc proc = entries.get(key);
                if (proc != null) {
                    proc.onVibrationState(DKLib.VibrationState.WITH_VIBRATION);
                }
            }
            // Detecting vibration clears the window and restarts the three-minute collation
            // timeout, so the timeout counts from the latest vibration.
            resetSensors();
        }
    }

    private void startTimer() {
        CtlLogger.log("VibrationInfoCtl", "getTimeStart()");
        if (!timerStarted) {
            // The first periodic judgement runs one second after the timer starts; periodicJudge
            // then re-posts itself.
            handler.postDelayed(periodicJudge, 1000);
            timerStarted = true;
        }
    }

    private void stopTimer() {
        CtlLogger.log("VibrationInfoCtl", "getTimeStop()");
        if (timerStarted) {
            // Removing the pending callback is enough to stop the loop, because periodicJudge only
            // re-posts itself when it runs.
            handler.removeCallbacks(periodicJudge);
            timerStarted = false;
        }
    }

    private final Runnable periodicJudge = new Runnable() {
        @Override
        public void run() {
            judgeSensors(true);
            // Posted after judging, so judgements are spaced about one second apart and the loop
            // continues until stopTimer removes the callback.
            handler.postDelayed(this, 1000);
        }
    };

    private void onNoVibrationCollationTimeout() {
        CtlLogger.log("VibrationInfoCtl", "noVibrationCollationTimeout()");

        // Goes to every proc, but each proc passes it on only if it is judging and has seen
        // vibration.
        for (String key : entries.keySet()) {
            KeyInfoProc proc = entries.get(key);
            if (proc != null) {
                proc.onVibrationState(DKLib.VibrationState.NO_VIBRATION_COLLATION);
            }
        }
        // This callback is not rescheduled; the next sensor start or reset re-arms it and clears
        // this flag.
        collationTimedOut = true;
    }

    private final Runnable sensorTimeout = () -> onNoVibrationCollationTimeout();

    /**
     * isJudge true re-evaluates each proc's prohibited time and country setting; false only reads
     * each proc's current judging flag.
     */
    private void judgeSensors(boolean isJudge) {
        CtlLogger.log("VibrationInfoCtl", "sensorJudge()isJudge=" + isJudge);

        boolean hasJudging = false;
        for (String key : entries.keySet()) {
            KeyInfoProc proc = entries.get(key);
            if (proc == null) continue;

            if (isJudge) {
                proc.evaluateState();
            }
            if (proc.judging) {
                hasJudging = true;
            }
        }

        // The sensors run while any single proc is judging and stop once none are.
        if (hasJudging) {
            if (!sensorStarted) {
                startSensors();
            }
        } else {
            if (sensorStarted) {
                stopSensors();
            }
        }
    }

    private void resetSensors() {
        CtlLogger.log("VibrationInfoCtl", "sensorReset()");

        // Does nothing if the sensors are off; otherwise empties the window and re-arms the
        // timeout, removing the old one first so only one is ever pending.
        if (sensorStarted) {
            firstSamples.xs.clear();
            firstSamples.ys.clear();
            firstSamples.zs.clear();
            firstSamples.flags.clear();
            secondSamples.xs.clear();
            secondSamples.ys.clear();
            secondSamples.zs.clear();
            secondSamples.flags.clear();

            resetPending = true;
            collationTimedOut = false;

            sensorMonitor.reset();

            handler.removeCallbacks(sensorTimeout);
            // The same NO_VIBRATION_COLLATION_TIMEOUT delay is used here as in startSensors, so
            // the timeout always counts from the latest start or reset.
            handler.postDelayed(sensorTimeout, NO_VIBRATION_COLLATION_TIMEOUT);
        }
    }

    private void startSensors() {
        CtlLogger.log("VibrationInfoCtl", "sensorStart()");

        if (!sensorStarted) {
            // Set before the buffers are cleared and the monitor is started, so a second call
            // while running does nothing.
            sensorStarted = true;

            firstSamples.xs.clear();
            firstSamples.ys.clear();
            firstSamples.zs.clear();
            firstSamples.flags.clear();
            secondSamples.xs.clear();
            secondSamples.ys.clear();
            secondSamples.zs.clear();
            secondSamples.flags.clear();

            resetPending = true;
            collationTimedOut = false;

            sensorMonitor.start();

            // No removeCallbacks is needed here, because stopSensors, the only place that clears
            // sensorStarted, already removed the timeout.
            handler.postDelayed(sensorTimeout, NO_VIBRATION_COLLATION_TIMEOUT);
        }
    }

    private void stopSensors() {
        CtlLogger.log("VibrationInfoCtl", "sensorStop()");

        if (sensorStarted) {
            // The timeout is cancelled before the monitor stops, so no collation notice can follow
            // a stop.
            handler.removeCallbacks(sensorTimeout);
            sensorMonitor.stop();

            firstSamples.xs.clear();
            firstSamples.ys.clear();
            firstSamples.zs.clear();
            firstSamples.flags.clear();
            secondSamples.xs.clear();
            secondSamples.ys.clear();
            secondSamples.zs.clear();
            secondSamples.flags.clear();

            sensorStarted = false;
        }
    }

    private void startVibrationDetect(boolean isJudge) {
        CtlLogger.log("VibrationInfoCtl", "vibrationDetectStart()isJudge=" + isJudge);

        // Without registered procs neither the timer nor the sensors start.
        if (entries.isEmpty()) {
            return;
        }

        if (!timerStarted) {
            startTimer();
        }

        judgeSensors(isJudge);
    }

    private void stopVibrationDetect() {
        CtlLogger.log("VibrationInfoCtl", "vibrationDetectStop()");

        if (sensorStarted) {
            stopSensors();
        }
        if (timerStarted) {
            stopTimer();
        }
    }

    void onVibrationInfoResult(DKLib.NOT_RESULT_CODE code, DKLib.NOT_DETAIL_CODE detail, String keyInfoId2) {
        CtlLogger.log("VibrationInfoCtl", "recv_ctl_VibrationInfoResult():keyInfoId=" + keyInfoId2);

        KeyInfoProc proc = entries.get(keyInfoId2);
        if (proc != null) {
            proc.onResult(code, detail);
        }
    }

    void onVehicleInfoReceived(String keyInfoId2) {
        CtlLogger.log("VibrationInfoCtl", "recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId2);

        if (paused) return;

        KeyInfoProc proc = entries.get(keyInfoId2);
        // Only the first vehicle info for a proc starts it; repeats are ignored until a reconnect
        // creates a fresh proc.
        if (proc != null && !proc.vehicleInfoReceived) {
            proc.onVehicleInfo();

            // Only this proc is evaluated, and false below keeps the others from being
            // re-evaluated ahead of the timer.
            proc.evaluateState();
            startVibrationDetect(false);
        }
    }

    /**
     * Per-id state machine: currentState is the latest wanted state, sentState is the one being
     * sent, and sendPending covers the whole span from the first post until finishSend finds
     * nothing new to send.
     */
    private class KeyInfoProc {
        private String keyInfoId;
        private boolean vehicleInfoReceived = false;
        private boolean inProhibitedTime = false;
        private boolean judging = false;
        private boolean withVibrationSeen = false;
        /**
         * Both states start null, so the first requested state always differs from them.
         */
        private DKLib.VibrationState currentState = null;
        private DKLib.VibrationState sentState = null;
        private boolean sendPending = false;
        /**
         * Tells sendTask to pick up the newest currentState before sending; a retry without it
         * resends the same sentState.
         */
        private boolean resendState = false;
        private boolean waitingResult = false;
        /**
         * Retries used in the current send; it counts result timeouts and failed results alike and
         * is reset for each new state.
         */
        private int retryCount = 0;
        private Handler handler = new Handler(Looper.getMainLooper());

        KeyInfoProc(String id) {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl():keyInfoId=" + id);
            keyInfoId = id;
        }

        private final Runnable sendTask = new Runnable() {
            @Override
            public void run() {
                CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.sendVibrationInfo():keyInfoId=" + keyInfoId);

                // A result is already outstanding, so this run must not start a second send.
                if (waitingResult) return;

                if (resendState) {
                    resendState = false;
                    sentState = currentState;
                }

                // Any controller state other than IDLE means another operation is running, so this
                // run checks again every 500 ms without using a retry.
                if (ctl.state != DKCtlLib.CtlState.IDLE) {
                    handler.postDelayed(this, 500);
                    return;
                }

                CtlLogger.log("VibrationInfoCtl",
                        "IF | S, CR, ctl_VibrationInfo():keyInfoId=" + keyInfoId
                                + ", vibrationState=" + sentState);
                DKLib.Result res = ctl.dkLib.ctl_VibrationInfo(keyInfoId, sentState);
                if (res.result() == DKLib.RES_RESULT_CODE.SUCCESS) {
                    ctl.setCtlState2(DKCtlLib.CtlState.VIBRATION_INFO);
                    // The result must arrive within 7000 ms, or resultTimeoutTask releases the
                    // controller and retries.
                    handler.postDelayed(resultTimeoutTask, 7000);
                    waitingResult = true;
                } else if (res.result() == DKLib.RES_RESULT_CODE.ERROR_INPROCESS) {
                    // An in-process reply polls again after 500 ms and does not count as a retry.
                    handler.postDelayed(this, 500);
                } else {
                    // Any other result gives up on this state; finishSend still sends a newer
                    // state if one was requested.
                    finishSend();
                }
            }
        };

        private final Runnable resultTimeoutTask = new Runnable() {
            @Override
            public void run() {
                CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.vibrationInfoResultWaitTimeout():keyInfoId=" + keyInfoId);

                // A result may already have arrived, or finish() may have run; either way the
                // timeout is ignored.
                if (ctl.state != DKCtlLib.CtlState.VIBRATION_INFO) return;
                if (!waitingResult) return;

                waitingResult = false;
                ctl.setCtlState2(DKCtlLib.CtlState.IDLE);
                ctl.logError(keyInfoId, "Device State", "ERROR", "45", "E006");

                // Up to 10 retries, 5000 ms apart; retryCount is shared with failures reported to
                // onResult.
                if (retryCount < 10) {
                    retryCount++;
                    handler.postDelayed(sendTask, 5000);
                } else {
                    finishSend();
                }
            }
        };

        private void onVehicleInfo() {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
            vehicleInfoReceived = true;
        }

        private void onResult(DKLib.NOT_RESULT_CODE code, DKLib.NOT_DETAIL_CODE detail) {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.recv_ctl_VibrationInfoResult():keyInfoId=" + keyInfoId);

            // Results that arrive while this proc is not waiting, or while the controller has left
            // VIBRATION_INFO, are dropped.
            if (ctl.state != DKCtlLib.CtlState.VIBRATION_INFO) return;
            if (!waitingResult) return;

            waitingResult = false;
            handler.removeCallbacks(resultTimeoutTask);
            ctl.setCtlState2(DKCtlLib.CtlState.IDLE);

            if (code == DKLib.NOT_RESULT_CODE.SUCCESS) {
                finishSend();
                return;
            }

            int delay = 0;
            // Details not listed here keep delay at 0 and end the send without retry. A link with
            // no response retries the same state after 5000 ms; the other listed failures retry
            // after 500 ms with the newest state.
            switch (detail) {
                case VIBRATION_INFO_VEHICLE_LINK_NO_RESPONSE:
                    delay = 5000;
                    break;
                case VIBRATION_INFO_KEY_STATE:
                case VIBRATION_INFO_VEHICLE_SEND:
                case VIBRATION_INFO_VEHICLE_EXECUTION_SAVE_NG:
                case VIBRATION_INFO_VEHICLE_EXECUTION_OTHER:
                case VIBRATION_INFO_OTHER:
                    resendState = true;
                    delay = 500;
                    break;
            }

            if (delay != 0 && retryCount < 10) {
                retryCount++;
                handler.postDelayed(sendTask, delay);
            } else {
                finishSend();
            }
        }

        private void finishSend() {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.sendVibrationInfoFinish():keyInfoId=" + keyInfoId);

            // States that changed while a send was in progress are sent next with a fresh retry
            // budget; otherwise sending stops and the next requestSend posts again.
            if (currentState != sentState) {
                sentState = currentState;
                retryCount = 0;
                handler.post(sendTask);
            } else {
                sendPending = false;
            }
        }

        private void evaluateState() {
            boolean wasJudging = judging;
            // Cleared on every call, so a proc without vehicle info, in prohibited time, or in a
            // country that doesn't judge stops judging at once.
            judging = false;

            if (!vehicleInfoReceived) return;

            Calendar now = Calendar.getInstance();
            // Only the hour and minute are passed on; for example 23:30 gives 1410, which becomes
            // 23 and 30 again.
            int nowMins = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            updateProhibitedTime(nowMins / 60, nowMins % 60);

            if (inProhibitedTime) {
                if (currentState != DKLib.VibrationState.PROHIBITED) {
                    requestSend(DKLib.VibrationState.PROHIBITED);
                }
            } else {
                byte cfg = DKCtlSettings.getCountrySettings().code3;
                // Judging happens only for country code3 values 1 and 2; any other value reports
                // INDEFINITE once.
                boolean shouldJudge = (cfg == 1 || cfg == 2);
                if (shouldJudge) {
                    judging = true;
                } else if (currentState != DKLib.VibrationState.INDEFINITE) {
                    requestSend(DKLib.VibrationState.INDEFINITE);
                }
            }

            // When judging starts again, a proc that left prohibited time, or that saw vibration
            // before the collation timeout fired, first reports NO_VIBRATION_COLLATION.
            if (!wasJudging && judging) {
                if ((collationTimedOut && withVibrationSeen)
                        || currentState == DKLib.VibrationState.PROHIBITED) {
                    requestSend(DKLib.VibrationState.NO_VIBRATION_COLLATION);
                }
            }
        }

        private void updateProhibitedTime(int hour, int minute) {
            int startMins, endMins, adjustedEnd, adjustedNow;
            DKCtlSettings.ExtraInfo info = DKCtlSettings.getExtraInfo(keyInfoId);

            if (info != null && info.enabled) {
                startMins = info.level1 * 60 + info.level2;
                endMins = info.level3 * 60 + info.level4;
                // shift the day so the period starts at minute 0, wrapping past midnight
                int shift = 1440 - startMins;
                adjustedEnd = endMins + shift;
                adjustedNow = hour * 60 + minute + shift;
                if (adjustedNow >= 1440) {
                    adjustedNow -= 1440;
                }
                if (adjustedEnd >= 1440) {
                    adjustedEnd -= 1440;
                }
                if (adjustedNow < adjustedEnd) {
                    inProhibitedTime = true;
                    return;
                }
            }
            // Reached when the period is off, no settings exist for this id, or now falls outside
            // the period.
            inProhibitedTime = false;
        }

        private void unregister() {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.unregister():keyInfoId=" + keyInfoId);
            finish();
        }

        private void onVibrationState(DKLib.VibrationState state) {
            CtlLogger.log("VibrationInfoCtl",
                    "VibrationInfoProcCtl.vibrationInfo():keyInfoId=" + keyInfoId
                            + ", vibrationState=" + state);

            // Sensor states are ignored unless the latest evaluateState left this proc judging.
            if (!judging) return;

            if (state == DKLib.VibrationState.NO_VIBRATION) {
                // Quiet states are sent only after vibration has been seen once; before that
                // nothing is sent for them.
                if (withVibrationSeen) {
                    requestSend(state);
                }
            } else if (state == DKLib.VibrationState.NO_VIBRATION_COLLATION) {
                if (withVibrationSeen) {
                    requestSend(state);
                }
            } else if (state == DKLib.VibrationState.WITH_VIBRATION) {
                // Only a change to WITH_VIBRATION sends, so repeated vibration windows do not
                // queue more sends.
                if (currentState != state) {
                    requestSend(state);
                    withVibrationSeen = true;
                }
            } else if (state == DKLib.VibrationState.INDEFINITE) {
                if (currentState != state) {
                    requestSend(state);
                }
            }
        }

        private void requestSend(DKLib.VibrationState state) {
            // currentState always records the newest request; if a send is already pending,
            // finishSend sends this state after the current send ends.
            currentState = state;
            if (!sendPending) {
                sendPending = true;
                resendState = true;
                retryCount = 0;
                handler.post(sendTask);
            }
        }

        private void disconnect() {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.disconnect():keyInfoId=" + keyInfoId);
            finish();
        }

        private void finish() {
            CtlLogger.log("VibrationInfoCtl", "VibrationInfoProcCtl.finish():keyInfoId=" + keyInfoId);

            handler.removeCallbacks(sendTask);
            // The controller is put back to IDLE only when this proc holds it in VIBRATION_INFO,
            // so another operation's state is left alone.
            if (ctl.state == DKCtlLib.CtlState.VIBRATION_INFO && waitingResult) {
                handler.removeCallbacks(resultTimeoutTask);
                ctl.setCtlState2(DKCtlLib.CtlState.IDLE);
            }

            // Removal from the outer map ends all further notifications to this proc.
            entries.remove(keyInfoId);
        }
    }

    /**
     * Four parallel lists in which index i is one reading: axis values plus its stale flag.
     */
    class SampleBuffer {
        List<Float> xs = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        List<Float> zs = new ArrayList<>();
        List<Boolean> flags = new ArrayList<>();
    }
}
