/*
 * Frames, validates and exchanges the byte messages passed between a vehicle unit and this library
 * over a BLE peripheral link. Each sendMsg method checks its arguments and builds a frame with the
 * layout length byte, message code, device index, result, failure parts, two factor bytes,
 * optional payload and a trailing additive checksum. It may record a diagnostic entry through
 * DKLogRegstration and then hands the frame to BLEPeripheral. Incoming frames enter through
 * blePeripheralInterface.rcvMsg, which checks length, checksum and per-code fields and forwards
 * only accepted frames. Every upward notification is posted on a main-looper Handler to the
 * DKVehicleComInterface given at construction, and an MTU exchange can release a disconnect
 * request that sendMsgBleDisconnectReq held back.
 */
package jp.co.brivovik.dklib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * class DKVehicleCom
 * Interface to communication processing features
 */
class DKVehicleCom {
    /**
     * Bound to the main looper, so every listener notification posted by the private CB helpers
     * runs on the main thread. Notifications run in the order they were posted and only after the
     * BLE-side callback that caused them has returned.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Library controller read while parsing received frames. Its activatingConnectInfo and
     * activatingKeyInfoId choose the key used for diagnostic log entries, and its ctlState decides
     * whether an incoming MTU request gets a reply.
     */
    private DKLib dKLibControl;
    /**
     * Upper-layer listener. Each posted notification checks it for null inside the runnable, so
     * with a null listener events are dropped rather than raising an exception on the main thread.
     */
    private DKVehicleComInterface dKVehicleComInterface;
    /**
     * BLE transport that every public operation here delegates to after validation. It also holds
     * the per-connection state this class reads and writes: split size, MTU-negotiation flag and
     * disconnect-hold flag, all keyed by the connection information string.
     */
    private BLEPeripheral blePeripheral;


    /**
     * method DKVehicleCom
     * Constructor
     * @param context Context
     * @param dKLibControl DKLib
     * @param dKVehicleComInterface DKVehicleComInterface
     */
    DKVehicleCom(@NonNull Context context, @NonNull DKLib dKLibControl, @NonNull DKVehicleComInterface dKVehicleComInterface) {

        this.dKLibControl = dKLibControl;
        this.dKVehicleComInterface = dKVehicleComInterface;
        // blePeripheralInterface is an instance field initializer, and Java runs all such
        // initializers before the constructor body whatever their position in the source. The
        // callback object therefore already exists when it is handed to BLEPeripheral here, even
        // though it is declared near the end of the class.
        this.blePeripheral = new BLEPeripheral(context, blePeripheralInterface);
    }

    /**
     * interface DKVehicleComInterface
     * Interface for communication processing
     */
    interface DKVehicleComInterface {
        /**
         * These methods are invoked on the main thread, each queued by handler.post in the
         * matching private CB helper. They therefore run asynchronously, after the BLEPeripheral
         * callback that produced the event has returned.
         */
        void connected(String connectInfo);              // Connection notification
        void disconnected(String connectInfo);             // Disconnect notification
        /**
         * Receives only frames that passed every check in blePeripheralInterface.rcvMsg. message
         * is the code taken from byte 1, and data is the complete frame including its length byte
         * and trailing checksum.
         */
        void rcvMsg(String connectInfo, byte message, byte[] data);  // Received command
        void bleSettingSts(boolean bleSwitch);            // Bluetooth setting status change notification
        void fwDataTransferEnd(String connectInfo, DKLib.TransferResult result);  // FW data transfer end notification
        void startAdvertiseFailure();                    // Advertising start failure notification
    }


