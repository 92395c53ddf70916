/*
 * Runs one BLE key registration with a vehicle as a four-state sequence kept in the sequence
 * field. start looks up the key, derives advertising data from the vehicle ID and advertises.
 * bleConnect accepts the first connection and arms a 10-second timeout. msgRcvNewRegistration
 * checks the key and, once its reply is sent, moves to VDP_TRANSFERRING, and
 * msgRcvNewRegistrationEnd reads the vehicle's result and stores the link on success. Cancels,
 * disconnects, app backgrounding and the timeout end the sequence through returnResult in the
 * states they handle, while cancelForced resets state without reporting.
 */
package jp.co.brivovik.dklib;

import android.os.Handler;
import android.os.Looper;

/**
 * This class has "New registration" Sequence Control
 */
class RegisterVehicleCtl {

    /**
     * Owning DKLib: receives control-state changes, the result and key-list callbacks, and the
     * activatingConnectInfo and activatingKeyInfoId fields that this class sets on connect and
     * clears on every exit.
     */
    private DKLib dKLibControl;
    /**
     * Taken from DKLib once at construction; all advertising, link checks, disconnect requests and
     * registration replies go through it.
     */
    private DKVehicleCom dKVehicleCom;
    /**
     * Used only to post and remove keyActivateWaitTimeout; removeCallbacks works because the same
     * Handler posted it.
     */
    private Handler handler;
    /**
     * Connection accepted in bleConnect; every later callback compares its connectInfo with this
     * value. start clears it so a new run never matches a link from an earlier run.
     */
    private String saveconnectInfo = "";
    /**
     * Saved by start and kept after failures so log entries and timeout handling can still name
     * the vehicle.
     */
    private String vehicleId;
    /**
     * Set only after the key lookup in start succeeds, then reused by returnResult, the timeout
     * and both message handlers to reload the key.
     */
    private String keyInfoId;
    private String keyType;
    private DKLib.KeyKind keyKind;
    /**
     * Stays 0 until msgRcvNewRegistration sends its reply successfully, then holds the vehicle's
     * device index; used by the timeout disconnect and the success path.
     */
    private int saveDeviceIndex;
    /**
     * Drives every handler's switch; only start, bleConnect, msgRcvNewRegistration, returnResult
     * and cancelForced change it.
     */
    private SEQUENCE sequence = SEQUENCE.IDLE;
    /**
     * True when the stored key already has a connectInfo; it controls the byte reversal of the
     * advertising data and the disconnect of an existing link in start.
     */
    private boolean isReregistration = false;

 /*************************************************************************************************/
 /***** public method                                                                            *****/
 /*************************************************************************************************/
    /**
     * constructor
     */
    RegisterVehicleCtl(DKLib dKLibObj) {
        // Bound to the main looper, so the timeout runnable always runs on the main thread,
        // whatever thread calls start or bleConnect.
        handler = new Handler(Looper.getMainLooper());
        dKLibControl = dKLibObj;
        dKVehicleCom = dKLibObj.dKVehicleCom;
    }
    
    void start(String inputKeyInfoId) {
        DebugLog.out("RegisterVehicleCtl", "start():keyInfoId=" + inputKeyInfoId);
        // Key Managementからキー情報を取得する。
        KeyManagement.MyKeyInfoInside myKey = KeyManagement.getInsideKey(inputKeyInfoId);
        // Fails before any field is updated or advertising is stopped; the log entry has empty
        // vehicle and type fields because neither has been read yet.
        if (null == myKey) {
            DKLogRegstration.addLogRegistration("", inputKeyInfoId, "", "Key Registration", "ERROR", "CUSTOM", "7004","0D");
            returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_OTHER, 0);
            return;
        }
        // ログ用にreturn後も使用するパラメータをセーブ
        keyInfoId = myKey.keyInfoId;
        // Kept for registerKeyCompNotification, which returnResult calls only on success.
        keyKind = myKey.keyKind;
        // Clears per-run values so a failure below logs, compares and disconnects with nothing
        // left from an earlier registration.
        vehicleId = "";
        saveconnectInfo = "";
        saveDeviceIndex = 0;
        // ロギングのための準備
        keyType = Common.keyKind2DiagKeyType(myKey.keyKind);
        
