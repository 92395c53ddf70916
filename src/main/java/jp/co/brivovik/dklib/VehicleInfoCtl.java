/*
 * Handles the vehicle-information messages received on one connection and sends each one a result
 * reply through DKVehicleCom. Encrypted payloads go through a two-step exchange:
 * msgRcvEncVehicleSendDataCheck decrypts a request via daLibControl.executeData, returns the
 * decrypted data and arms the sequence field. msgRcvEncVehicleSendData then accepts the encrypted
 * vehicle information only while that wait is armed. msgRcvVehicleInfoSend takes the vehicle
 * information in plain form with no sequence step. A successful path stores 19 bytes of vehicle
 * information in KeyManagement for the connection's key, marks it received and notifies the
 * library callbacks. Each reply echoes byte 2 of the received message.
 */
package jp.co.brivovik.dklib;

import app.auth.KeyInfo;

class VehicleInfoCtl {
    private DKLib dKLibControl;
    private DALibControl daLibControl;
    private DKVehicleCom dKVehicleCom;
    /**
     * Identifies the connection. It is used to look up the key and as the target of every reply
     * and of the BLE connection check.
     */
    private String connectInfo = "";
    /**
     * Tracks whether a successful check exchange has armed the wait for the encrypted send. Only
     * this object reads or changes it.
     */
    private SEQUENCE sequence = SEQUENCE.IDLE;

    VehicleInfoCtl(String connectInfo, DKLib dKLibControl) {
        this.dKLibControl = dKLibControl;
        daLibControl = dKLibControl.daLibControl;
        dKVehicleCom = dKLibControl.dKVehicleCom;
        this.connectInfo = connectInfo;
    }

    /**
     * 車両情報暗号化送信データ受信処理
     *
     * @param msgRcveBuffer 受信データ
     */
    void msgRcvEncVehicleSendData(byte[] msgRcveBuffer) {
        DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():start connectInfo=" + connectInfo);
        // Messages shorter than 8 bytes get no reply at all. Any longer message has index 2
        // available for echoing into the reply.
        if (msgRcveBuffer == null || msgRcveBuffer.length < 8) {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():message size insufficient");
            return;
        }
        // With no key for this connection, the identifiers stay empty strings and are sent that
        // way in the replies below.
        KeyManagement.MyKeyInfoInside myKeyInfoInside = KeyManagement.getInsideKeysforConnInfo(connectInfo);
        String keyInfoId = "";
        String vehicleId = "";
        String diagKeyType = "";
        boolean inputKeyInfoInstall = false;
        if (myKeyInfoInside != null) {
            keyInfoId = myKeyInfoInside.keyInfoId;
            KeyInfo keyInfo = myKeyInfoInside.keyInfo;
            vehicleId = keyInfo.getVehicleId();
            // diagKeyType取得
            diagKeyType = Common.keyKind2DiagKeyType(myKeyInfoInside.keyKind);
            if (myKeyInfoInside.keyStatus == DKLib.KeyStatus.INSTALLED) {
                inputKeyInfoInstall = true;
            }
        }
        // The sequence gate is checked before any key check. So a message that arrives without a
        // prior successful check exchange is rejected even for a valid key.
        if (sequence != SEQUENCE.VI_EM_WAIT) {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():Not Wait VI_EM");
            dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 32
                    , Common.byte2byteArray((byte) 43, (byte) -111), vehicleId, keyInfoId, diagKeyType);
            return;
        }
        // The armed wait is consumed here, before the remaining checks. Any error reply below
        // still requires a new check exchange before the next send.
        sequence = SEQUENCE.IDLE;

