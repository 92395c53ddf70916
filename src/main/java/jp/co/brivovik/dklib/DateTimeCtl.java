/*
 * Answers a time-get request received on a vehicle connection by removing the framing from the
 * command and running the inner bytes through daLibControl.executeData. It replies on the same
 * connection with DKVehicleCom.sendMsgDateTimeResult, sending either the returned data or fixed
 * bytes chosen by the failure kind. The key id, key type and car id for each reply come from a
 * KeyManagement lookup of the connection. Developer mode and debug mode each cut the flow short
 * with a fixed reply. Each path that replies then calls rcMsgSendRetry; if the link is gone when
 * data comes back, it queues a log entry with DKLogRegstration instead and does neither.
 */
package jp.co.brivovik.dklib;

class DateTimeCtl {

    /**
     * These references are copied from DKLib when the object is built, so DKLib's daLibControl and
     * dKVehicleCom must already be set; later reassignments in DKLib are not seen here.
     */
    private DKLib dKLibControl;
    private DALibControl daLibControl;
    private DKVehicleCom dKVehicleCom;

    DateTimeCtl(DKLib dKLibControl) {
        this.dKLibControl = dKLibControl;
        this.daLibControl = dKLibControl.daLibControl;
        this.dKVehicleCom = dKLibControl.dKVehicleCom;
    }

    /**********************************************************************************************/
    // msgRcvDateTimeGet
    // coment     :時刻取得要求
    // input      :connectInfo 接続先情報
    //             getTimeOpeCmd 要求
    /**********************************************************************************************/
    void msgRcvDateTimeGet(String connectInfo, byte[] getTimeOpeCmd){
        DebugLog.out("DateTimeCtl","msgRcvDateTimeGet():start connectInfo="+connectInfo);
        // Eight bytes is the minimum for 7 leading and 1 trailing framing bytes; a shorter or null
        // command gets no reply at all. Every reply below echoes byte index 2 of the command.
        if (getTimeOpeCmd == null || getTimeOpeCmd.length < 8) {
            DebugLog.out("DateTimeCtl", "msgRcvDateTimeGet():getTimeOpeCmd length error");
            return;
        }
        //保有鍵情報取得
        KeyManagement.MyKeyInfoInside mKey = KeyManagement.getInsideKeysforConnInfo(connectInfo);
        String carId;
        String keyInfoId;
        String keyType;
        // With no key found for the connection, empty strings are used for the key id, key type
        // and car id.
        if(mKey != null){
            keyInfoId = mKey.keyInfoId;
            keyType = Common.keyKind2DiagKeyType(mKey.keyKind);
            carId = mKey.keyInfo.i();
        }else{
            keyInfoId = "";
            keyType = "";
            carId = "";
        }

        //コマンド抽出（先頭7バイトと末尾1バイトを除く）
        byte[] getTimeOpe = new byte[getTimeOpeCmd.length - 8];
        if ((getTimeOpeCmd.length - 8) > 0) {
            System.arraycopy(getTimeOpeCmd, 7, getTimeOpe,0, (getTimeOpeCmd.length - 8));
            DebugLog.out("DateTimeCtl", "msgRcvDateTimeGet():getTimeOpe=" + Common.hexDump(getTimeOpe));
        }

        // Developer mode is checked before debug mode, so when both are on the developer-mode
        // reply wins; neither path calls executeData.
        if(dKLibControl.checkErrorDeveloperModeOn()){
            //デベロッパーモードオン
            dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                    getTimeOpeCmd[2],
                    (byte) 0x10, (byte) 0x01,
                    Common.byte2byteArray((byte) 0x24, (byte) 0x36),
                    null, carId, keyInfoId, keyType);
            dKLibControl.rcMsgSendRetry(connectInfo);
            return;
        }