    /**
     * Delegates to BLEPeripheral.startService and returns its Result unchanged. When the
     * peripheral reference is null it returns a Result carrying "fatal error" instead, the same
     * fallback every null-guarded method in this class uses.
     */
    Common.Result bleStartService() {
        DebugLog.out("DKVehicleCom", "bleStartService():start");
        Common.Result rtn;
        if (this.blePeripheral != null) {
            rtn = this.blePeripheral.startService();
        }
        else {
            DebugLog.out("DKVehicleCom","bleStartService():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * Counterpart of bleStartService for BLEPeripheral.stopService, with the same logging and the
     * same "fatal error" fallback when no peripheral exists.
     */
    Common.Result bleStopService() {
        DebugLog.out("DKVehicleCom","bleStopService():start");
        Common.Result rtn;
        if (this.blePeripheral != null) {
            rtn = this.blePeripheral.stopService();
        }
        else {
            DebugLog.out("DKVehicleCom","bleStopService():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method checkBluetoothSettingOff
     * Bluetooth settings: check whether the setting is OFF
     * @param None
     * @return boolean Check result
     * @exception None
     */
    boolean checkBluetoothSettingOff() {

        // Plain pass-through to BLEPeripheral; no logging or Result wrapping is added on this
        // path.
        return this.blePeripheral.checkBluetoothSettingOff();
    }

    /**
     * method setReconnectBle
     * Bluetooth on-the-fly connection: Setting reconnection status
     * @param reConnect Reconnection status
     * @return void None
     * @exception None
     */
    void setReconnectBle(boolean reConnect) {

        // Stores the reconnection flag in BLEPeripheral. sendMsgBleDisconnectReq reads it back
        // through isReconnectBle to decide whether an outgoing disconnect request may be held
        // until MTU negotiation on that connection has finished.
        this.blePeripheral.setReConnectBle(reConnect);

        return;
    }

    /**
     * method isConnectBle
     * Bluetooth: Establishing connection
     * @param connectInfo Connection information
     * @return boolean true:Already Connected false: Not yet connected.
     * @exception None
     */
    boolean isConnectBle(String connectInfo) {
        // Answer comes from BLEPeripheral for the given connection string. rcvMsg calls it after
        // accepting an MTU size so it can choose between replying and logging a "BLE Connection"
        // error entry.
        return this.blePeripheral.isConnectBle(connectInfo);
    }

    /**
     * method isReconnectBle
     * Bluetooth: Reconnecting
     * @param None
     * @return boolean true:Reconnecting false: Not reconnecting
     * @exception None
     */
    boolean isReconnectBle(){
        // Read by sendMsgBleDisconnectReq. While this returns true the disconnect frame is sent at
        // once and the MTU-negotiation hold is skipped entirely.
        return this.blePeripheral.isReConnectBle();
    }

    /**
     * method setStartInitialize
     * BLE startup process start flag
     * @param None
     * @return None
     * @exception None
     */
    void setStartInitialize(){
        // Only forwards the startup flag to BLEPeripheral; no state is kept in this class.
        this.blePeripheral.setStartInitialize();
    }

    /**
     * method stopAdvertise
     * Bluetooth advertise stop
     * @param None
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result stopAdvertise() {

        // Logs the call, then delegates to BLEPeripheral.stopAdvertise. It falls back to a "fatal
        // error" Result when no peripheral exists.
        DebugLog.out("DKVehicleCom", "stopAdvertise()");
        Common.Result rtn;
        if (this.blePeripheral != null) {
            rtn = this.blePeripheral.stopAdvertise();
        }
        else {
            DebugLog.out("DKVehicleCom","stopAdvertise():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method startGattServer
     * Bluetooth GattServer start
     * @param None
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result startGattServer() {

        // Starting the GATT server is left to BLEPeripheral, whose Result is returned as is. The
        // null branch mirrors the other lifecycle wrappers.
        DebugLog.out("DKVehicleCom", "startGattServer():start");
        Common.Result rtn;
        if (this.blePeripheral != null) {
            rtn = this.blePeripheral.startGattServer();
        }
        else {
            DebugLog.out("DKVehicleCom","startGattServer():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method stopGattServer
     * Bluetooth GattServer Shutdown
     * @param None
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result stopGattServer() {

        // Same pattern as startGattServer for shutdown: log, delegate, or return "fatal error"
        // when the peripheral reference is null.
        DebugLog.out("DKVehicleCom", "stopGattServer():start");
        Common.Result rtn;
        if (this.blePeripheral != null) {
            rtn = this.blePeripheral.stopGattServer();
        }
        else {
            DebugLog.out("DKVehicleCom","stopGattServer():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method sendMsgNewRegistResultCmp
     * Sending Command NewRegistResultCmp
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgNewRegistResultCmp(String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, String dKID, String dkSN, String keyType){

        // The arguments are logged before any check, so even calls rejected below leave a debug
        // trace of what was passed in.
        DebugLog.out("DKVehicleCom","sendMsgNewRegistResultCmp():" +
                "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor));

        // Checks run in a fixed order and the first failure returns. A missing peripheral yields
        // "fatal error" and any argument problem yields "parameter error"; in both cases nothing
        // is sent and no registration entry is written.
        if (blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgNewRegistResultCmp():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChkEx(index&0xff, false, true)) {
            DebugLog.out("DKVehicleCom","sendMsgNewRegistResultCmp():deviceIndex range error, " +
                    "index=" + index);
            return new Common.Result("parameter error");
        }
        else if((result != 0x01) && (result != 0x10)){
            DebugLog.out("DKVehicleCom", "sendMsgNewRegistResultCmp():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgNewRegistResultCmp():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else {
            // Fixed eight-byte frame: length, code 0x21, index, result, failure parts, factor[0],
            // factor[1], checksum.
            byte[] data = new byte[8];

            // The length byte counts the whole frame including the checksum. rcvMsg applies the
            // same rule to incoming frames by comparing byte 0 with the array length.
            data[0] = 8;
            data[1] = (byte)0x21;
            data[2] = index;
            data[3] = result;
            data[4] = failureParts;
            System.arraycopy(factor, 0, data, 5, 2);
            // The checksum is written last because calCheckSumSendMsg sums every byte before the
            // final slot. Example: 8, 0x21, index 1, result 1, parts 0, factor 0x12 0x34 add up to
            // 113, so data[7] becomes 0x71.
            data[7] = calCheckSumSendMsg(data);
            // Only a failing result is recorded. The factor is turned into a hex string, and
            // failureParts is formatted as two upper-case hex digits, e.g. 0x40 becomes "40".
            if(result == 0x10) {
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Key Registration", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
            }

            // send
            return blePeripheral.sendMsg(connectId, data);
        }


    }

    /**
     * method sendMsgMTUSizeCmp
     * Sending Command MTUSizeCmp
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgMTUSizeCmp(String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, String dKID, String dkSN, String keyType){

        DebugLog.out("DKVehicleCom","sendMsgMTUSizeCmp():connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor));

        // Here the null check returns on its own and the argument checks form a separate chain.
        // The order of checks and the possible Results are the same as in the sibling senders.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgMTUSizeCmp():blePeripheral is null.");
            return new Common.Result("fatal error");
        }

        // Index 0 is allowed and 255 is refused, the reverse of sendMsgNewRegistResultCmp. This
        // matches the rule rcvMsg applies to the incoming MTU_SIZE request, whose handler calls
        // this method to reply.
        if (!deviceIndexChkEx(index&0xff, true, false)) {
            DebugLog.out("DKVehicleCom", "sendMsgMTUSizeCmp():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgMTUSizeCmp():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgMTUSizeCmp():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else {
            // Same eight-byte layout as the other fixed-size result frames, with message code 0x23
            // in byte 1.
            byte[] data = new byte[8];

            data[0] = (byte)0x08;           // LEN
            data[1] = (byte)0x23;           // MSG CODE
            data[2] = index;                // LE INDEX
            data[3] = result;               // RESULT
            data[4] = failureParts;         // FAILUREPARTS
            System.arraycopy(factor, 0, data, 5, 2);
            data[7] = calCheckSumSendMsg(data);
            // A failing MTU result is logged under "BLE Connection". This includes the one rcvMsg
            // sends for an out-of-range size, so every rejected MTU size leaves a registration
            // entry.
            if(result == 0x10) {
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "BLE Connection", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
            }


            // Returns BLEPeripheral's send Result. When rcvMsg replies to an MTU request it does
            // not look at this value.
            Common.Result rtn = blePeripheral.sendMsg(connectId, data);

            return rtn;
        }
    }

    /**
     * method sendMsgDateTimeResult
     * Sending Command DateTimeResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param timeRsp OnboardUnit Current time, time information
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgDateTimeResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte[] timeRsp, String dKID, String dkSN, String keyType){

        // The two log variants differ only in how timeRsp is printed, so a null payload is shown
        // as null instead of having its length read.
        if (timeRsp != null) {
            DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", timeRsp.size=" + timeRsp.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", timeRsp=null");
        }

        // Check order: peripheral, index, result code, factor length, then the payload, which is
        // only inspected for a successful result.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if (result == 0x01) {

            if (timeRsp == null) {
                DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():rsp is null error.");
                return new Common.Result("parameter error");
            }
            else if (timeRsp.length < 0 || 247 < timeRsp.length) {
                DebugLog.out("DKVehicleCom", "sendMsgDateTimeResult():timeRsp size error, timeRsp.size=" + timeRsp.length);
                return new Common.Result("parameter error");
            }
        }

        // Frame size is 8 bytes of header and checksum plus the payload on success. Example: a
        // 10-byte timeRsp gives nSize 18, payload at offsets 7..16 and the checksum at 17; a 0x10
        // result always gives 8.
        int nSize = 8;
        if (result == 0x01) {
            nSize += timeRsp.length;
        }
        byte[] data = new byte[nSize];

        // The cast keeps the low eight bits, so 200 is stored as -56 yet reads back as 200 with &
        // 0xff, which is how rcvMsg reads incoming length bytes.
        data[0] = (byte)nSize;
        data[1] = (byte)0x71;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        // factor.length is known to be 2 at this point, so this copy fills exactly offsets 5 and 6
        // and the payload can start at 7.
        System.arraycopy(factor, 0, data, 5, factor.length);
        if (result == 0x01) {
            // An empty timeRsp is allowed on success and just yields an eight-byte frame; the
            // guard skips the zero-length copy.
            if (timeRsp.length > 0) {
                System.arraycopy(timeRsp, 0, data, 7, timeRsp.length);
            }
        }
        // The checksum slot is always the last byte, whatever the payload length, so it can only
        // be computed once the payload is in place.
        data[nSize - 1] = calCheckSumSendMsg(data);
        if(result == 0x10) {
            // Failures are logged under "Server Time Sync"; successful replies leave no
            // registration entry.
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Server Time Sync", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
        }

        Common.Result rtn = blePeripheral.sendMsg(connectId, data);

        return rtn;
    }

    /**
     * method sendMsgCollateInfoResult
     * Sending Command CollateInfoResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param rsp identification response
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgCollateInfoResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte[] rsp, String dKID, String dkSN, String keyType)
    {
        // As in the other variable-length senders, the log line reads rsp.length only when rsp is
        // not null.
        if (rsp != null) {
            DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", rsp.size=" + rsp.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", rsp=null");
        }

        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult().blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult().deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x10) && (result != 0x11)) {
            DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult().result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if (result == 0x11) {
            if (rsp == null) {
                DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult():rsp is null error.");
                return new Common.Result("parameter error");
            }
            else if (rsp.length < 0 || 247 < rsp.length ) {
                DebugLog.out("DKVehicleCom", "sendMsgCollateInfoResult():rsp size error, rsp.size=" + rsp.length);
                return new Common.Result("parameter error");
            }
        }

        // Example: result 0x11 with a 32-byte rsp gives nSize 40, rsp copied to offsets 7..38 and
        // the checksum at 39.
        int nSize = 8;
        if (result == 0x11) {
            nSize += rsp.length;
        }
        byte[] data = new byte[nSize];

        data[0] = (byte)nSize;
        // Message code 0x72; the remaining header bytes follow the shared layout.
        data[1] = (byte)0x72;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, factor.length);
        if (result == 0x11) {
            if (rsp.length > 0) {
                System.arraycopy(rsp, 0, data, 7, rsp.length);
            }
        }
        data[nSize - 1] = calCheckSumSendMsg(data);
        // Both accepted result codes are recorded here: 0x10 as ERROR/CUSTOM and 0x11 as
        // OK/HANDSHAKE. Every frame that passes validation therefore leaves an "Identify"
        // registration entry.
        if(result == 0x11 || result == 0x10) {
            String fact = Common.hex2String(factor);
            String partFail = String.format("%02X",failureParts);
            if(result == 0x10) {
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Identify", "ERROR", "CUSTOM", fact, partFail);
            }else{
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Identify", "OK", "HANDSHAKE", fact, partFail);
            }
        }


        // The registration entry is written before sending, so it exists even when
        // BLEPeripheral.sendMsg then reports a failure.
        Common.Result rtn = blePeripheral.sendMsg(connectId, data);

        return rtn;
    }

    /**
     * method sendMsgVehicleInfoSendResult
     * Sending Command VehicleInfoSendResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgVehicleInfoSendResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, String dKID, String dkSN, String keyType){

        DebugLog.out("DKVehicleCom", "sendMsgVehicleInfoSendResult():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor));

        // Same check chain as the other fixed-size result senders: peripheral, index in 1..64,
        // result 0x01 or 0x10, then exactly two factor bytes.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgVehicleInfoSendResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgVehicleInfoSendResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgVehicleInfoSendResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgVehicleInfoSendResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else {
            // Eight-byte frame with code 0x7a, built like sendMsgNewRegistResultCmp apart from the
            // code and the stricter index rule.
            byte[] data = new byte[8];

            // create
            data[0] = 8;
            data[1] = (byte) 0x7a;
            data[2] = index;
            data[3] = result;
            data[4] = failureParts;
            System.arraycopy(factor, 0, data, 5, 2);
            data[7] = calCheckSumSendMsg(data);
            // Failures are logged as "Vehicle Information". sendMsgEncVehicleSDataResult and
            // sendMsgEncVehicleSDataCheckResult use the same label, so the label alone does not
            // tell which reply produced an entry.
            if(result == 0x10) {
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Vehicle Information", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
            }

            // SEND
            Common.Result rtn = blePeripheral.sendMsg(connectId, data);

            return rtn;
        }

    }

    /**
     * method sendMsgEncVehicleSDataResult
     * Sending Command EncVehicleSDataResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgEncVehicleSDataResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, String dKID, String dkSN, String keyType) {

        DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataResult():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor));

        // Validation is identical to sendMsgVehicleInfoSendResult; only the message code and
        // nothing else in the frame differs.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else {
            // Fixed eight-byte frame; the checksum again covers bytes 0..6 and goes into byte 7.
            byte[] data = new byte[8];

            // Create packet
            data[0] = 8;
            // Message code 0x78 distinguishes this reply from the 0x7a frame built by
            // sendMsgVehicleInfoSendResult.
            data[1] = (byte) 0x78;
            data[2] = index;
            data[3] = result;
            data[4] = failureParts;
            System.arraycopy(factor, 0, data, 5, 2);
            data[7] = calCheckSumSendMsg(data);
            // Only result 0x10 creates a registration entry here, unlike
            // sendMsgEncVehicleSDataCheckResult, which records both of its result codes.
            if(result == 0x10) {
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Vehicle Information", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
            }

            // send
            Common.Result rtn = blePeripheral.sendMsg(connectId, data);

            return rtn;
        }

    }

    /**
     * method sendMsgEncVehicleSDataCheckResult
     * Sending Command EncVehicleSDataCheckResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param decryptionRsp decryption response
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgEncVehicleSDataCheckResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte[] decryptionRsp, String dKID, String dkSN, String keyType){

        // The log line reads decryptionRsp.length only when decryptionRsp is not null.
        if (decryptionRsp != null) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", decryptionRsp.size=" + decryptionRsp.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", decryptionRsp=null");
        }

        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x10) && (result != 0x11)) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if (result == 0x11) {
            if (decryptionRsp == null) {
                DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():decryptionRsp is null error.");
                return new Common.Result("parameter error");
            }
            else if (decryptionRsp.length < 0 || 247 < decryptionRsp.length) {
                DebugLog.out("DKVehicleCom", "sendMsgEncVehicleSDataCheckResult():decryptionRsp size error, decryptionRsp.size=" + decryptionRsp.length);
                return new Common.Result("parameter error");
            }
        }

        // Example: 0x11 with a 16-byte decryptionRsp gives nSize 24, payload at offsets 7..22 and
        // the checksum at 23.
        int nSize = 8;
        if (result == 0x11) {
            nSize += decryptionRsp.length;
        }

        byte[] data = new byte[nSize];

        // Create packet
        data[0] = (byte)nSize;
        // Message code 0x77; header bytes follow the shared layout.
        data[1] = (byte)0x77;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, factor.length);
        if (result == 0x11) {
            if (decryptionRsp.length > 0) {
                System.arraycopy(decryptionRsp, 0, data, 7, decryptionRsp.length);
            }
        }
        data[nSize - 1] = calCheckSumSendMsg(data);

        // Both result codes are logged under "Vehicle Information": 0x10 as ERROR/CUSTOM and 0x11
        // as OK/ENCRYPTED_MESSAGE, each with the factor and failure parts in hex.
        if(result == 0x11 || result == 0x10) {
            String fact = Common.hex2String(factor);
            String partFail = String.format("%02X",failureParts);
            if(result == 0x10) {
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Vehicle Information", "ERROR", "CUSTOM",fact, partFail );
            }else{
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Vehicle Information", "OK", "ENCRYPTED_MESSAGE", fact, partFail);
            }
        }

        // Sent after logging; the Result of BLEPeripheral.sendMsg is returned to the caller
        // unchanged.
        Common.Result rtn = blePeripheral.sendMsg(connectId, data);

        return rtn;
    }

    /**
     * method sendMsgSPhoneStatusGetResult
     * Sending Command SPhoneStatusGetResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param deviceStatus Terminal Status
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgSPhoneStatusGetResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte deviceStatus, String dkid, String dkSN, String keytype){

        DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatusGetResult():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                ", deviceStatus=" + deviceStatus);

        // Checks run in order and the first failing one decides the returned Result; the status
        // byte is checked last.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatusGetResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatusGetResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatusGetResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatusGetResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if ((result == 0x01)&& (deviceStatus != 0)&&(deviceStatus != 1)&&(deviceStatus != 2)&&(deviceStatus != 0x10)&&(deviceStatus != -1)) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatusGetResult():sPhoneStatus illegality, deviceStatus=" + deviceStatus);
            return new Common.Result("parameter error");
        }

        // A success frame grows to nine bytes to hold the status at offset 7, moving the checksum
        // to offset 8; a failure frame stays at eight.
        int nSize = 8;// len
        if(result == 0x01){
            nSize = 9;// len
        }
        byte[] data = new byte[nSize];

        data[0] = (byte) nSize;// len
        data[1] = (byte) 0x79;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, 2);
        if(result == 0x01)
        {
            data[7] = deviceStatus;
        }
        // nSize-1 resolves to 7 or 8 depending on the branch above, so the checksum never
        // overwrites the status byte.
        data[nSize-1] = calCheckSumSendMsg(data);
        if(result == 0x10) {
            // Failures are logged under "Device State" with the factor and two-digit failure
            // parts.
            DKLogRegstration.addLogRegistration(dkid, dkSN, keytype, "Device State", "ERROR", "CUSTOM", Common.hex2String(factor), String.format( "%02X",failureParts ));
        }

        Common.Result rtn = blePeripheral.sendMsg(connectId, data);

        return rtn;
    }

    /**
     * method sendMsgFwTransferEndResult
     * Sending Command FwTransferEndResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgFwTransferEndResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, String dKID, String dkSN, String keyType){

        DebugLog.out("DKVehicleCom", "sendMsgFwTransferEndResult():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor));

        // Standard check chain for a fixed-size result: peripheral, index 1..64, result 0x01 or
        // 0x10, two factor bytes.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgFwTransferEndResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgFwTransferEndResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgFwTransferEndResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgFwTransferEndResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else {
            // Eight-byte frame with code 0x7b, laid out like the other fixed result frames.
            byte[] data = new byte[8];// len

            // Create packet
            data[0] = (byte) 8;// len
            data[1] = (byte) 0x7b;
            data[2] = index;
            data[3] = result;
            data[4] = failureParts;
            System.arraycopy(factor, 0, data, 5, 2);
            data[7] = calCheckSumSendMsg(data);
            if(result == 0x10) {
                // Failures are logged under "BLE-IC Update", the same label sendMsgRC uses for
                // serviceType 5.
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "BLE-IC Update", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
            }


            // SEND
            Common.Result rtn = blePeripheral.sendMsg(connectId, data);

            return rtn;
        }

    }

    /**
     * method sendFwData
     * FW data send
     * @param connectInfo Connection information
     * @param data FW data
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendFwData(@NonNull String connectInfo, byte[] data) {
        // The data length is logged only when data is not null, so a null argument reaches the
        // null check below instead of failing in logging.
        if (data != null){
            DebugLog.out("DKVehicleCom","sendFwData():" +
                    "connectInfo=" + connectInfo + ", data.size=" + data.length);
        }
        else {
            DebugLog.out("DKVehicleCom","sendFwData():" +
                    "connectInfo=" + connectInfo + ", data=null");
        }

        // A single rtn variable collects the outcome, and the checks are evaluated in order with
        // the first match winning.
        Common.Result rtn;
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendFwData():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        else if (data == null) {
            DebugLog.out("DKVehicleCom", "sendFwData():data is null error.");
            rtn = new Common.Result("parameter error");
        }
        else if (data.length > 360448) {
            DebugLog.out("DKVehicleCom","sendFwData():Data size error, fwData.size=" + data.length);
            rtn = new Common.Result("parameter error");
        }
        else {
            // The transfer itself is performed by BLEPeripheral.sendFwData, and its Result is
            // returned unchanged.
            rtn = this.blePeripheral.sendFwData(connectInfo, data);
        }
        return rtn;
    }

    /**
     * method sendFwDataCancel
     * FW data send : Transfer cancellation
     * @param connectInfo Connection information
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendFwDataCancel(@NonNull String connectInfo) {

        Common.Result rtn;
        if (this.blePeripheral != null) {
            // Cancellation is forwarded to BLEPeripheral for the given connection; no argument
            // checks are applied here.
            rtn = this.blePeripheral.sendFwDataCancel(connectInfo);
        }
        else {
            DebugLog.out("DKVehicleCom","sendFwDataCancel():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method sendFwDataInterruption
     * FW data send : Instructions at the time of cancellation processing
     * @param connectInfo Connection information
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendFwDataInterruption(@NonNull String connectInfo) {

        Common.Result rtn;
        if (this.blePeripheral != null) {
            // Like sendFwDataCancel, this only forwards to BLEPeripheral or returns "fatal error"
            // without a peripheral.
            rtn = this.blePeripheral.sendFwDataInterruption(connectInfo);
        }
        else {
            DebugLog.out("DKVehicleCom","sendFwDataInterruption():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method sendMsgAdviceNotificationResult
     * Sending Command AdviceNotificationResult
     * @param connectInfo Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgAdviceNotificationResult(@NonNull String connectInfo, byte index, byte result, byte failureParts, @NonNull byte[] factor, String dKID, String dkSN, String keyType) {

        DebugLog.out("DKVehicleCom","sendMsgAdviceNotificationResult():connectInfo=" + connectInfo +
                ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor));

        // Every check only assigns rtn and the method has one return at the end, unlike the
        // early-return senders; the order of checks is the same.
        Common.Result rtn;
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom","sendMsgAdviceNotificationResult():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgAdviceNotificationResult():deviceIndex range error, index=" + index);
            rtn = new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgAdviceNotificationResult():result error, result=" + result);
            rtn = new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom","sendMsgAdviceNotificationResult():factor error, factor.length=" + factor.length);
            rtn = new Common.Result("parameter error");
        }
        else{

            // Eight-byte frame with code 0x82 in byte 1, built the same way as the other fixed
            // result frames.
            byte[] data = new byte[8];
            data[0] = (byte)8;
            data[1] = (byte)0x82;
            data[2] = index;
            data[3] = result;
            data[4] = failureParts;
            System.arraycopy(factor, 0, data, 5, 2);
            // The checksum covers bytes 0..6 as in every other sender; the extra cast has no
            // effect since the helper already returns a byte.
            data[7] = (byte)calCheckSumSendMsg(data);
            if(result == 0x10)
            {
                // Failures are logged under "Advice Notice"; successful replies are not recorded.
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Advice Notice", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
            }

            // send
            rtn = this.blePeripheral.sendMsg(connectInfo, data);
        }
        return  rtn;
    }

    /**
     * method sendMsgGetBatteryRemainResult
     * Sending Command GetBatteryRemainResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param batteryThreshold Battery Threshold
     * @param alarmTiming OnboardUnit Alarm Timing
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgGetBatteryRemainResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte batteryThreshold, byte alarmTiming){

        DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():" +
                "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                ", batteryThreshold=" + batteryThreshold + ", alarmTiming=" + alarmTiming);

        // Unlike most senders, the two trailing fields are validated whatever the result code,
        // because both are always written into the frame.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if ((batteryThreshold < 0 || 100 < batteryThreshold) && (batteryThreshold != -2) && (batteryThreshold != -1))
        {
            DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():batteryThreshold illegality, batteryThreshold=" + batteryThreshold);
            return new Common.Result("parameter error");
        }
        else if ((alarmTiming != 0) && (alarmTiming != 1) && (alarmTiming != 2) && (alarmTiming != 3)) {
            DebugLog.out("DKVehicleCom", "sendMsgGetBatteryRemainResult():alarmTiming illegality, alarmTiming=" + alarmTiming);
            return new Common.Result("parameter error");
        }

        // Always ten bytes: header up to offset 6, threshold at 7, alarm timing at 8, checksum at
        // 9. Unlike the other result senders, this one writes no registration entry.
        byte[] data = new byte[10];
        data[0] = (byte)10;
        data[1] = (byte)0x7c;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, 2);
        data[7] = batteryThreshold;
        data[8] = alarmTiming;
        data[9] = (byte)calCheckSumSendMsg(data);

        // send
        return this.blePeripheral.sendMsg(connectId, data);
    }

    /**
     * method sendMsgBatteryLowInfo
     * Sending Command BatteryLowInfo
     * @param connectId Connection information
     * @param deviceIndex LE Index
     * @param result Result
     * @param batteryThreshold Battery Threshold
     * @param alarmTiming OnboardUnit Alarm Timing
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgBatteryLowInfo(@NonNull String connectId, byte deviceIndex, byte result, byte batteryThreshold, byte alarmTiming){

        DebugLog.out("DKVehicleCom", "sendMsgBatteryLowInfo():connectInfo=" + connectId +
                ", deviceIndex=" + deviceIndex + ", result=" + result +
                ", batteryThreshold=" + batteryThreshold +
                ", alarmTiming=" + alarmTiming);

        // Unlike the sendMsg…Result methods this frame takes no failure parts or factor from the
        // caller; they are fixed further down.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgBatteryLowInfo():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(deviceIndex&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgBatteryLowInfo():deviceIndex range error, index=" + deviceIndex);
            return new Common.Result("parameter error");
        }
        else if (result != (byte) 0xff) {
            DebugLog.out("DKVehicleCom", "sendMsgBatteryLowInfo().result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if ((batteryThreshold < 0 || 100 < batteryThreshold))
        {
            DebugLog.out("DKVehicleCom", "sendMsgBatteryLowInfo():batteryThreshold illegality, batteryThreshold=" + batteryThreshold);
            return new Common.Result("parameter error");
        }
        else if ((alarmTiming != 0) && (alarmTiming != 1) && (alarmTiming != 2) && (alarmTiming != 3)) {
            DebugLog.out("DKVehicleCom", "sendMsgBatteryLowInfo():alarmTiming illegality, alarmTiming=" + alarmTiming);
            return new Common.Result("parameter error");
        }
        else {
            // Ten-byte frame with code 0x84: header, threshold at 7, alarm timing at 8, checksum
            // at 9.
            byte[] data = new byte[10];

            // Create packet
            data[0] = (byte) 0x0a;
            data[1] = (byte) 0x84;
            data[2] = deviceIndex;
            data[3] = result;
            // Failure parts are forced to 0 and the factor to the shared FACTOR_UNUSED pair. These
            // are the values rcvMsg requires in incoming frames whose result is 0xFF.
            data[4] = 0;
            System.arraycopy(Constants.DK_FACTOR.FACTOR_UNUSED, 0, data, 5, 2);
            data[7] = batteryThreshold;
            data[8] = alarmTiming;
            data[9] = calCheckSumSendMsg(data);

            // send
            return blePeripheral.sendMsg(connectId, data);
        }

    }

    /**
     * method sendMsgSPhoneStatus
     * Sending Command SPhoneStatus
     * @param connectId Connection information
     * @param deviceIndex LE Index
     * @param result Result
     * @param deviceStatus Terminal Status
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgSPhoneStatus(@NonNull String connectId, byte deviceIndex, byte result, byte deviceStatus){

        DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatus():connectInfo=" + connectId +
                ", deviceIndex=" + deviceIndex + ", result=" + result +
                ", deviceStatus=" + deviceStatus);

        // Same validation order as sendMsgBatteryLowInfo: peripheral, index 1..64, result 0xFF,
        // then the status value.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatus():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(deviceIndex&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatus():deviceIndex range error, index=" + deviceIndex);
            return new Common.Result("parameter error");
        }
        else if (result != (byte) 0xff) {
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatus():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if ((deviceStatus != 0) &&(deviceStatus != 1)&&(deviceStatus != 2)&&(deviceStatus != 0x10)&&(deviceStatus != -1)){
            DebugLog.out("DKVehicleCom", "sendMsgSPhoneStatus():deviceStatus error, deviceStatus=" + deviceStatus);
            return new Common.Result("parameter error");
        }
        else {
            // Nine-byte frame with code 0x83: fixed header with zero failure parts and
            // FACTOR_UNUSED, status at 7, checksum at 8.
            byte[] data = new byte[9];

            // create packet
            data[0] = (byte) 0x09;
            data[1] = (byte) 0x83;
            data[2] = deviceIndex;
            data[3] = result;
            data[4] = 0;
            System.arraycopy(Constants.DK_FACTOR.FACTOR_UNUSED, 0, data, 5, 2);
            data[7] = deviceStatus;
            data[8] = calCheckSumSendMsg(data);

            // send
            return blePeripheral.sendMsg(connectId, data);
        }

    }

    /**
     * method sendMsgActivatePkgCheckResult
     * Sending Command ActivatePkgCheckResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param activationRsp Vehicle Status → for activation.
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgActivatePkgCheckResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte[] activationRsp, String dKID, String dkSN, String keyType){

        // The payload size is logged only when activationRsp is not null, so a null value never
        // has its length read.
        if (activationRsp != null) {
            DebugLog.out("DKVehicleCom", "sendMsgActivatePkgCheckResult():" +
                    "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", status.size=" + activationRsp.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgActivatePkgCheckResult():" +
                    "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", status=null");
        }

        // Check order: peripheral, index, result, factor length, then payload presence and size
        // for a successful result only.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgActivatePKGCheckResult().blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgActivatePKGCheckResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgActivatePKGCheckResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgActivatePKGCheckResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if (result == 0x01) {
            if (activationRsp == null) {
                DebugLog.out("DKVehicleCom", "sendMsgActivatePKGCheckResult():status is null error.");
                return new Common.Result("parameter error");
            }
            else if (activationRsp.length < 0 || 247 < activationRsp.length) {
                DebugLog.out("DKVehicleCom", "sendMsgActivatePKGCheckResult():status size error, status.size=" + activationRsp.length);
                return new Common.Result("parameter error");
            }
        }

        // Example: 0x01 with a 5-byte activationRsp gives nSize 13, payload at offsets 7..11 and
        // the checksum at 12.
        int nSize = 8;

        if (result == 0x01) {
            nSize += activationRsp.length;
        }

        byte[] data = new byte[nSize];

        // LEN DATA LE Index RESULT FailureParts FACTOR
        data[0] = (byte)nSize;
        // Message code 0x74; the comment above lists the header fields in order.
        data[1] = (byte)0x74;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, factor.length);
        if (result == 0x01) {
            if (activationRsp.length > 0) {
                System.arraycopy(activationRsp, 0, data, 7, activationRsp.length);
            }
        }
        data[nSize - 1] = calCheckSumSendMsg(data);
        // Failures are logged under the literal label passed here; successful replies leave no
        // entry.
        if(result == 0x10) {
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Registraion Package Confirmation", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
        }

        // The registration entry, if any, is written before sending, so it survives a failed send.
        return blePeripheral.sendMsg(connectId, data);

    }

    /**
     * method sendMsgDeactivatePkgCheckResult
     * Sending Command DeactivatePkgCheckResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param status Vehicle Status
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgDeactivatePkgCheckResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte[] status, String dKID, String dkSN, String keyType){

        if (status != null) {
            DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():" +
                    "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", status.size=" + status.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():" +
                    "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", status=null");
        }

        // Identical checks to sendMsgActivatePkgCheckResult; only the message code and the log
        // label differ.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult().blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if (result == 0x01) {
            if (status == null) {
                DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():status is null error.");
                return new Common.Result("parameter error");
            }
            else if (status.length < 0 || 247 < status.length) {
                DebugLog.out("DKVehicleCom", "sendMsgDeactivatePKGCheckResult():status size error, status.size=" + status.length);
                return new Common.Result("parameter error");
            }
        }

        // Size is 8 plus the status length on success, e.g. a 3-byte status gives an 11-byte frame
        // with the checksum at 10.
        int nSize = 8;

        if (result == 0x01) {
            nSize += status.length;
        }

        byte[] data = new byte[nSize];//len

        //LEN DATA LE Index RESULT FailureParts FACTOR
        data[0] = (byte)nSize;
        // Message code 0x75.
        data[1] = (byte)0x75;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, factor.length);
        if (result == 0x01) {
            if (status.length > 0) {
                System.arraycopy(status, 0, data, 7, status.length);
            }
        }
        data[nSize - 1] = calCheckSumSendMsg(data);
        // Failures are logged as "Deactivate Package Confirmation"; successes are not recorded.
        if(result == 0x10) {
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Deactivate Package Confirmation", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
        }

        return blePeripheral.sendMsg(connectId, data);
    }

    /**
     * method sendMsgRecoveryPkgCheckResult
     * Sending Command RecoveryPkgCheckResult
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param failureParts Failure Parts
     * @param factor Failure factor
     * @param status Vehicle Status
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgRecoveryPkgCheckResult(@NonNull String connectId, byte index, byte result, byte failureParts, @NonNull byte[] factor, byte[] status, String dKID, String dkSN, String keyType){

        if (status != null) {
            DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():" +
                    "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", status.size=" + status.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():" +
                    "connectInfo=" + connectId + ", deviceIndex=" + index + ", result=" + result +
                    ", failureParts=" + failureParts + ", factor=" + Common.hexDump(factor) +
                    ", status=null");
        }

        // Same checks as the activate and deactivate package replies, in the same order.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult().blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if ((result != 0x01) && (result != 0x10)) {
            DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (factor.length != 2) {
            DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():factor error, factor.length=" + factor.length);
            return new Common.Result("parameter error");
        }
        else if (result == 0x01) {
            if (status == null) {
                DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():status is null error.");
                return new Common.Result("parameter error");
            }
            else if (status.length < 0 || 247 < status.length) {
                DebugLog.out("DKVehicleCom", "sendMsgRecoveryPkgCheckResult():status size error, status.size=" + status.length);
                return new Common.Result("parameter error");
            }
        }

        // On success the status bytes sit between the factor and the checksum, so nSize is 8 plus
        // their count.
        int nSize = 8;

        if (result == 0x01) {
            nSize += status.length;
        }

        byte[] data = new byte[nSize];

        // LEN DATA LE Index RESULT FailureParts FACTOR
        data[0] = (byte)nSize;
        // Message code 0x76.
        data[1] = (byte)0x76;
        data[2] = index;
        data[3] = result;
        data[4] = failureParts;
        System.arraycopy(factor, 0, data, 5, factor.length);
        if (result == 0x01) {
            if (status.length > 0) {
                System.arraycopy(status, 0, data, 7, status.length);
            }
        }
        data[nSize - 1] = calCheckSumSendMsg(data);
        // Failures are logged as "Recovery Package Confirmation" with the factor and the two-digit
        // failure parts.
        if(result == 0x10) {
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Recovery Package Confirmation", "ERROR", "CUSTOM", Common.hex2String(factor), String.format("%02X",failureParts));
        }

        return blePeripheral.sendMsg(connectId, data);
    }

    /**
     * method sendMsgGeneralSPhoneSendData
     * Sending Command GeneralSPhoneSendData
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param data OnboardUnit Sending Data
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgGeneralSPhoneSendData(@NonNull String connectId, byte index, byte result, byte[] data){

        Common.Result rtn;

        if (data != null) {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", data.size=" + data.length);
        }
        else {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData():connectInfo=" + connectId +
                    ", deviceIndex=" + index + ", result=" + result +
                    ", data=null");
        }

        // Results are collected in rtn and returned once at the end; the first failing check
        // decides which error text it holds.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData():deviceIndex range error, index=" + index);
            rtn = new Common.Result("parameter error");
        }
        else if (result != (byte) 0xff) {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData().result error, result=" + result);
            rtn = new Common.Result("parameter error");
        }
        else if (data == null) {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData():data is null error.");
            rtn = new Common.Result("parameter error");
        }
        else if (data.length < 1 || 242 < data.length) {
            DebugLog.out("DKVehicleCom", "sendMsgGeneralSPhoneSendData():Data size error, timeRsp.size=" + data.length);
            rtn = new Common.Result("parameter error");
        }
        else{

            // varsion holds the outgoing frame, and its length byte comes from the array itself.
            // Example: 20 payload bytes make a 28-byte frame with the checksum at 27.
            byte[] varsion = new byte[8 + data.length];
            varsion[0] = (byte)varsion.length;
            // Message code 0xb0; failure parts are 0 and the factor is FACTOR_UNUSED.
            varsion[1] = (byte)0xb0;
            varsion[2] = index;
            varsion[3] = result;
            varsion[4] = 0;
            System.arraycopy(Constants.DK_FACTOR.FACTOR_UNUSED, 0, varsion, 5, 2);
            System.arraycopy(data, 0, varsion, 7, data.length);
            varsion[varsion.length - 1] = calCheckSumSendMsg(varsion);

            // send
            rtn = this.blePeripheral.sendMsg(connectId, varsion);
        }
        return rtn;
    }

    /**
     * method sendMsgRC
     * Sending Command RC
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param decryptionRsp Sign data
     * @param serviceType Remote Service Type
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgRC(@NonNull String connectId, byte index, byte result, @NonNull byte[] decryptionRsp, int serviceType, String dKID, String dkSN, String keyType){

        DebugLog.out("DKVehicleCom", "sendMsgRC():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result +
                ", signData.size=" + decryptionRsp.length);

        // Only the size of decryptionRsp is checked here. It is appended in every case, so an
        // empty array yields a plain eight-byte frame.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgRC():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgRC():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if (result != (byte) 0xff) {
            DebugLog.out("DKVehicleCom", "sendMsgRC():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (decryptionRsp.length < 0 || 247 < decryptionRsp.length) {
            DebugLog.out("DKVehicleCom", "sendMsgRC():signData size error, signData.size=" + decryptionRsp.length);
            return new Common.Result("parameter error");
        }

        // Example: a 64-byte decryptionRsp gives nSize 72, payload at offsets 7..70 and the
        // checksum at 71.
        int nSize = 8;
        nSize += decryptionRsp.length;

        byte[] data = new byte[nSize];//len
        data[0] = (byte)nSize;
        // Message code 0x80, with zero failure parts and the FACTOR_UNUSED pair.
        data[1] = (byte) 0x80;
        data[2] = index;
        data[3] = result;
        data[4] = 0;
        System.arraycopy(Constants.DK_FACTOR.FACTOR_UNUSED, 0, data, 5, 2);
        if (decryptionRsp.length > 0) {
            System.arraycopy(decryptionRsp, 0, data, 7, decryptionRsp.length);
        }
        data[nSize - 1] = calCheckSumSendMsg(data);

        // serviceType 1..6 chooses the label and factor text of an OK/SIGN_DATA entry.
        // String.format("%02X", 0x3000) gives "3000" because the width is only a minimum. Any
        // other serviceType sends the frame without a log entry.
        if(serviceType == 1){
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "RKE", "OK", "SIGN_DATA", String.format("%02X",0x3000), "00");
        }else if(serviceType == 2){
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Certification Result", "OK", "SIGN_DATA", String.format("%02X",0x3100), "00");
        }else if(serviceType == 3){
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Valet Parking", "OK", "SIGN_DATA", String.format("%02X",0x3400), "00");
        }else if(serviceType == 4){
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Vehicle Customize", "OK", "SIGN_DATA", String.format("%02X",0x3200), "00");
        }else if(serviceType == 5){
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "BLE-IC Update", "OK", "SIGN_DATA", String.format("%02X",0x3300), "00");
        }else if(serviceType == 6){
            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "Send Vehicle Operation", "OK", "SIGN_DATA", String.format("%02X",0x3A00), "00");
        }

        // The frame is sent after the optional log entry, and the send Result is returned
        // unchanged.
        return blePeripheral.sendMsg(connectId, data);

    }

    /**
     * method sendMsgFwVersionCheck
     * Sending Command FwVersionCheck
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @param varsion Vehicle Version
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgFwVersionCheck(@NonNull String connectId, byte index, byte result, @NonNull byte[] varsion){

        DebugLog.out("DKVehicleCom", "sendMsgFwVersionCheck():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result +
                ", fwVersion.size=" + varsion.length);

        // Standard originated-frame checks: peripheral, index 1..64, result 0xFF, then the version
        // length.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgFwVersionCheck():blePeripheral is null.");
            return new Common.Result("fatal error");
        }
        else if (!deviceIndexChk(index&0xff)) {
            DebugLog.out("DKVehicleCom", "sendMsgFwVersionCheck():deviceIndex range error, index=" + index);
            return new Common.Result("parameter error");
        }
        else if (result != (byte) 0xff) {
            DebugLog.out("DKVehicleCom", "sendMsgFwVersionCheck():result error, result=" + result);
            return new Common.Result("parameter error");
        }
        else if (varsion.length != 8) {
            DebugLog.out("DKVehicleCom", "sendMsgFwVersionCheck():signData size error, fwVersion.size=" + varsion.length);
            return new Common.Result("parameter error");
        }
        else {
            // Sixteen bytes: 7 header bytes, 8 version bytes and the checksum at 15, with message
            // code 0x85.
            byte[] data = new byte[16];// len

            // create packet
            data[0] = (byte) 0x10;// len
            data[1] = (byte) 0x85;
            data[2] = index;
            data[3] = result;
            data[4] = 0;
            System.arraycopy(Constants.DK_FACTOR.FACTOR_UNUSED, 0, data, 5, 2);
            System.arraycopy(varsion, 0, data, 7, varsion.length);
            data[15] = calCheckSumSendMsg(data);

            // SEND
            return blePeripheral.sendMsg(connectId, data);
        }

    }

    /**
     * method sendMsgBleDisconnectReq
     * Sending Command BleDisconnectReq
     * @param connectId Connection information
     * @param index LE Index
     * @param result Result
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result sendMsgBleDisconnectReq(@NonNull String connectId, byte index, byte result){

        DebugLog.out("DKVehicleCom", "sendMsgBleDisconnectReq():connectInfo=" + connectId +
                ", deviceIndex=" + index + ", result=" + result);

        Common.Result rtn;
        // Checks run before the MTU hold is considered, so an invalid index or result is refused
        // even when the request would have been held.
        if (this.blePeripheral == null) {
            DebugLog.out("DKVehicleCom", "sendMsgBleDisconnectReq():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        else if (!deviceIndexChkEx(index&0xff, true, true)) {
            DebugLog.out("DKVehicleCom", "sendMsgBleDisconnectReq():deviceIndex range error, index=" + index);
            rtn = new Common.Result("parameter error");
        }
        else if (result != (byte) 0xff) {
            DebugLog.out("DKVehicleCom", "sendMsgBleDisconnectReq():result error, result=" + result);
            rtn = new Common.Result("parameter error");
        }
        else {
            // Outside reconnection mode, a disconnect request must wait for MTU negotiation on
            // that connection. If negotiation is not complete, the hold flag is set and a Result
            // without error text is returned, although nothing has been sent yet.
            if (!isReconnectBle()) {
                DebugLog.out("DKVehicleCom", "sendMsgBleDisconnectReq():isReconnectBle = false, MTU Size check start");
                // Hold the disconnect request until MTU negotiation completes
                if (!blePeripheral.getMtuNegotiationCompFlag(connectId)) {
                    // rcvMsg checks this flag after answering an MTU_SIZE request and then calls
                    // this method again. By then the negotiation flag has been set, so the second
                    // call builds and sends the frame.
                    blePeripheral.setDisconnectHoldFlag(connectId, true);
                    return new Common.Result();
                }
            }

            // Eight-byte frame with code 0x24, zero failure parts and FACTOR_UNUSED, built only
            // once the hold check has passed.
            byte[] data = new byte[8];

            // Send Data Leng
            data[0] = (byte) 8;

            // Send Data type
            data[1] = (byte) 0x24;

            // Index
            data[2] = index;

            // Result
            data[3] = result;

            // Failure Parts
            data[4] = (byte) 0x00;

            // Failure factor
            System.arraycopy(Constants.DK_FACTOR.FACTOR_UNUSED, 0, data, 5, 2);

            // Check sum
            data[7] = calCheckSumSendMsg(data);

            // send
            rtn = blePeripheral.sendMsg(connectId, data);
        }
        // Returns either an error Result or the BLEPeripheral send Result; the held case has
        // already returned above.
        return  rtn;
    }

    /**
     * method judgeCheckSumRcvMsg
     * Checksum check of received data
     * @param data Received data
     * @return boolean true: Checksum correct, false: Checksum incorrect
     * @exception None
     */
    private boolean judgeCheckSumRcvMsg(byte[] data) {

        // Frames shorter than three bytes cannot hold length, code and checksum, so they fail
        // without any summing.
        if (data.length < 3) {
            return false;
        }
        // The checksum is the last byte, and every byte before it is summed.
        final int nCheckSum = data.length - 1;
        int nCrefSum = 0x00;
        for (int idx = 0; idx < nCheckSum; idx++) {
            // Each byte is masked to 0..255 before adding, and the sum is cut to eight bits each
            // step, so the result is the sum modulo 256. Example: bytes 0xF0 and 0x20 sum to
            // 0x110, which is kept as 0x10.
            nCrefSum = nCrefSum + (data[idx] & 0xff);
            nCrefSum &= 0xff;
        }

        // The eight-bit sum is cast to a signed byte to match the stored checksum. Example: 0x90
        // becomes -112 on both sides.
        return (byte) nCrefSum == data[nCheckSum];
    }

    /**
     * method rcvMsgCB
     * Received command notification
     * @param connectInfo Connection information
     * @param msg Message
     * @param data Received data
     * @return void None
     * @exception None
     */
    private void rcvMsgCB(@NonNull String connectInfo, byte msg, @NonNull byte[] data) {

        // Posted rather than called directly, so the listener runs on the main thread. The lambda
        // captures the same data array, not a copy of it.
        handler.post(() -> {
            if (this.dKVehicleComInterface != null) {
                this.dKVehicleComInterface.rcvMsg(connectInfo, msg, data);
            }
        });
    }

    /**
     * method calCheckSumSendMsg
     * Checksum calculation for sending data
     * @param data Sending data
     * @return byte Checksum
     * @exception None
     */
    private byte calCheckSumSendMsg(byte[] data)
    {
        // Same additive sum as judgeCheckSumRcvMsg, but over the array as allocated. Callers must
        // size the array to include the checksum slot and fill every other byte first; the current
        // content of the last slot is ignored.
        int nCheckSum = 0x00;
        for (int idx = 0; idx < data.length - 1; idx++)
        {
            nCheckSum = nCheckSum + (data[idx] & 0xff);
            nCheckSum &= 0xff;
        }
        // The cast keeps the low eight bits, e.g. a running sum of 0xC8 is returned as byte -56
        // and written straight into the checksum slot.
        return (byte)nCheckSum;
    }

    /**
     * method deviceIndexChk
     * Device index range check
     * @param index deviceIndex
     * @return boolean Result (true: Correct, false: Incorrect)
     * @exception None
     */
    private boolean deviceIndexChk(int index){

        // Strict form used by most messages: only 1..64, with no zero and no broadcast.
        return deviceIndexChkEx(index, false, false);
    }

    /**
     * method deviceIndexChkEx
     * Device index range check
     * @param index deviceIndex
     * @param allzero 0 allowed (true: Allowed, false: Not allowed)
     * @param broadcast broadcast 0xff (true: Can, false: Not)
     * @return boolean Result (true: Correct, false: Incorrect)
     * @exception None
     */
    private boolean deviceIndexChkEx(int index, boolean allzero, boolean broadcast){

        boolean rtn;
        int min_value;

        // allzero only lowers the minimum from 1 to 0; the maximum stays 64 in every mode.
        if (allzero == false) {
            min_value = 1;
        }
        else {
            min_value = 0;
        }
        // Broadcast 255 is tested first because it lies outside min..64 and would otherwise be
        // rejected by the range test below.
        if ((broadcast != false) && (index == 0xff)) {
            rtn = true;
        }
        else if(index < min_value || index > 64){
            rtn = false;
        }
        else {
            rtn = true;
        }
        return  rtn;
    }
    
    /**
     * method startAdvertise
     * Bluetooth advertise start
     * @param advName Identification name
     * @return Common.Result Processing result
     * @exception None
     */
    Common.Result startAdvertise(@NonNull String advName) {

        // The advertised name is logged, then handed to BLEPeripheral.startAdvertise. An
        // asynchronous start failure arrives later through the startAdvertiseFailure callback.
        DebugLog.out("DKVehicleCom", "startAdvertise():advName=" + advName);
        Common.Result rtn;
        if (this.blePeripheral != null) {
            rtn = this.blePeripheral.startAdvertise(advName);
        }
        else {
            DebugLog.out("DKVehicleCom","startAdvertise():blePeripheral is null.");
            rtn = new Common.Result("fatal error");
        }
        return rtn;
    }

    /**
     * method checkStartAdvertising
     * Check if Bluetooth advertise is being started
     * @param None
     * @return boolean true:Start false: Not started
     * @exception None
     */
    boolean checkStartAdvertising(){
        // Plain pass-through of BLEPeripheral's advertising state with no logging.
        return blePeripheral.checkStartAdvertising();
    }

    /**
     * BLE Peripheral related processing interface
     */
    private BLEPeripheral.BLEPeripheralInterface blePeripheralInterface = new BLEPeripheral.BLEPeripheralInterface() {
        // BLEPeripheral callbacks. Every callback except rcvMsg only relays to the matching
        // private CB helper, which posts to the listener; no connection state is kept in this
        // class.
        @Override
        public void connected(String connectInfo) {
            DKVehicleCom.this.connectedCB(connectInfo);
        }

        @Override
        public void disconnected(String connectInfo) {
            DKVehicleCom.this.disconnectedCB(connectInfo);
        }

        // Validates one raw frame in stages: minimum length, checksum, declared length against
        // actual length, then per-code field rules. Only a frame passing every stage reaches the
        // listener, and an MTU_SIZE request may also be answered here before forwarding.
        @Override
        public void rcvMsg(String connectInfo, byte[] data) {
            // message stays -1 for frames rejected before byte 1 is read. Forwarded frames always
            // have it set from data[1].
            byte message = -1;
            // errMsg is the single accept flag: each failing check stores a reason, and only a
            // frame that leaves it empty is forwarded.
            String errMsg = "";

            // The length test comes before the checksum test so that very short frames get their
            // own log reason.
            if(data.length < 3) {
                errMsg = "base len error";
            } else if(!judgeCheckSumRcvMsg(data)) {
                errMsg = "check sum error";
                // A checksum failure is logged to the registration log with whatever key identity
                // can be found for this connection.
                KeyManagement.MyKeyInfoInside managedKey = null;
                String dKID = "";
                String dkSN = "";
                String keyType = "";
                // While an activation is running on this connection, the key is looked up by the
                // activating key id, otherwise by the connection string. If neither lookup finds a
                // key, the entry is written with empty ids.
                if (DKVehicleCom.this.dKLibControl.activatingConnectInfo.equals(connectInfo)) {
                    managedKey = KeyManagement.getInsideKey(DKVehicleCom.this.dKLibControl.activatingKeyInfoId);
                } else {
                    managedKey = KeyManagement.getInsideKeysforConnInfo(connectInfo);
                }
                if (managedKey != null) {
                    dKID = managedKey.keyInfoId;
                    keyType = Common.keyKind2DiagKeyType(managedKey.keyKind);
                    dkSN = managedKey.keyInfo.getSerialNumber();
                }
                // The frame itself is dropped; only this registration entry and the debug line at
                // the end record it.
                DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "General", "ERROR", "CUSTOM", "FFBD", "FE");
            } else {

                // idx0:LEN
                int nLen = data[0] & 0xff;
                // idx1:Message
                message = data[1];
                // idx2:DeviceIndex
                int nDeviceIndex = data[2] & 0xff;
                // idx3:Result, idx4:FailureParts, idx5-6:Factor

                if (nLen == data.length) {
                    // Every case first needs the eight bytes up to the factor and checksum, then a
                    // valid device index, then an allowed result. A break inside a case block
                    // leaves the whole switch, so later checks are skipped once errMsg is set.
                    switch (message) {
                        // RC_RESULT accepts result 0x01 or 0x10 with any failure parts, factor or
                        // trailing payload.
                        case 0x60: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive RC_RESULT");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] != 1) && (data[3] != 0x10)) {
                                errMsg = "result error";
                                break;
                            } else if (nLen < 8) {
                                errMsg = "data size error";
                                break;
                            }
                        }
                        break;
                        // A request from the vehicle side must carry result 0xFF, zero failure
                        // parts and the FACTOR_UNUSED pair. Its length may reach 255, so payload
                        // after the factor is allowed.
                        case 0x51: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive DATETIME_GET");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Same request-form rules as DATETIME_GET, including the optional payload
                        // up to a total of 255 bytes.
                        case 0x52: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive COLLATE_INFO");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Results 0x01 and 0x11 are accepted, with exactly three parameter bytes
                        // at offsets 7..9 and the checksum at 10.
                        case 0x62: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive ADVICE_NOTIFICATION");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x11)) {
                                if (nLen != 11) {
                                    errMsg = "data size error";
                                    break;
                                } else {
                                    final byte PAR1 = data[7];
                                    final byte PAR2 = data[8];
                                    final byte PAR3 = data[9];

                                    // PAR1 must be 0x00, 0x01, 0x02, 0x10 or 0x20.
                                    if ((PAR1 != 0x01) &&
                                            (PAR1 != 0x02) &&
                                            (PAR1 != 0x10) &&
                                            (PAR1 != 0x20) &&
                                            (PAR1 != 0x00)) {
                                        errMsg = "PAR1 error";
                                        break;
                                    } else if ((PAR1 == 0x20) && (PAR2 != 0x01) && (PAR2 != 0x02)) {
                                        errMsg = "PAR2 error";
                                        break;
                                    } else if ((PAR1 == 0x10) || (PAR1 == 0x02) || (PAR1 == 0x20)) {
                                        if (PAR3 != -1) {
                                            errMsg = "PAR3 error";
                                            break;
                                        }
                                    }
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Request form with exactly eight bytes, so no payload may follow the
                        // factor.
                        case 0x53: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive DATA_PKG_REQUEST");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Result-form frame: 0x01 or 0x10 with exactly eight bytes; failure parts
                        // and factor are not constrained.
                        case 0x64: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive BATTERY_LOW_INFO_RESULT");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x10)) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Request form, exactly eight bytes, zero failure parts and FACTOR_UNUSED.
                        case 0x59: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive SPHONE_STATUS_GET");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Result form with exactly eight bytes; the status itself is not part of
                        // this frame.
                        case 0x63: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive SPHONE_STATUS_RESULT");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x10)) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // The cast is needed because 0xA0 is outside the byte range, and case
                        // labels in a switch on a byte must fit the byte type.
                        case (byte) 0xA0: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive GENERAL_VEHICLE_SDATA");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                // Request form with 9..250 bytes, so at least one payload byte
                                // must be present.
                                if (nLen < 9 || 250 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Request form with an optional payload and a total size of 8..255 bytes.
                        case 0x58: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive ENC_VEHICLE_SDATA");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Same request-form rules as ENC_VEHICLE_SDATA, including the 8..255 size
                        // window.
                        case 0x57: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive ENC_VEHICLE_SDATA_CHECK");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Request form with exactly 27 bytes, i.e. 19 payload bytes between the
                        // factor and the checksum.
                        case 0x5A: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive VEHICLE_INFO_SEND");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen != 27) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Result form, 0x01 or 0x10, exactly eight bytes.
                        case 0x5B: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive FW_TRANSFER_END");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x10)) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Result form with exactly 17 bytes: PAR1 at offset 7 must be 1 or 2, and
                        // the eight bytes at 8..15 are not inspected before the checksum at 16.
                        case 0x65: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive FW_VERSION_CHECK_RESULT");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x10)) {
                                if (nLen != 17) {
                                    errMsg = "data size error";
                                    break;
                                } else {
                                    final byte PAR1 = data[7];
                                    if (PAR1 != 1 && PAR1 != 2) {
                                        errMsg = "PAR1 error";
                                        break;
                                    }
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Results 0x01 and 0x11 are accepted at any length from 8 to 255, so a
                        // payload is optional.
                        case 0x54: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive ACTIVATE_PKG_CHECK");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x11)) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Same rules as ACTIVATE_PKG_CHECK: result 0x01 or 0x11 and 8..255 bytes.
                        case 0x55: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive DEACTIVATE_PKG_CHECK");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x11)) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Same rules as the other package-check frames.
                        case 0x56: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive RECOVERY_PKG_CHECK");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x11)) {
                                if (nLen < 8 || 255 < nLen) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Request form with exactly eight bytes.
                        case 0x5C: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive GET_BATTERY_REMAIN");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChk(nDeviceIndex) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Broadcast 255 is accepted and 0 is refused, matching the index rule of
                        // sendMsgNewRegistResultCmp.
                        case 0x11: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive NEW_REGISTRATION");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChkEx(nDeviceIndex, false, true) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Both 0 and 255 are accepted here, besides 1..64; result form with
                        // exactly eight bytes.
                        case 0x12: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive NEW_REGIST_END");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChkEx(nDeviceIndex, true, true) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if ((data[3] == 1) || (data[3] == 0x10)) {
                                if (nLen != 8) {
                                    errMsg = "data size error";
                                    break;
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Index 0 is accepted and broadcast refused. A valid request is ten bytes,
                        // with the MTU size at offsets 7..8 and the checksum at 9.
                        case 0x13: {
                            DebugLog.out("DKVehicleCom", "rcvMsg():Receive MTU_SIZE");
                            if (nLen < 8) {
                                errMsg = "len to factor error";
                                break;
                            } else if (deviceIndexChkEx(nDeviceIndex, true, false) == false) {
                                errMsg = "deviceIndex range error";
                                break;
                            } else if (data[3] == (byte) 0xff) {
                                if (nLen != 10) {
                                    errMsg = "data size error";
                                    break;
                                } else if (data[4] != 0) {
                                    errMsg = "failureParts error";
                                    break;
                                } else if ((data[5] != Constants.DK_FACTOR.FACTOR_UNUSED[0]) ||
                                        (data[6] != Constants.DK_FACTOR.FACTOR_UNUSED[1])) {
                                    errMsg = "factor error";
                                    break;
                                } else if (DKVehicleCom.this.dKLibControl.ctlState == DKLib.CtlState.UPD_SOFT_TRANSFER) {
                                    DebugLog.out("DKVehicleCom", "rcvMsg():Discard Received");
                                } else {
                                    KeyManagement.MyKeyInfoInside managedKey;
                                    String dKID = "";
                                    String dkSN = "";
                                    String keyType = "";
                                    // Key identity for the log entries is resolved the same way as
                                    // in the checksum-error path, with empty strings when no key
                                    // is found.
                                    if (DKVehicleCom.this.dKLibControl.activatingConnectInfo.equals(connectInfo)) {
                                        managedKey = KeyManagement.getInsideKey(DKVehicleCom.this.dKLibControl.activatingKeyInfoId);
                                    } else {
                                        managedKey = KeyManagement.getInsideKeysforConnInfo(connectInfo);
                                    }
                                    if (managedKey != null) {
                                        dKID = managedKey.keyInfoId;
                                        keyType = Common.keyKind2DiagKeyType(managedKey.keyKind);
                                        dkSN = managedKey.keyInfo.getSerialNumber();
                                    }

                                    // idx7-8:MTU size (big endian)
                                    int mtuSize = ((data[7] & 0xff) << 8) + (data[8] & 0xff);
                                    // nDeviceIndex is 0..64 at this point, so the cast back to
                                    // byte is lossless.
                                    byte deviceIndex = (byte) nDeviceIndex;
                                    // Sizes 23..255 set the peripheral's split size to one less
                                    // than the MTU, e.g. 247 gives 246, and are answered with
                                    // result 0x01. Any other size is answered with result 0x10 and
                                    // a failure factor, and the split size is left as it was.
                                    if (mtuSize >= 23 && mtuSize <= 255) {
                                        DKVehicleCom.this.blePeripheral.setSpirtSize(connectInfo, mtuSize - 1);
                                        // If the connection is no longer up, an error entry is
                                        // logged and the switch is left at once. No reply is sent
                                        // and neither the negotiation flag nor a held disconnect
                                        // is processed, but errMsg stays empty, so the frame is
                                        // still forwarded.
                                        if (!DKVehicleCom.this.isConnectBle(connectInfo)) {
                                            DKLogRegstration.addLogRegistration(dKID, dkSN, keyType, "BLE Connection", "ERROR", "CUSTOM", "2235", "51");
                                            break;
                                        }
                                        sendMsgMTUSizeCmp(connectInfo, deviceIndex, (byte) 0x01, (byte) 0x01,
                                                Common.byte2byteArray((byte) 0x22, (byte) 0x00), dKID, dkSN, keyType);
                                    } else {
                                        sendMsgMTUSizeCmp(connectInfo, deviceIndex, (byte) 0x10, (byte) 0x40,
                                                Common.byte2byteArray((byte) 0x22, (byte) 0x07), dKID, dkSN, keyType);
                                    }
                                    // Marked complete after either reply, so a later
                                    // sendMsgBleDisconnectReq goes through directly even when the
                                    // size was rejected.
                                    DKVehicleCom.this.blePeripheral.setMtuNegotiationCompFlag(connectInfo, true);
                                    // Send the disconnect request held back until MTU negotiation completed
                                    if (DKVehicleCom.this.blePeripheral.getDisconnectHoldFlag(connectInfo)) {
                                        sendMsgBleDisconnectReq(connectInfo, deviceIndex, (byte) 0xff);
                                    }
                                }
                            } else {
                                errMsg = "result error";
                            }
                        }
                        break;
                        // Codes without a case are rejected, so only the listed message codes can
                        // reach the listener.
                        default:
                            errMsg = "msg id error";
                            break;
                    }
                } else {
                    errMsg = "msg size error";
                }
            }
            // Accepted frames are forwarded after any MTU reply has been sent, so the listener
            // sees an MTU_SIZE request only once it has been answered.
            if (errMsg.isEmpty()) {
                rcvMsgCB(connectInfo, message, data);
            }
            else {
                // Rejected frames are only written to the debug log with a hex dump. No reply or
                // listener call is made for them, apart from the checksum-error registration
                // entry.
                DebugLog.out("DKVehicleCom","rcvMsg():" + errMsg + " : " + Common.hexDump(data));
            }
        }

        @Override
        public void fwDataTransferEnd(String connectInfo, DKLib.TransferResult transferResult) {
            // Relays the end-of-transfer result unchanged to fwDataTransferEndCB, which posts it
            // to the listener.
            DKVehicleCom.this.fwDataTransferEndCB(connectInfo, transferResult);
        }

        @Override
        public void bleSettingSts(boolean bleSwitch) {

            // Relays the Bluetooth setting change to bleSettingStsCB for posting on the main
            // thread.
            DKVehicleCom.this.bleSettingStsCB(bleSwitch);
        }

        @Override
        public void startAdvertiseFailure() {

            // Relays the advertising failure to startAdvertiseFailureCB; no retry is attempted
            // here.
            DKVehicleCom.this.startAdvertiseFailureCB();
        }
    };

    /**
     *  BLE Settings Status Change Notification
     * @param bleSwitch true:Established, false: Not Established
     * @exception None
     */
    private void bleSettingStsCB(boolean bleSwitch) {
        // The switch value is captured by the lambda and delivered later on the main thread,
        // skipped when no listener is set.
        handler.post(() -> {
            if (this.dKVehicleComInterface != null) {
                this.dKVehicleComInterface.bleSettingSts(bleSwitch);
            }
        });
    }

    /**
     * Connection Notification
     * @param connectInfo Connection information
     * @return None
     * @exception None
     */
    private void connectedCB(@NonNull String connectInfo) {
        // Connection events are posted in arrival order, so the listener sees connect and
        // disconnect for a connection in the order BLEPeripheral reported them.
        handler.post(() -> {
            if (this.dKVehicleComInterface != null) {
                this.dKVehicleComInterface.connected(connectInfo);
            }
        });
    }

    /**
     * Disconnect Notification
     * @param connectInfo Connection information
     * @return None
     * @exception None
     */
    private void disconnectedCB(@NonNull String connectInfo) {
        // Like connectedCB, this queues the call on the main looper and checks the listener only
        // when the runnable runs.
        handler.post(() -> {
            if (this.dKVehicleComInterface != null) {
                this.dKVehicleComInterface.disconnected(connectInfo);
            }
        });
    }

    /**
     *  FW Update End Command Notification
     * @param connectInfo Connection information
     * @param result Result information
     * @exception None
     */
    private void fwDataTransferEndCB(String connectInfo, DKLib.TransferResult result) {
        // Transfer results reach the listener asynchronously; the BLEPeripheral callback returns
        // before the listener runs.
        handler.post(() -> {
            if (this.dKVehicleComInterface != null) {
                this.dKVehicleComInterface.fwDataTransferEnd(connectInfo, result);
            }
        });
    }

    /**
     * Bluetooth Advertise Start Failure Notification
     * @param None
     * @exception None
     */
    private void startAdvertiseFailureCB() {
        // Posted like the other notifications, so the listener runs on the main thread after the
        // failing advertise callback has returned.
        handler.post(() -> {
            if (this.dKVehicleComInterface != null) {
                this.dKVehicleComInterface.startAdvertiseFailure();
            }
        });
    }

}