        // An empty keyInfoId means the connection lookup found no key.
        if (keyInfoId.isEmpty()) {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():Unregistered FOB");
            dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 13
                    , Common.byte2byteArray((byte) 43, (byte) 4), vehicleId, keyInfoId, diagKeyType);
            return;
        }
        if (!inputKeyInfoInstall) {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():Key Not Installed Error");
            dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 13
                    , Common.byte2byteArray((byte) 43, (byte) 5), vehicleId, keyInfoId, diagKeyType);
            return;
        }
        // Checks run in a fixed order: registered key, installed key, developer mode, debug mode.
        // The first failing check decides the reply code.
        if (dKLibControl.checkErrorDeveloperModeOn()) {
            // 開発者モードONはエラー
            dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 1
                    , Common.byte2byteArray((byte) 43, (byte) 54), vehicleId, keyInfoId, diagKeyType);
            return;
        }
        if (dKLibControl.checkErrorDebugModeOn()) {
            // デバッグモードでもエラー
            dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 1
                    , Common.byte2byteArray((byte) 43, (byte) -65), vehicleId, keyInfoId, diagKeyType);
            return;
        }

        // 暗号化データ抽出
        byte[] encData = new byte[msgRcveBuffer.length - 8];
        // The payload is length minus 8 bytes copied from index 7. Example: a 20-byte message
        // yields 12 bytes, indices 7 to 18. An 8-byte message yields an empty array, and
        // executeData is still called with it.
        if (encData.length > 0) {
            System.arraycopy(msgRcveBuffer, 7, encData, 0, encData.length);
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():encMsg=" + Common.hexDump(encData));
        }
        // Runs synchronously with the key's id. A non-null cnvData means success. Otherwise
        // result.result tells failure, timeout or something else.
        Common.Result_CnvData result = daLibControl.executeData(
                encData, 2000, keyInfoId);
        if (result.cnvData != null) {
            // サイズチェック
            if (result.cnvData.length < 19) {
                DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():vehicleInfo size insufficient"
                        + " cnvDataRc.cnvData.size=" + result.cnvData.length);
                dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 16, (byte) 40
                        , Common.byte2byteArray((byte) 43, (byte) 107), vehicleId, keyInfoId, diagKeyType);
            } else {
                // If the link has dropped, nothing is stored and no reply is sent. Only a log
                // entry is written.
                if (dKVehicleCom.isConnectBle(connectInfo)) {
                    // 成功返却
                    dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                            , (byte) 1, (byte) 1
                            , Common.byte2byteArray((byte) 43, (byte) 0), vehicleId, keyInfoId, diagKeyType);

                    // The reply is sent before the store, the received flag, the ctl_VehicleInfo
                    // callback and the keyInfoChangedAll notification.
                    byte[] vehicleInfo = new byte[19];
                    System.arraycopy(result.cnvData, 0, vehicleInfo, 0, 19);
                    KeyManagement.setVehicleInfo(vehicleInfo, keyInfoId);
                    KeyManagement.setVehicleInfoRcv(keyInfoId,true);

                    // 車両情報コールバック
                    if (dKLibControl.ctlDkLibInterface != null) {
                        // ctlDkLibInterface is optional, but keyInfoChangedAll is always called on
                        // this path.
                        dKLibControl.ctlDkLibInterface.ctl_VehicleInfo(keyInfoId, vehicleInfo);
                    }

                    // 変化したときの通知
                    dKLibControl.dKLibInterface.keyInfoChangedAll(KeyManagement.getAllKeyInfos());
                } else {
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, diagKeyType,"Vehicle Information","ERROR","CUSTOM","2B35","51");
                }
            }
        } else {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendData():executeData=null");
            // Each listed errorCode maps to its own reply status pair and code byte, and any other
            // code falls to the default reply. All these replies use 43 as the first code byte, as
            // every reply from this handler does.
            if (result.result == Common.DA_RESULT_CODE.FAILURE) {
                switch (result.errorCode) {
                    case 8510:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 4
                                , Common.byte2byteArray((byte) 43, (byte) 86), vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8511:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 40
                                , Common.byte2byteArray((byte) 43, (byte) 87), vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8580:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 1
                                , Common.byte2byteArray((byte) 43, (byte) 91), vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8581:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 8
                                , Common.byte2byteArray((byte) 43, (byte) 92), vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8596:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 40
                                , Common.byte2byteArray((byte) 43, (byte) 99), vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8800:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 4
                                , Common.byte2byteArray((byte) 43, (byte) 102), vehicleId, keyInfoId, diagKeyType);
                        break;
                    default:
                        dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 9
                                , Common.byte2byteArray((byte) 43, (byte) 106), vehicleId, keyInfoId, diagKeyType);
                        break;
                }
            } else if (result.result == Common.DA_RESULT_CODE.TIMEOUT) {
                // A timeout from executeData gets its own code byte. Any other non-failure result
                // without data gets the last reply below.
                dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 16, (byte) 8
                        , Common.byte2byteArray((byte) 43, (byte) 6), vehicleId, keyInfoId, diagKeyType);
            } else {
                dKVehicleCom.sendMsgEncVehicleSDataResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 16, (byte) 8
                        , Common.byte2byteArray((byte) 43, (byte) 105), vehicleId, keyInfoId, diagKeyType);
            }
        }
    }

    /**
     * 車両情報暗号化送信データチェック受信処理
     *
     * @param msgRcveBuffer 受信データ
     */
    void msgRcvEncVehicleSendDataCheck(byte[] msgRcveBuffer) {
        // Runs the same length, key, installed and mode checks as the send handler, but with no
        // sequence precondition. Its replies use 42 as the first code byte, and the error replies
        // carry null data.
        DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendDataCheck():start connectInfo=" + connectInfo);
        if (msgRcveBuffer == null || msgRcveBuffer.length < 8) {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendDataCheck():message size insufficient");
            return;
        }
        KeyManagement.MyKeyInfoInside myKeyInfoInside = KeyManagement.getInsideKeysforConnInfo(connectInfo);
        String keyInfoId = "";
        String vehicleId = "";
        String diagKeyType = "";
        // With no key for the connection, the reply is sent with null data and empty identifiers.
        if (myKeyInfoInside == null) {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendDataCheck():Unregistered FOB");
            dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 13
                    , Common.byte2byteArray((byte) 42, (byte) 4), null, "", "", "");
            return;
        }
        keyInfoId = myKeyInfoInside.keyInfoId;
        KeyInfo keyInfo = myKeyInfoInside.keyInfo;
        vehicleId = keyInfo.getVehicleId();
        // diagKeyType取得
        diagKeyType = Common.keyKind2DiagKeyType(myKeyInfoInside.keyKind);
        if (myKeyInfoInside.keyStatus != DKLib.KeyStatus.INSTALLED) {
            DebugLog.out("VehicleInfoCtl", "Key Not Installed Error"
                    + " myKeyInfoInsides=" + myKeyInfoInside.toString());
            // 鍵未インストール
            dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 13
                    , Common.byte2byteArray((byte) 42, (byte) 5), null, vehicleId, keyInfoId, diagKeyType);
            return;
        }
        if (dKLibControl.checkErrorDeveloperModeOn()) {
            // 開発者モードONはエラー
            dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 1
                    , Common.byte2byteArray((byte) 42, (byte) 54), null, vehicleId, keyInfoId, diagKeyType);
            return;
        }
        if (dKLibControl.checkErrorDebugModeOn()) {
            // デバッグモードでもエラー
            dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 1
                    , Common.byte2byteArray((byte) 42, (byte) -65), null, vehicleId, keyInfoId, diagKeyType);
            return;
        }

        // 暗号化データ抽出
        byte[] encData = new byte[msgRcveBuffer.length - 8];
        if (encData.length > 0) {
            System.arraycopy(msgRcveBuffer, 7, encData, 0, encData.length);
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendDataCheck():decReq = " + Common.hexDump(encData));
        }
        Common.Result_CnvData result = daLibControl.executeData(
                encData, 2000, keyInfoId);
        if (result.cnvData != null) {
            // サイズチェック
            int setSize = result.cnvData.length;
            // The decrypted data returned in the reply is capped at 247 bytes. Example: 300
            // converted bytes send the first 247, and 100 bytes send all 100.
            if (247 < setSize) {
                DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendDataCheck():decRsp size over"
                        + " cnvDataRc.cnvData.size=" + result.cnvData.length);
                setSize = 247;
            }
            byte[] decData = new byte[setSize];
            System.arraycopy(result.cnvData, 0, decData, 0, setSize);

            if (dKVehicleCom.isConnectBle(connectInfo)) {
                // 成功返却
                dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 17, (byte) 1
                        , Common.byte2byteArray((byte) 42, (byte) 0), decData, vehicleId, keyInfoId, diagKeyType);
                // The wait is armed only after a success reply over a connected link. After any
                // error reply or a dropped link, the send handler will reject the next encrypted
                // send.
                sequence = SEQUENCE.VI_EM_WAIT;
            } else {
                // On a dropped link only a log entry is written. No reply is sent, and sequence is
                // left unchanged.
                DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, diagKeyType,"Vehicle Information","ERROR","CUSTOM","2A35","51");
            }
        } else {
            DebugLog.out("VehicleInfoCtl", "msgRcvEncVehicleSendDataCheck():executeData=null");
            // Uses the same errorCode-to-reply mapping as the send handler, but with 42 as the
            // first code byte.
            if (result.result == Common.DA_RESULT_CODE.FAILURE) {
                switch (result.errorCode) {
                    case 8510:
                        // 失敗返却
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 4
                                , Common.byte2byteArray((byte) 42, (byte) 86), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8511:
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 40
                                , Common.byte2byteArray((byte) 42, (byte) 87), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8580:
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 1
                                , Common.byte2byteArray((byte) 42, (byte) 91), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8581:
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 8
                                , Common.byte2byteArray((byte) 42, (byte) 92), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8596:
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 40
                                , Common.byte2byteArray((byte) 42, (byte) 99), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                    case 8800:
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 4
                                , Common.byte2byteArray((byte) 42, (byte) 102), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                    default:
                        dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                                , (byte) 16, (byte) 9
                                , Common.byte2byteArray((byte) 42, (byte) 106), null, vehicleId, keyInfoId, diagKeyType);
                        break;
                }
            } else if (result.result == Common.DA_RESULT_CODE.TIMEOUT) {
                dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 16, (byte) 8
                        , Common.byte2byteArray((byte) 42, (byte) 6), null, vehicleId, keyInfoId, diagKeyType);
            } else {
                dKVehicleCom.sendMsgEncVehicleSDataCheckResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 16, (byte) 8
                        , Common.byte2byteArray((byte) 42, (byte) 105), null, vehicleId, keyInfoId, diagKeyType);
            }
        }
    }

    /**
     * 車両情報送信受信処理
     *
     * @param msgRcveBuffer 受信データ
     */
    void msgRcvVehicleInfoSend(byte[] msgRcveBuffer) {
        DebugLog.out("VehicleInfoCtl", "msgRcvVehicleInfoSend():start connectInfo=" + connectInfo);
        // Needs at least 26 bytes: a 7-byte prefix plus 19 bytes of vehicle information. The
        // encrypted handlers' 8-byte minimum does not apply here.
        if (msgRcveBuffer == null || msgRcveBuffer.length < 7 + 19) {
            DebugLog.out("VehicleInfoCtl", "msgRcvVehicleInfoSend():message size insufficient");
            return;
        }
        KeyManagement.MyKeyInfoInside myKeyInfoInside = KeyManagement.getInsideKeysforConnInfo(connectInfo);
        if (myKeyInfoInside != null) {
            String keyInfoId = myKeyInfoInside.keyInfoId;
            KeyInfo keyInfo = myKeyInfoInside.keyInfo;
            String vehicleId = keyInfo.getVehicleId();
            // diagKeyType取得
            String diagKeyType = Common.keyKind2DiagKeyType(myKeyInfoInside.keyKind);
            // An installed key leads to storage. A registered but not installed key gets a
            // rejection reply with code byte 5, and a missing key gets code byte 4 with empty
            // identifiers. All replies here use 45 as the first code byte.
            if (myKeyInfoInside.keyStatus == DKLib.KeyStatus.INSTALLED) {
                byte[] vehicleInfo = new byte[19];
                // Copies the 19 bytes at indices 7 to 25 as they arrive, with no decryption. Any
                // trailing bytes are ignored.
                System.arraycopy(msgRcveBuffer, 7, vehicleInfo, 0, 19);

                // Reply, store and notifications follow the same order as the encrypted send
                // handler's success path.
                if (dKVehicleCom.isConnectBle(connectInfo)) {
                    // 成功返却
                    dKVehicleCom.sendMsgVehicleInfoSendResult(connectInfo, msgRcveBuffer[2]
                            , (byte) 1, (byte) 1
                            , Common.byte2byteArray((byte) 45, (byte) 0), vehicleId, keyInfoId, diagKeyType);

                    KeyManagement.setVehicleInfo(vehicleInfo, keyInfoId);
                    KeyManagement.setVehicleInfoRcv(keyInfoId,true);

                    // 車両情報コールバック
                    if (dKLibControl.ctlDkLibInterface != null) {
                        dKLibControl.ctlDkLibInterface.ctl_VehicleInfo(myKeyInfoInside.keyInfoId, vehicleInfo);
                    }

                    // 変化したときの通知
                    dKLibControl.dKLibInterface.keyInfoChangedAll(KeyManagement.getAllKeyInfos());
                } else {
                    // On a dropped link nothing is stored and no reply is sent. Only a log entry
                    // is written.
                    DKLogRegstration.addLogRegistration(vehicleId, keyInfoId, diagKeyType,"Vehicle Information","ERROR","CUSTOM","2D35","51");
                }
            } else {
                // FOB鍵未インストール
                dKVehicleCom.sendMsgVehicleInfoSendResult(connectInfo, msgRcveBuffer[2]
                        , (byte) 16, (byte) 13
                        , Common.byte2byteArray((byte) 45, (byte) 5), vehicleId, keyInfoId, diagKeyType);
            }
        } else {
            // 未登録FOB
            dKVehicleCom.sendMsgVehicleInfoSendResult(connectInfo, msgRcveBuffer[2]
                    , (byte) 16, (byte) 13
                    , Common.byte2byteArray((byte) 45, (byte) 4), "", "", "");
        }
    }

    /**
     * Only two states exist. IDLE rejects encrypted sends, and VI_EM_WAIT accepts exactly one
     * encrypted send, whatever its outcome.
     */
    private enum SEQUENCE {
        IDLE,
        VI_EM_WAIT
    }
}