        //デバッグモードオン
        if(dKLibControl.checkErrorDebugModeOn()){
            dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                    getTimeOpeCmd[2],
                    (byte) 0x10, (byte) 0x01,
                    Common.byte2byteArray((byte) 0x24, (byte) 0xBF),
                    null, carId, keyInfoId, keyType);
            dKLibControl.rcMsgSendRetry(connectInfo);
            return;
        }

        // Blocks on executeData with a 5000 argument and the key id; the result carries either
        // cnvData or a result code with an error code.
        Common.Result_CnvData cnvDataRc = daLibControl.executeData(getTimeOpe, 5000, keyInfoId);
        if (cnvDataRc.cnvData != null) {
            byte[]  cnvData;
            // Only the first 247 bytes of longer data are sent; e.g. 300 returned bytes are cut to
            // 247.
            if(247 < cnvDataRc.cnvData.length){
                DebugLog.out("DateTimeCtl", "msgRcvDateTimeGet():getTimeOpeRsp size over cnvDataRc.cnvData.size=" + cnvDataRc.cnvData.length);
                int dstLength = 247;
                cnvData = new byte[dstLength];
                System.arraycopy(cnvDataRc.cnvData,0,cnvData,0,cnvData.length);
            }else{
                cnvData = cnvDataRc.cnvData;
            }

            // The link is checked after executeData returns, since it may drop while that call
            // blocks.
            if (dKVehicleCom.isConnectBle(connectInfo)) {
                //接続中
                dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                        getTimeOpeCmd[2],
                        (byte) 0x01,
                        (byte) 0x01,
                        Common.byte2byteArray((byte) 0x24, (byte) 0x00),
                        cnvData, carId, keyInfoId, keyType);
            }else{
                // "ERROR" and "CUSTOM" are parsed by addLogRegistration into LogEventStatus.ERROR
                // and TransactionType.CUSTOM; returning here skips rcMsgSendRetry.
                DKLogRegstration.addLogRegistration(carId,
                        keyInfoId,
                        keyType,
                        "Server Time Sync",
                        "ERROR",
                        "CUSTOM",
                        "2435",
                        "51"
                );
                return;
            }
        } else {
            DebugLog.out("DateTimeCtl", "msgRcvDateTimeGet():cnvDataRc.cnvData=null");
            if (cnvDataRc.result == Common.DA_RESULT_CODE.FAILURE) {
                // Only a FAILURE result looks at errorCode; any code not listed gets the default
                // reply.
                switch (cnvDataRc.errorCode) {
                    case 7120:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0x80,
                                Common.byte2byteArray((byte) 0x24, (byte) 0x51),
                                null, carId, keyInfoId, keyType);
                        break;

                    case 8230:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0x11,
                                Common.byte2byteArray((byte) 0x24, (byte) 0x54),
                                null, carId, keyInfoId, keyType);
                        break;

                    case 8250:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0x11,
                                Common.byte2byteArray((byte) 0x24, (byte) 0xC5),
                                null, carId, keyInfoId, keyType);
                        break;

                    case 8500:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0xA0,
                                Common.byte2byteArray((byte) 0x24, (byte) 0x55),
                                null, carId, keyInfoId, keyType);
                        break;

                    case 8590:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0x89,
                                Common.byte2byteArray((byte) 0x24, (byte) 0x5D),
                                null, carId, keyInfoId, keyType);
                        break;

                    case 8592:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0x08,
                                Common.byte2byteArray((byte) 0x24, (byte) 0x5F),
                                null, carId, keyInfoId, keyType);
                        break;

                    default:
                        dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                                getTimeOpeCmd[2],
                                (byte) 0x10, (byte) 0x89,
                                Common.byte2byteArray((byte) 0x24, (byte) 0x6A),
                                null, carId, keyInfoId, keyType);
                        break;
                }
            } else if (cnvDataRc.result == Common.DA_RESULT_CODE.TIMEOUT) {
                dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                        getTimeOpeCmd[2],
                        (byte) 0x10, (byte) 0x08,
                        Common.byte2byteArray((byte) 0x24, (byte) 0x06),
                        null, carId, keyInfoId, keyType);
            } else {
                dKVehicleCom.sendMsgDateTimeResult(connectInfo,
                        getTimeOpeCmd[2],
                        (byte) 0x10, (byte) 0x88,
                        Common.byte2byteArray((byte) 0x24, (byte) 0x69),
                        null, carId, keyInfoId, keyType);
            }
        }
        // Reached after every reply built from the executeData result.
        dKLibControl.rcMsgSendRetry(connectInfo);

        return;
    }

}
