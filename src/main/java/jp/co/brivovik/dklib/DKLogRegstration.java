/*
 * Keeps a persistent queue of log records in the app's private SharedPreferences as one
 * Gson-serialized JSON string, and sends that queue through dKLibControl.daLibControl in batches
 * of up to 35. addLogRegistration turns its string inputs into enum values, appends one record and
 * rewrites the whole JSON. logListSend and logTransferStart read a snapshot of the queue and send
 * it batch by batch. After each successful batch they remove that many entries from the head of
 * the stored list with delLogRegistration(0). The constructor must run before any static method,
 * because it sets the static dKLibControl, sharedPreferences and gson they all use.
 */
package jp.co.brivovik.dklib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.transaction.model.LogEventStatus;
import com.dramevik.deviceagent.transaction.model.TransactionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class DKLogRegstration {

    /**
     * One queued entry; Gson maps these fields to JSON keys by their names, so renaming a field
     * means entries stored earlier deserialize with that field left null.
     */
    static class LogRegistration {
        Date timestamp; //タイムスタンプ
        String vehicleId; //車両ID
        String deviceId; //  スマートデバイスのデバイスID
        String keyInfoId; //鍵識別情報
        String cardId; //カードのデバイスID
        KeyType keyType; //鍵種別
        String action; //文字列
        LogEventStatus status; // 実行結果：SUCCESS /FAILURE / ERROR
        TransactionType xTransaction; //XTransaction
        String mainCauseCode; //要因コード
        String partsCode; //部品機能コード

        LogRegistration(Date timestamp,
                        String vehicleId,
                        String deviceId,
                        String keyInfoId,
                        KeyType keyType,
                        String action,
                        LogEventStatus status,
                        TransactionType xTransaction,
                        String mainCauseCode,
                        String partsCode) {
            this.timestamp = timestamp;
            this.vehicleId = vehicleId;
            this.deviceId = deviceId;
            this.keyInfoId = keyInfoId;
            // cardId is not a constructor parameter, so every record built here carries an empty
            // card id.
            this.cardId = "";
            this.keyType = keyType;
            this.action = action;
            this.status = status;
            this.xTransaction = xTransaction;
            this.mainCauseCode = mainCauseCode;
            this.partsCode = partsCode;
        }
    }

    /**
     * The wrapper object, not the bare list, is serialized, so the stored JSON is an object
     * holding a logRegistrationList member.
     */
    static class LogInfos {
        private List<LogRegistration> logRegistrationList;

        LogInfos() {
            this.logRegistrationList = new ArrayList<>();
            this.logRegistrationList.clear();
        }

        /**
         * Rewrites the whole queue under DKLOGINFOS_KEY; a Gson failure is logged and the
         * previously stored string stays as it was. SharedPreferences.Editor.apply updates the
         * in-memory values at once and writes to disk later, so a following getLogInfos already
         * sees the new list.
         */
        void apply() {
            String str_logInfos;
            try {
                str_logInfos = gson.toJson(this);
            } catch (Exception e) {
                DebugLog.out("DKLogRegstration","LogInfos.apply():gson Exception("+e.toString()+")");
                return;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(DKLOGINFOS_KEY, str_logInfos);
            editor.apply();
        }
    }

    private static DKLib dKLibControl;
    private static SharedPreferences sharedPreferences;
    private static Gson gson;
    /**
     * Guards the read-append-write in addLogRegistration and the read-remove-write in
     * delLogRegistration, so two concurrent calls can't both start from the same old list and lose
     * one change.
     */
    private static Object lockObj = new Object();

    private final static String DKLOGINFOS_KEY = "DKLogInfos";

    /**
     * cancelForcedFlg is set only while logTransferStartFlg is true, and logTransferStart clears
     * it on entry, so a cancel requested before a transfer starts has no effect.
     */
    private static boolean cancelForcedFlg;
    private static boolean logTransferStartFlg;

    /**
     * Assigns static fields through this; the preferences file is the package name plus "_DKLib",
     * the same file DKSettings opens, with each class keeping its own key.
     */
    DKLogRegstration(DKLib dKLibControl) {
        this.dKLibControl = dKLibControl;
        String name = this.dKLibControl.context.getPackageName() + "_DKLib";
        sharedPreferences = this.dKLibControl.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * Callers pass everything as strings; each enum is parsed with valueOf, and any failure,
     * including a null name, falls back to KeyType.UNKNOWN, TransactionType.CUSTOM or
     * LogEventStatus.ERROR. For example keyType "ABC" throws IllegalArgumentException and is
     * stored as UNKNOWN.
     */
    static void addLogRegistration(String vehicleId, String keyInfoId, String keyType, String action,
                                   String status, String xTransacation, String mainCauseCode, String partsCode) {
        DebugLog.out("DKLogRegstration", "addLogRegistration():" + vehicleId + "," + keyInfoId + "," + keyType + "," + action + "," + status + "," + xTransacation + "," + mainCauseCode + "," + partsCode);

        synchronized (lockObj) {
            // The timestamp and device id are taken at registration time, not from the caller;
            // deviceId is whatever dKLibControl.saveDeviceId holds at that moment.
            Date timestamp = new Date();
            String deviceId = dKLibControl.saveDeviceId;
            KeyType key_type;
            try {
                key_type = KeyType.valueOf(keyType);
            } catch (Exception e) {
                key_type = KeyType.UNKNOWN;
            }
            TransactionType x_xTransacation;
            try {
                x_xTransacation = TransactionType.valueOf(xTransacation);
            } catch (Exception e) {
                x_xTransacation = TransactionType.CUSTOM;
            }
            LogEventStatus x_status;
            try {
                x_status = LogEventStatus.valueOf(status);
            } catch (Exception e) {
                x_status = LogEventStatus.ERROR;
            }
            // Every append rereads, reparses and reserializes the whole queue, so the cost of one
            // call grows with the number of stored entries.
            LogInfos logInfos = getLogInfos();

            logInfos.logRegistrationList.add(new LogRegistration(
                            timestamp,
                            vehicleId,
                            deviceId,
                            keyInfoId,
                            key_type,
                            action,
                            x_status,
                            x_xTransacation,
                            mainCauseCode,
                            partsCode
            ));
            logInfos.apply();
        }
    }

    /**
     * Only raises a flag; logTransferStart checks it before each record, so a logSend already in
     * progress runs to its end first.
     */
    static void cancelForced() {
        DebugLog.out("DKLogRegstration", "cancelForced()");
        if (logTransferStartFlg) {
            cancelForcedFlg = true;
        }
    }

    /**
     * Removes one entry by position and saves only if something was removed; the check size >=
     * index + 1 skips an index at or past the end, e.g. index 3 on a list of 3.
     */
    static void delLogRegistration(int index) {
        DebugLog.out("DKLogRegstration", "delLogRegistration():index="+index);
        synchronized (lockObj) {
            LogInfos logInfos = getLogInfos();
            if(logInfos.logRegistrationList.size()>=index+1){
                logInfos.logRegistrationList.remove(index);
                logInfos.apply();
            }
        }
    }

    /**
     * A missing key, a parse that yields null, or a Gson exception all return a new empty list
     * without writing it back, so an unreadable stored string stays until the next apply
     * overwrites it.
     */
    private static LogInfos getLogInfos() {
        String str_logInfos = sharedPreferences.getString(DKLOGINFOS_KEY, null);
        if (str_logInfos == null) {
            DebugLog.out("DKLogRegstration", "getLogInfos():create settingInfo(str_logInfos is Null)");
            LogInfos logInfos = new LogInfos();
            return logInfos;
        } else {
            try {
                LogInfos logInfos = gson.fromJson(str_logInfos, new TypeToken<LogInfos>() {
                }.getType());
                if (logInfos == null) {
                    DebugLog.out("DKLogRegstration", "getLogInfos():create settingInfo(Convert NG)");
                    logInfos = new LogInfos();
                }
                return logInfos;
            } catch (Exception e) {
                DebugLog.out("DKLogRegstration", "getLogInfos():Exception(" + e.toString() + ")");
                LogInfos logInfos = new LogInfos();
                return logInfos;
            }
        }
    }

    /**
     * Same batching as logTransferStart but without notifications, state changes or cancel checks.
     * The first failing batch returns "failed", leaving that batch and everything after it stored.
     * Example with 80 entries: send 35 and delete 35, send 35 and delete 35, then send and delete
     * the remaining 10.
     */
    static Common.Result logListSend() {
        DebugLog.out("DKLogRegstration", "logListSend():Start");
        LogInfos logInfos = getLogInfos();

        int logSaveCount = logInfos.logRegistrationList.size();
        DebugLog.out("DKLogRegstration", "logListSend():logSaveCount=" + logSaveCount);
        List<LogRegistration> logRegistrationList = new ArrayList<>();
        int count = 0;
        //送信
        for (int i = 0; i < logSaveCount; i++) {
            logRegistrationList.add(logInfos.logRegistrationList.get(i));
            count++;
            if (count >= 35) {
                //count件送信
                Common.Result_Da da_Result = logSend(logRegistrationList);
                if (da_Result.result != Common.DA_RESULT_CODE.SUCCESS) {
                    return new Common.Result("failed");
                } else {
                    // Deletes by position 0, relying on the records just sent still being the
                    // oldest stored ones; entries appended during the send go to the tail and are
                    // kept.
                    for (int cnt = 0; cnt < count; cnt++) {
                        delLogRegistration(0);
                    }
                    logRegistrationList = new ArrayList<>();
                    count = 0;
                }
            }
        }
        // Sends the leftover partial batch of 1 to 34 records; with an empty queue nothing is sent
        // and an empty Result is returned.
        if( (count>0) && (count<35) ) {
            Common.Result_Da da_Result = logSend(logRegistrationList);
            if (da_Result.result != Common.DA_RESULT_CODE.SUCCESS) {
                return new Common.Result("failed");
            } else {
                for (int cnt = 0; cnt < count; cnt++) {
                    delLogRegistration(0);
                }
            }
        }
        return new Common.Result();
    }

    /**
     * Passes the batch with a fixed 11000 argument to sendLogTransactions and hands its Result_Da
     * back unchanged.
     */
    static Common.Result_Da logSend(List<LogRegistration> logRegistrationList) {
        DebugLog.out("DKLogRegstration", "logSend():LogRegistration="+ logRegistrationList.size());
        Common.Result_Da da_Result = dKLibControl.daLibControl.sendLogTransactions(logRegistrationList, 11000);
        return da_Result;
    }

    /**
     * Sets logTransferStartFlg so cancelForced can take effect, and clears any earlier cancel.
     * Every exit path sets the send state to IDLE, restarts the check timer with 60000, and clears
     * logTransferStartFlg.
     */
    static void logTransferStart() {
        DebugLog.out("DKLogRegstration", "logTransferStart():Start");
        logTransferStartFlg = true;
        cancelForcedFlg = false;
        LogInfos logInfos = getLogInfos();

        int logSaveCount = logInfos.logRegistrationList.size();
        DebugLog.out("DKLogRegstration", "logTransferStart():logSaveCount=" + logSaveCount);
        List<LogRegistration> logRegistrationList = new ArrayList<>();
        int count = 0;
        //送信
        for (int i = 0; i < logSaveCount; i++) {
            // On cancel, batches already sent stay deleted; the partial batch being built is
            // dropped unsent, stays in storage, and no result is reported to the app.
            if (cancelForcedFlg) {
                dKLibControl.setLogSendState(DKLib.LogSendState.IDLE);
                //DKLib連携ログ送信タイマースタート
                dKLibControl.logSendCheckTimerStart(60000);
                logTransferStartFlg = false;
                return;
            }
            logRegistrationList.add(logInfos.logRegistrationList.get(i));
            count++;
            if (count >= 35) {
                //count件送信
                Common.Result_Da da_Result = logSend(logRegistrationList);
                if (da_Result.result != Common.DA_RESULT_CODE.SUCCESS) {
                    dKLibControl.setLogSendState(DKLib.LogSendState.IDLE);
                    //DKLib連携ログ送信タイマースタート
                    dKLibControl.logSendCheckTimerStart(60000);
                    // A TIMEOUT result gets its own detail code; any other failure is mapped from
                    // errorCode, and codes not listed fall to LOG_TRANSFER_TRANSFER_OTHER.
                    if(da_Result.result == Common.DA_RESULT_CODE.TIMEOUT){
                        //アプリ通知
                        dKLibControl.dKLibInterface.logTransferResult(
                                DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TIMEOUT_LOG_TRANSFER);
                    }else {
                        switch (da_Result.errorCode) {
                            case 8230:
                            case 8250:
                                //アプリ通知
                                dKLibControl.dKLibInterface.logTransferResult(
                                        DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                        DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_NETWORK_LOST);
                                break;
                            case 7120:
                                //アプリ通知
                                dKLibControl.dKLibInterface.logTransferResult(
                                        DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                        DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_SERVER_UNAVAILABLE);
                                break;
                            case 8593:
                                //アプリ通知
                                dKLibControl.dKLibInterface.logTransferResult(
                                        DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                        DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_FORMAT_ERROR);
                                break;
                            case 8592:
                                //アプリ通知
                                dKLibControl.dKLibInterface.logTransferResult(
                                        DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                        DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_AUTHTOKEN_NOT_FOUND);
                                break;
                            default:
                                //アプリ通知
                                dKLibControl.dKLibInterface.logTransferResult(
                                        DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                        DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_OTHER);
                                break;
                        }
                    }
                    logTransferStartFlg = false;
                    return;
                } else {
                    // The batch was accepted, so the same number of entries is removed from the
                    // head of the stored queue before the next batch is built.
                    for (int cnt = 0; cnt < count; cnt++) {
                        delLogRegistration(0);
                    }
                    logRegistrationList = new ArrayList<>();
                    count = 0;
                }
            }
        }
        // The remainder gets the same failure handling and notification as a full batch.
        if( (count>0) && (count<35) ) {
            Common.Result_Da da_Result = logSend(logRegistrationList);
            if (da_Result.result != Common.DA_RESULT_CODE.SUCCESS) {
                dKLibControl.setLogSendState(DKLib.LogSendState.IDLE);
                //DKLib連携ログ送信タイマースタート
                dKLibControl.logSendCheckTimerStart(60000);
                if(da_Result.result == Common.DA_RESULT_CODE.TIMEOUT){
                    //アプリ通知
                    dKLibControl.dKLibInterface.logTransferResult(
                            DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                            DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TIMEOUT_LOG_TRANSFER);
                }else {
                    switch (da_Result.errorCode) {
                        case 8230:
                        case 8250:
                            //アプリ通知
                            dKLibControl.dKLibInterface.logTransferResult(
                                    DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                    DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_NETWORK_LOST);
                            break;
                        case 7120:
                            //アプリ通知
                            dKLibControl.dKLibInterface.logTransferResult(
                                    DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                    DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_SERVER_UNAVAILABLE);
                            break;
                        case 8593:
                            //アプリ通知
                            dKLibControl.dKLibInterface.logTransferResult(
                                    DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                    DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_FORMAT_ERROR);
                            break;
                        case 8592:
                            //アプリ通知
                            dKLibControl.dKLibInterface.logTransferResult(
                                    DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                    DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_AUTHTOKEN_NOT_FOUND);
                            break;
                        default:
                            //アプリ通知
                            dKLibControl.dKLibInterface.logTransferResult(
                                    DKLib.NOT_RESULT_CODE.FAILURE_LOG_TRANSFER,
                                    DKLib.NOT_DETAIL_CODE.LOG_TRANSFER_TRANSFER_OTHER);
                            break;
                    }
                }
                logTransferStartFlg = false;
                return;
            } else {
                for (int cnt = 0; cnt < count; cnt++) {
                    delLogRegistration(0);
                }
            }
        }

        // Also reached when the queue was empty: nothing is sent and the app is still told
        // SUCCESS.
        dKLibControl.setLogSendState(DKLib.LogSendState.IDLE);
        //DKLib連携ログ送信タイマースタート
        dKLibControl.logSendCheckTimerStart(60000);
        //アプリ通知
        dKLibControl.dKLibInterface.logTransferResult(
                DKLib.NOT_RESULT_CODE.SUCCESS,
                DKLib.NOT_DETAIL_CODE.NONE);
        logTransferStartFlg = false;
    }

}
