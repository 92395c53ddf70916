/*
 * Deletes every key held in KeyManagement, one request at a time, and then clears local key state.
 * start takes a snapshot of the keys and calls next. next sends one deactivation request through
 * DALibControl, and each success or failure callback calls next again, giving a sequential chain.
 * That chain continues only while DKLib's ctlState is DELETE_FORCED_ALL_KEYS. A failed request is
 * recorded as a diagnostic entry and does not stop the chain. Once the snapshot is used up, or
 * there was none, DeleteForcedAllKeysEnd unregisters notifications, deletes all inside keys,
 * resets state to IDLE and reports the result. cancelForced sets IDLE, so later callbacks end the
 * chain without that cleanup.
 */
package jp.co.brivovik.dklib;

import java.util.ArrayList;

import app.auth.KeyInfo;

/**
 * 強制削除 内部処理
 */
class DeleteForcedAllKeysCtl {
    private DKLib dKLibControl;
    private DALibControl daLibControl;
    private DKVehicleCom dKVehicleCom;

    /**
     * Index of the next key to request; it is advanced right after each request is issued.
     */
    private int deleteKeyIndex = 0;
    /**
     * Size of the snapshot; it is left unchanged when the snapshot is null, but next then ends
     * before reading it.
     */
    private int deleteKeyMaxCount  = 0;
    /**
     * Snapshot taken by start; keys added to KeyManagement afterwards are not requested.
     */
    private ArrayList<KeyManagement.MyKeyInfoInside> myKeyInfoInsides;
    /**
     * The current key's info ID, vehicle ID and key type are passed to every diagnostic entry and
     * stay empty until the first key is picked.
     */
    private String nowKeyInfoId = "";
    private String nowVehicleId = "";
    private String nowKeyType = "";

    //----------------------------------------------
    // コンストラクタ
    //----------------------------------------------
    DeleteForcedAllKeysCtl(DKLib dKLib){

        // The three references are read once here, so if DKLib reassigns its fields later, this
        // object keeps the ones it had at construction.
        dKLibControl = dKLib;
        daLibControl = dKLibControl.daLibControl;
        dKVehicleCom = dKLibControl.dKVehicleCom;
    }

    //----------------------------------------------
    // 強制削除 開始
    //----------------------------------------------
    // 引数   なし
    // 戻り値 なし
    //----------------------------------------------
    void start(){
        DebugLog.out("DeleteForcedAllKeysCtl","start()");
        myKeyInfoInsides = KeyManagement.getInsideKeys();
        // Resetting lets a repeated start begin from the first key, with no IDs left over from an
        // earlier run in the log entries.
        deleteKeyIndex = 0;
        nowKeyInfoId = "";
        nowVehicleId = "";
        nowKeyType = "";
        if(myKeyInfoInsides != null){
            deleteKeyMaxCount = myKeyInfoInsides.size();
            DebugLog.out("DeleteForcedAllKeysCtl","start():deleteKeyMaxCount=" + deleteKeyMaxCount);
        }
        // Issues the first request, or finishes at once when the snapshot is null or empty.
        next();
    }

    //----------------------------------------------
    // 強制削除 キャンセル
    //----------------------------------------------
    // 引数   なし
    // 戻り値 なし
    //----------------------------------------------
    void cancelForced(){
        DebugLog.out("DeleteForcedAllKeysCtl","cancelForced()");
        // Only the state changes and no result is reported here; a callback still pending then
        // sees the state is no longer DELETE_FORCED_ALL_KEYS and returns, so the inside keys are
        // kept.
        dKLibControl.setCtlState(DKLib.CtlState.IDLE);
    }