        //connectInfoがセットされているとき、すなわち再登録時はisReregistrationにtrueをセットして再登録時に区別するためのフラグとして使う
        if (!myKey.connectInfo.isEmpty()) {
            // A non-empty stored connectInfo marks the key as already linked to a vehicle.
            isReregistration = true;
        }
        else {
            isReregistration = false;
        }

        // Runs before the vehicle ID is checked, so the failure paths below also find advertising
        // stopped.
        dKVehicleCom.stopAdvertise(); //アドバタイズ停止する。
        
        String advertiseData = "";
        try {
            // A null vehicle ID throws a NullPointerException at length() and lands in the catch
            // block, just as a throwing getVehicleId does.
            vehicleId = myKey.keyInfo.getVehicleId();
            // Exactly 16 characters are required; substring(8, 16) below therefore cannot throw
            // once this check passes.
            if (vehicleId.length() != 16) {
                DebugLog.out("RegisterVehicleCtl", "start():vehicleId length error");
                DKLogRegstration.addLogRegistration(vehicleId, inputKeyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7046", "FE");
                returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_OTHER,0);
                return;
            }
            DebugLog.out("RegisterVehicleCtl", "start():vehicleId = " + vehicleId);
            // 車両固有識別情報(Vehicle ID)の後半8文字を取得
            advertiseData = vehicleId.substring(8, 16);
            // オーナーキーで、ローテーションでなく再登録でない時は逆順にする
            if (((myKey.keyKind == DKLib.KeyKind.OWNER) || (myKey.keyKind == DKLib.KeyKind.MAAS_OWNER)) && !myKey.isRotation && !isReregistration) {
                // Example: vehicle ID "0123456789ABCDEF" gives "89ABCDEF", which becomes
                // "FEDCBA98" for a first-time, non-rotation OWNER or MAAS_OWNER key; every other
                // case advertises "89ABCDEF" unchanged.
                advertiseData = new StringBuffer(advertiseData).reverse().toString();
            }
        } catch (Exception e) {
            // Same log and result as the length failure, so callers cannot tell a bad length from
            // a conversion exception.
            DebugLog.out("RegisterVehicleCtl", "start():VehicleId convert error Exception=" + e);
            DKLogRegstration.addLogRegistration(vehicleId, inputKeyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7046", "FE");
            returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_OTHER,0);
            return;
        }

        //再登録時、保持している接続情報が接続できていないのにbleConnectFlgが立っている場合はfalseに戻す
        if(isReregistration){
            // Clears a stored connected flag when the stored link is not actually up, so
            // KeyManagement matches the real link state before advertising starts.
            if ((!dKVehicleCom.isConnectBle(myKey.connectInfo))
                    && (myKey.bleConnectFlg)) {
                DebugLog.out("RegisterVehicleCtl", "start():bleConnectFlg is wrong, set bleConnectFlg to false");
                KeyManagement.setBleConnectFlg(myKey.keyInfoId, false);
            }
            // When the old link is up, a disconnect is sent with the stored device index cast to a
            // byte, which keeps only its low 8 bits.
            if (dKVehicleCom.isConnectBle(myKey.connectInfo)) {
                // 再登録時、車両とBLE接続している場合は1度切断処理する
                DebugLog.out("RegisterVehicleCtl", "start():send disconnect msg to Vehicle");
                dKVehicleCom.sendMsgBleDisconnectReq(myKey.connectInfo, (byte) myKey.deviceIndex, (byte) -1);
            }
        }