    //----------------------------------------------
    // FCM通信エラー受信
    //----------------------------------------------
    // 引数   int errorCode エラーコード
    // 戻り値 なし
    //----------------------------------------------
    void rcvFcmError(int errorCode){
        DebugLog.out("DeleteForcedAllKeysCtl","rcvFcmError():errorCode=" + errorCode);
        // Only error code 7001 produces a diagnostic entry, tagged with whichever key was
        // requested last; the deletion chain is not advanced or stopped here.
        if(errorCode == 7001){
            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                nowKeyInfoId,
                                                nowKeyType,
                                                "Forced SDK Key Delete",
                                            "ERROR",
                                        "CUSTOM",
                                        "78CB",
                                            "01");
        }
    }

    //----------------------------------------------
    // 結果通知用インターフェース
    //----------------------------------------------
    private DALibControl.DeactivateKeyInterface deactivateKeyInterface =
            new DALibControl.DeactivateKeyInterface(){
                //----------------------------------------------
                // 削除要求 成功
                //----------------------------------------------
                // 引数   KeyInfo keyInfo  削除したキー情報
                // 戻り値 なし
                //----------------------------------------------
                @Override
                public void onSuccess(KeyInfo keyInfo) {

                    DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey onSuccess():keyInfo=" + keyInfo.toString());
                    // Ignores a result arriving after cancelForced or after another operation
                    // changed the state, so a stale callback cannot restart the chain.
                    if(dKLibControl.ctlState != DKLib.CtlState.DELETE_FORCED_ALL_KEYS){
                        DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey onSuccess():ctlState=" + dKLibControl.ctlState);
                        return;
                    }
                    // Moves on to the next key in the snapshot.
                    next();
                }
                //----------------------------------------------
                // 削除要求 失敗
                //----------------------------------------------
                // 引数   int              errorCode    エラーコード
                // 戻り値 なし
                //----------------------------------------------
                @Override
                public void onFailure(int errorCode) {
                    DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey onFailure(errorCode=" + errorCode + ")");
                    if(dKLibControl.ctlState != DKLib.CtlState.DELETE_FORCED_ALL_KEYS){
                        DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey onFailure():ctlState=" + dKLibControl.ctlState);
                        return;
                    }
                    // Each listed failure code is recorded with its own pair of diagnostic codes,
                    // and any other value falls through to the default pair.
                    switch(errorCode){
                        case 7120:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                    nowKeyInfoId,
                                    nowKeyType,
                                    "Forced SDK Key Delete",
                                    "ERROR",
                                    "CUSTOM",
                                    "7851",
                                        "80");
                            break;
                        case 8230:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "7854",
                                                                "11");
                            break;
                        case 8250:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "78C5",
                                                                "11");
                            break;
                        case 8251:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "78CC",
                                                                "11");
                            break;
                        case 8590:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "785D",
                                                                "84");
                            break;
                        case 8591:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "785E",
                                                                "84");
                            break;
                        case 8592:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "785F",
                                                                "08");
                            break;
                        case 8593:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                            "7860",
                                                                "89");
                            break;
                        default:
                            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                                nowKeyInfoId,
                                                                nowKeyType,
                                                                "Forced SDK Key Delete",
                                                            "ERROR",
                                                            "CUSTOM",
                                                                "786A",
                                                                "89");
                            break;
                    }
                    // The failure has been recorded, and deletion carries on with the remaining
                    // keys.
                    next();   // 次を実行
                }
            };

    //----------------------------------------------
    // 強制削除 次削除処理
    //----------------------------------------------
    // 引数   なし
    // 戻り値 なし
    //----------------------------------------------
    private void next(){
        DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey().next():start");
        // A null snapshot is recorded as an error entry, with the key fields still empty from
        // start, and the operation then ends with a SUCCESS result.
        if(myKeyInfoInsides == null){
            DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey().next():next 1");
            DKLogRegstration.addLogRegistration(nowVehicleId,
                                                nowKeyInfoId,
                                                nowKeyType,
                                                "Forced SDK Key Delete",
                                            "ERROR",
                                        "CUSTOM",
                                        "7846",
                                            "9E");
            DeleteForcedAllKeysEnd(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE);
            return;
        }

        // Example with 3 keys: start requests key 0 (index becomes 1), each callback requests keys
        // 1 and 2 (index 3), and the third callback finds 3 < 3 false and finishes; next runs four
        // times.
        if(deleteKeyIndex < deleteKeyMaxCount){
            nowKeyInfoId = myKeyInfoInsides.get(deleteKeyIndex).keyInfoId;
            nowVehicleId = myKeyInfoInsides.get(deleteKeyIndex).keyInfo.getVehicleId();
            // Converts the key kind into the key-type string used in the diagnostic entries.
            nowKeyType = Common.keyKind2DiagKeyType(myKeyInfoInsides.get(deleteKeyIndex).keyKind);
            DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey().next():next 2 deleteKeyIndex=" +
                                                        deleteKeyIndex +
                                                        ", deleteKeyMaxCount=" +
                                                        deleteKeyMaxCount +
                                                        ", nowKeyInfoId=" +
                                                        nowKeyInfoId);
            // The request is asynchronous, so the chain continues only from the interface
            // callbacks.
            daLibControl.deactivateKey(nowKeyInfoId, deactivateKeyInterface);
            deleteKeyIndex = deleteKeyIndex + 1;
            return;
        }else{
            DebugLog.out("DeleteForcedAllKeysCtl","deactivateKey().next():next 3");
            // Reported as SUCCESS with detail NONE even if some individual requests failed, since
            // failures are recorded only in DKLogRegstration.
            DeleteForcedAllKeysEnd(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE);
        }
    }

    //----------------------------------------------
    // 強制削除要求 完了通知
    //----------------------------------------------
    // 引数   DKLib.NOT_RESULT_CODE result     結果
    // 引数   DKLib.NOT_DETAIL_CODE errorCode  詳細コード
    // 戻り値 なし
    //----------------------------------------------
    private void DeleteForcedAllKeysEnd(DKLib.NOT_RESULT_CODE  result, DKLib.NOT_DETAIL_CODE errorCode){

        DebugLog.out("DeleteForcedAllKeysCtl","DeleteForcedAllKeysEnd():result=" + result + ", detail=" + errorCode);
        //全キーの完了通知登録解除
        for(KeyManagement.MyKeyInfoInside keyInfo : KeyManagement.getInsideKeys()){
            dKLibControl.unregisterKeyCompNotification(keyInfo.keyInfoId);
        }

        //保持している全キー情報帰削除
        KeyManagement.deleteAllInsideKeys();
        //２ファクタ認証用データ削除
        dKLibControl.clearDoubleAuthenticationInfoList();

        // State becomes IDLE before the result callback runs, so the listener sees the operation
        // as finished.
        dKLibControl.setCtlState(DKLib.CtlState.IDLE);
        dKLibControl.dKLibInterface.deleteForcedAllKeysRequestResult(
                result,
                errorCode);
        // Called last, once state is IDLE and all key data has been cleared.
        dKLibControl.advStartChk();
    }


}