        // アドバタイズを開始し、車両からの接続を待つ
        dKVehicleCom.startAdvertise(advertiseData);
        // Set last, so the early returns above leave the sequence where returnResult put it, which
        // is IDLE.
        sequence = SEQUENCE.BLECONNECTWAIT;
    }

    /**
     * Acts only while advertising: it stops advertising, logs and reports a cancel. A connected or
     * transferring sequence is not ended here.
     */
    void cancelBleOff() {
        DebugLog.out("RegisterVehicleCtl", "cancelBleOff()");
        switch (sequence) {
            case BLECONNECTWAIT:
                dKVehicleCom.stopAdvertise(); //アドバタイズ停止する。
                DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7002", "01");
                returnResult(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE, 0);
                break;
            case IDLE:
            case NEW_REGISTRATION:
            case VDP_TRANSFERRING:
            default:
                break;
        }
    }

    /**
     * BLECONNECTWAIT stops advertising and reports without a log entry; NEW_REGISTRATION logs and
     * reports, since bleConnect already stopped advertising. Once in VDP_TRANSFERRING a cancel is
     * ignored, and the run ends only through the vehicle's result, a disconnect or the timeout.
     */
    void cancel() {
        DebugLog.out("RegisterVehicleCtl", "cancel(), sequence=" + sequence.toString());
        switch (sequence) {
            case BLECONNECTWAIT:
                //アドバタイズ中にキャンセルが来た場合、アドバタイズを止める
                dKVehicleCom.stopAdvertise(); //アドバタイズ停止する。
                returnResult(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE, 0);
                break;
            case NEW_REGISTRATION:
                DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7002", "01");
                returnResult(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE, 0);
                break;
            case IDLE:
            case VDP_TRANSFERRING:
            default:
                break;
        }
    }

    /**
     * 結果を通知せずに新規登録Sqを強制終了する
     */
    void cancelForced() {
        // Removes the timeout and resets the DKLib and local state without calling returnResult,
        // so no result, key-list or advertising-check call is made. Callbacks that arrive later
        // see IDLE and do nothing.
        DebugLog.out("RegisterVehicleCtl", "cancelForced()");
        handler.removeCallbacks(keyActivateWaitTimeout);
        dKLibControl.setCtlState(DKLib.CtlState.IDLE);
        sequence = SEQUENCE.IDLE;
        dKLibControl.activatingConnectInfo = "";
        dKLibControl.activatingKeyInfoId = "";
    }

    //---------------------　Common.SDK_Callback_msgRcv Function ---------------------//
    void bleConnect(String connectInfo) {
        // Only a connection that arrives in BLECONNECTWAIT is adopted; in IDLE and
        // VDP_TRANSFERRING connect events are ignored.
        DebugLog.out("RegisterVehicleCtl", "bleConnect():start connectInfo=" + connectInfo + ", sequence=" + sequence.toString());
        switch (sequence) {
            case BLECONNECTWAIT:
                // overwriting
                saveconnectInfo = connectInfo;
                // Moves to NEW_REGISTRATION and arms the timer. That timer is not reposted when
                // the sequence later moves to VDP_TRANSFERRING, so the 10000 ms covers both states
                // together.
                sequence = SEQUENCE.NEW_REGISTRATION;
                // Publishes the link and key on DKLib while the registration is active;
                // returnResult and cancelForced clear both.
                dKLibControl.activatingConnectInfo = connectInfo;
                dKLibControl.activatingKeyInfoId = keyInfoId;
                dKVehicleCom.stopAdvertise();
                dKLibControl.bleLinkStatusConnectNotification(keyInfoId, DKLib.OperationMode.NEW_REGISTER);
                // 登録タイムアウト監視(10sec)
                handler.postDelayed(keyActivateWaitTimeout, 10000);
                break;
            case IDLE:
                break;
            case NEW_REGISTRATION:
                // A second connection from another link fails the whole registration, while a
                // repeated event for the saved link is ignored.
                if (!saveconnectInfo.equals(connectInfo)) {
                    // 接続中とは別の車両からの接続
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7048", "44");
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_UNKNOWN_VEHICLE, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ends the run only when the saved link drops after connecting; disconnects of other links, or
     * in the other states, are ignored.
     */
    void bleDisconnect(String connectInfo) {
        DebugLog.out("RegisterVehicleCtl", "bleDisconnect():start connectInfo=" + connectInfo + ", sequence=" + sequence.toString());
        switch (sequence) {
            case NEW_REGISTRATION:
            case VDP_TRANSFERRING:
                if (saveconnectInfo.equals(connectInfo)) {
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "0235", "51");
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7035", "51");
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_LINK_DISCONNECT, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Treated like a user cancel. In VDP_TRANSFERRING going to the background does not stop the
     * run, which is left to the vehicle result, a disconnect or the timeout.
     */
    void rcvUIApplicationWillResignActive() {
        DebugLog.out("RegisterVehicleCtl", "rcvUIApplicationWillResignActive():start, sequence=" + sequence.toString());
        switch (sequence) {
            case BLECONNECTWAIT:
                returnResult(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE, 0);
                break;
            case NEW_REGISTRATION:
                DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7002", "01");
                returnResult(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE, 0);
                break;
            case IDLE:
            case VDP_TRANSFERRING:
            default:
                break;
        }
    }

 /*************************************************************************************************/
 /***** private method                                                                           *****/
 /*************************************************************************************************/

    /**
     * "New registration" Sequence Complete Return Function
     * <p>
     * 新規登録Sq完了用関数です。
     * 新規登録Sqが完了したことをコールバックで返信し、シーケンスをIDLEに戻します。<br>
     *
     * @param result
     *            処理結果
     * @param detail
     *            詳細理由（エラー時）
     * @param deviceindex
     *            接続先デバイスインデックス
     */
    private void returnResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, int deviceindex) {
        // Removes the timeout first so it cannot fire after the run has ended.
        DebugLog.out("RegisterVehicleCtl", "returnResult():result=" + result + ", detail=" + detail + ", deviceIndex=" + deviceindex);
        // 登録タイムアウト処理停止
        handler.removeCallbacks(keyActivateWaitTimeout);

        // Control state goes to IDLE before registerVehicleResult is called, so the callback
        // already sees the library idle.
        dKLibControl.setCtlState(DKLib.CtlState.IDLE);
        dKLibControl.dKLibInterface.registerVehicleResult(result, detail, deviceindex);
        // Key Managementが持つ全キー情報を通知する
        dKLibControl.dKLibInterface.keyInfoChangedAll(KeyManagement.getAllKeyInfos());
        // Success reports registration completion for the saved key and kind, while any failure
        // clears that key's link-connect notified flag.
        if (result == DKLib.NOT_RESULT_CODE.SUCCESS){
            dKLibControl.registerKeyCompNotification(keyInfoId, keyKind);
        }
        else {
            // エラーの場合はbleLinkStatusConnectNotifiedをfalseとする
            KeyManagement.setBleLinkStatusConnectNotified( keyInfoId, false );
        }
        // Checked after both callbacks and before the sequence reset.
        dKLibControl.advStartChk();
        // Reset only after the callbacks and advStartChk, so any handler reached from them still
        // sees the previous sequence value.
        sequence = SEQUENCE.IDLE;
        dKLibControl.activatingConnectInfo = "";
        dKLibControl.activatingKeyInfoId = "";
    }

    /**
     * Fires 10 seconds after bleConnect. It acts only in NEW_REGISTRATION or VDP_TRANSFERRING; in
     * other states it does nothing.
     */
    private final Runnable keyActivateWaitTimeout = new Runnable() {
        @Override
        public void run() {
            DebugLog.out("RegisterVehicleCtl", "keyActivateWaitTimeout().run() sequence=" + sequence.toString());
            switch (sequence) {
                case NEW_REGISTRATION:
                case VDP_TRANSFERRING:
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "0206", "74");
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7006", "74");
                    // Sends a disconnect for the saved link before reporting. saveDeviceIndex is
                    // still 0 here if the timeout hits in NEW_REGISTRATION.
                    dKVehicleCom.sendMsgBleDisconnectReq(saveconnectInfo, (byte) saveDeviceIndex, (byte) -1);  // 切断してからSQ抜ける
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_TIMEOUT_REGISTER, 0);
                    break;
                default:
                    break;
            }
        }
    };

//---------------------　Common.SDK_Callback_msgRcv Function ---------------------//
    /**
     * 新規登録要求受信処理
     * <p>
     * 車両からの新規登録要求を受信し、条件を満たせばVDPを送信してVDP送信中に移行します。<br>
     * 条件を満たさないときはエラーレスポンスを返し、新規登録Sq完了API(returnResult())をコールします。
     */
    void msgRcvNewRegistration(String connectInfo, byte[] payload) {
        // Replies to the vehicle in every handled case; only the NEW_REGISTRATION branch can
        // advance the sequence or end the run.
        DebugLog.out("RegisterVehicleCtl", "msgRcvNewRegistration():start connectInfo=" + connectInfo + ", sequence=" + sequence.toString());
        int deviceIndex;
        
        // A request from a link other than the saved one gets an error reply that echoes
        // payload[2] unchanged, and the sequence is left as it is.
        if(!saveconnectInfo.equals(connectInfo)){
            // 異なる接続先から登録要求がきた場合はエラーレスポンスを返す
            dKVehicleCom.sendMsgNewRegistResultCmp(connectInfo, payload[2],
                    (byte) 16, (byte) 64,
                    Common.byte2byteArray((byte) 33, (byte) 3), vehicleId, keyInfoId, keyType);
            return;
        }
        
        // Masking turns the signed byte into 0..255. Example: byte -1 becomes 255, the
        // full-device-count case below, and byte 3 stays 3.
        deviceIndex = payload[2] & 0xff;
        switch (sequence) {
            case IDLE:
            case BLECONNECTWAIT:
                // A request before a link is adopted, or after the run ended, gets the same error
                // reply as a foreign link; the sequence is not changed and returnResult is not
                // called.
                dKVehicleCom.sendMsgNewRegistResultCmp(saveconnectInfo, (byte) deviceIndex, (byte) 16, (byte) 64,
                        Common.byte2byteArray((byte) 33, (byte) 3), vehicleId, keyInfoId, keyType);
                break;
            case NEW_REGISTRATION:
                // デバイスインデックス0xFFは登録可能数オーバー
                if (255 == deviceIndex) {
                    // Index 255 is rejected with its own reply and result before the key is
                    // reloaded.
                    dKVehicleCom.sendMsgNewRegistResultCmp(saveconnectInfo, (byte) deviceIndex, (byte) 16, (byte) 1,
                            Common.byte2byteArray((byte) 33, (byte) 1), vehicleId, keyInfoId, keyType);
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7001", "01");
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_REGISTERED_DEVICE_MAX, 0);
                    break;
                }
                // Reloads the key because its entry may have changed or been removed since start.
                KeyManagement.MyKeyInfoInside myKey = KeyManagement.getInsideKey(keyInfoId);
                if (null == myKey) {
                    // keyInfoIdからキー情報が取得できない
                    dKVehicleCom.sendMsgNewRegistResultCmp(saveconnectInfo, (byte) deviceIndex, (byte) 16, (byte) 13,
                            Common.byte2byteArray((byte) 33, (byte) 4), vehicleId, keyInfoId, keyType);
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7004", "0D");
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_OTHER, 0);
                    break;
                }
                // MAAS_OWNER keys pass when INSTALLED or REGISTERED; every other kind passes only
                // when INSTALLED. Example: an OWNER key in REGISTERED state takes the key-state
                // error branch.
                if ((myKey.keyKind == DKLib.KeyKind.MAAS_OWNER && (myKey.keyStatus == DKLib.KeyStatus.INSTALLED || myKey.keyStatus == DKLib.KeyStatus.REGISTERED))
                        || (myKey.keyKind != DKLib.KeyKind.MAAS_OWNER && myKey.keyStatus == DKLib.KeyStatus.INSTALLED)) {
                    // The link is checked again before replying; if it has dropped, the run fails
                    // without any reply to the vehicle.
                    if(!dKVehicleCom.isConnectBle(connectInfo)){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "2135", "51");
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7035", "51");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_LINK_DISCONNECT, 0);
                        break;
                    }
                    // 条件OKなのでVDP送信
                    if (dKVehicleCom.sendMsgNewRegistResultCmp(saveconnectInfo, (byte) deviceIndex, (byte) 1,
                            (byte) 1,
                            Common.byte2byteArray((byte) 33, (byte) 0), vehicleId, keyInfoId, keyType).ret) {
                        // VDP送信に移行
                        sequence = SEQUENCE.VDP_TRANSFERRING;
                        // The device index is stored only when the send reports ret true, so a
                        // failed send leaves saveDeviceIndex at 0.
                        saveDeviceIndex = deviceIndex;
                        // Only this class sets the VDP-sending control state; returnResult returns
                        // it to IDLE.
                        dKLibControl.setCtlState(DKLib.CtlState.REGISTER_VEHICLE_VDP_SENDING);
                    } else {
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7047", "54");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SEND, 0);
                        break;
                    }
                } else {
                    // キー状態が登録可能な状態ではない
                    dKVehicleCom.sendMsgNewRegistResultCmp(saveconnectInfo, (byte) deviceIndex, (byte) 16, (byte) 9,
                            Common.byte2byteArray((byte) 33, (byte) 5), vehicleId, keyInfoId, keyType);
                    // Replies to the vehicle, logs and fails the run for a key that exists but is
                    // in a state that cannot be registered.
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM","7005", "09");
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_KEY_STATE, 0);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 新規登録完了受信処理
     * <p>
     * VDP送信中に車両から完了結果を受信したときの"New registration" Sq完了用関数です。<br>
     * 成功時はKeyManagementに接続情報を保存し、エラー時はエラー詳細を返します。
     */
    void msgRcvNewRegistrationEnd(String connectInfo, byte[] payload) {
        // Handles the vehicle's final result; it acts only in VDP_TRANSFERRING and only for the
        // saved link.
        DebugLog.out("RegisterVehicleCtl", "msgRcvNewRegistrationEnd():start connectInfo=" + connectInfo + ", sequence=" + sequence.toString());
        int resultStatus = 0;
        byte[] errorCode = new byte[2];

        // A result from another link is dropped silently, and the timeout stays armed.
        if (!saveconnectInfo.equals(connectInfo)) {
            DebugLog.out("RegisterVehicleCtl", "msgRcvRcResult():connectInfo is different");
            return;
        }

        switch (sequence) {
            case VDP_TRANSFERRING:
                // Reads payload bytes 3, 5 and 6 as signed Java bytes, so values above 0x7F
                // compare as negatives.
                resultStatus = payload[3];
                errorCode[0] = payload[5];
                errorCode[1] = payload[6];

                boolean isSuccess = true;
                // 0x29/0x6Cは成功として扱う
                if (resultStatus != 1 && !(errorCode[0] == 41 && errorCode[1] == 108)) {
                    isSuccess = false;
                    // First match wins; each branch logs and calls returnResult and leaves
                    // isSuccess false, so control reaches the shared break after the success
                    // block.
                    if(errorCode[0] == 2 && errorCode[1] == 9){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7009", "A0");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_MAC, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 15){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "700F", "A0");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_ATC, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 52){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7034", "A0");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_EXP, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == -88){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "70A8", "A0");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_VER, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == -87){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "70A9", "A0");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_INT, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == -96){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "70A0", "20");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_STATUS_WRITE, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 8){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7008", "A8");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_FORMAT, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 56){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7038", "20");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_INTERNAL, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == -89){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "70A7", "44");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_TIMEOUT, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == 54){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7036", "01");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_DEVELOPER_MODE_ON, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == -65){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "70BF", "01");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_USB_DEBUG_MODE_ON, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == -66){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "70BE", "10");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_DOUBLE_AUTHENTICATION_NG, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 80){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7050", "2C");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_APDU_EXPIRED, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == 87){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7057", "28");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_VEHICLE_FORMAT, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 109){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "706D", "A0");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_VDP_RECOVERY_MAC, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == 86){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7056", "04");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_DEVICE_FORMAT, 0);
                    }
                    else if((errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == 93){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "705D", "88");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_NO_SERVICE_KEY, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 98){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7062", "80");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_ADDITIONALKEYINFO, 0);
                    }
                    else if(errorCode[0] == 37 && errorCode[1] == 99){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7063", "28");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_OTHER_SERVICEKEY, 0);
                    }
                    else if(errorCode[0] == 37 && errorCode[1] == 102){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7066", "0C");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_DA_NOT_NOT_INITIALIZED, 0);
                    }
                    else if(errorCode[0] == 37 && errorCode[1] == 92){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "705C", "08");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_CV_NOT_INITIALIZED, 0);
                    }
                    else if(errorCode[0] == 37 && errorCode[1] == 90){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "705A", "08");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_WBC_LIB, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == 105){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7069", "08");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_EXCEPTION, 0);
                    }
                    else if((errorCode[0] == 37 || errorCode[0] == 39 || errorCode[0] == 41) && errorCode[1] == 106){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "706A", "09");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_UNDEFINED, 0);
                    }
                    else if(errorCode[0] == 2 && errorCode[1] == 6){
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7006", "08");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_SIGNDATA_TIMEOUT, 0);
                    }
                    else {
                        // 上記以外のエラー
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "702C", "A0");
                        // Any pair not listed above falls here with a generic execution error.
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_VEHICLE_EXECUTION_OTHER, 0);
                        break;
                    }
                }

                if (isSuccess) {
                    // Reloads the key after the vehicle reports success, since the entry could
                    // have been removed or changed during the transfer.
                    KeyManagement.MyKeyInfoInside myKey = KeyManagement.getInsideKey(keyInfoId);
                    if (null == myKey) {
                        // keyInfoIdからキー情報が取得できない
                        DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7004", "0D");
                        returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_OTHER, 0);
                        break;
                    }
                    // Same key-state rule as msgRcvNewRegistration, applied again before the link
                    // is stored.
                    if ((myKey.keyKind == DKLib.KeyKind.MAAS_OWNER && (myKey.keyStatus == DKLib.KeyStatus.INSTALLED || myKey.keyStatus == DKLib.KeyStatus.REGISTERED))
                            || (myKey.keyKind != DKLib.KeyKind.MAAS_OWNER && myKey.keyStatus == DKLib.KeyStatus.INSTALLED)) {
                        // 車両とKey情報を紐づけKeyManagementに保存する。
                        KeyManagement.setConnectInfo(myKey.keyInfoId, saveconnectInfo);
                        // Stores the device index the vehicle assigned in msgRcvNewRegistration.
                        KeyManagement.setDeviceIndex(myKey.keyInfoId, saveDeviceIndex);
                        // The connected flag is taken from the link's state now, not assumed to be
                        // true.
                        KeyManagement.setBleConnectFlg(myKey.keyInfoId, dKVehicleCom.isConnectBle(saveconnectInfo));
                        KeyManagement.setVehicleConnectAccept(myKey.keyInfoId, false);
                        // Success is the only result that passes a nonzero device index to the
                        // callback.
                        returnResult(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE, saveDeviceIndex);
                        break;
                    }
                    // The vehicle accepted the registration, but the key is no longer in a
                    // registrable state, so nothing is stored.
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, keyType, "Key Registration", "ERROR", "CUSTOM", "7005", "09");
                    returnResult(DKLib.NOT_RESULT_CODE.FAILURE_REGISTER_VEHICLE, DKLib.NOT_DETAIL_CODE.REGISTER_VEHICLE_KEY_STATE, 0);
                }
                break;
            // A completion in any other state is ignored and the sequence is left unchanged.
            case IDLE:
            case BLECONNECTWAIT:
            case NEW_REGISTRATION:
            default:
                break;
        }
    }

    /**
     * Normal path: IDLE, start to BLECONNECTWAIT, bleConnect to NEW_REGISTRATION, a successful
     * reply send to VDP_TRANSFERRING, and returnResult back to IDLE.
     */
    private enum SEQUENCE {
        IDLE,
        BLECONNECTWAIT,
        NEW_REGISTRATION,
        VDP_TRANSFERRING
    }
}
