package jp.co.brivovik.dklib;

/**
 * Stand-in for the vendor's Bluetooth digital-key device library (not served anywhere), written
 * from the app's callers only: the code enums, the callback interface and a facade that acts as a
 * phone with one car in reach. It keeps the device's state (initialized, its device id, the keys
 * registered and downloaded through it with their status, the car's door lock and the proximity
 * calibration) and answers each request at once with a RES_ code pair, then, on the main looper,
 * with the DKLibInterface (or CtlDKLibInterface) notification the app waits for, as the library
 * does over Bluetooth.
 *
 * The library's result and detail codes. A request answers at once with a RES_ code pair, and its
 * outcome arrives later in a notification with a NOT_ code pair.
 */
public class DKLib {

    /**
     * The code of a constant whose vendor number is not known in the app.
     */
    public static final int NO_CODE = -1;

    /** The par1 of a remoteControl request (tag 1, door lock) that locks the car; 5 unlocks it. */
    private static final int PAR_LOCK = 1;
    private static final int PAR_UNLOCK = 5;

    /** How long a sync with the key server takes. */
    private static final long SYNC_MILLIS = 1000;

    private static DKLib instance;

    public static synchronized DKLib getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new DKLib();
        }
        return instance;
    }

    private DKLibInterface dkLibInterface;

    public void setInterface(DKLibInterface dkLibInterface) {
        this.dkLibInterface = dkLibInterface;
    }

    // The device's state
    private boolean initialized;
    private final String deviceId = "DK-DEVICE-" + java.util.UUID.randomUUID().toString().substring(0, 8);
    private final java.util.Map<String, MyKeyInfo> keys = new java.util.LinkedHashMap<>();
    private int nextKeyNumber = 1;
    private boolean carLocked = true;
    private boolean carInReach = true;
    private byte calibration;

    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Hands a notification to the app's callbacks on the main looper, as the library does. */
    private void notifyApp(java.util.function.Consumer<DKLibInterface> notification) {
        handler.post(() -> {
            DKLibInterface callbacks = dkLibInterface;
            if (callbacks != null) notification.accept(callbacks);
        });
    }

    private void notifyCtl(java.util.function.Consumer<CtlDKLibInterface> notification) {
        handler.post(() -> {
            CtlDKLibInterface callbacks = ctlInterface;
            if (callbacks != null) notification.accept(callbacks);
        });
    }

    private static Result success() {
        return new Result(RES_RESULT_CODE.SUCCESS, RES_DETAIL_CODE.NONE);
    }

    private static Result keyNotInstalled() {
        return new Result(RES_RESULT_CODE.ERROR_PARAMETER, RES_DETAIL_CODE.PARAMETER_KEY_NOT_INSTALLED);
    }

    private java.util.ArrayList<MyKeyInfo> keyList() {
        java.util.ArrayList<MyKeyInfo> list = new java.util.ArrayList<>();
        for (MyKeyInfo key : keys.values()) list.add(copy(key));
        return list;
    }

    private MyKeyInfo copy(MyKeyInfo key) {
        MyKeyInfo copy = new MyKeyInfo();
        copy.keyInfoId = key.keyInfoId;
        copy.keyKind = key.keyKind;
        copy.keyStatus = key.keyStatus;
        copy.isRotation = key.isRotation;
        copy.isVehicleConnectAccept = key.isVehicleConnectAccept;
        copy.bleConnectFlg = key.bleConnectFlg;
        copy.bleRegister = key.bleRegister;
        copy.availableTokenNumber = key.availableTokenNumber;
        copy.enrolmentDate = key.enrolmentDate;
        return copy;
    }

    /**
     * The immediate answer of a request: its result and detail codes.
     */
    public static class Result {
        private final RES_RESULT_CODE result;
        private final RES_DETAIL_CODE detail;

        public Result(RES_RESULT_CODE result, RES_DETAIL_CODE detail) {
            this.result = result;
            this.detail = detail;
        }

        public RES_RESULT_CODE result() {
            return result;
        }

        public RES_DETAIL_CODE detail() {
            return detail;
        }
    }

    /**
     * The answer of getKeyInfo: the key when the request succeeded, else null.
     */
    public static class Result_MyKeyInfo extends Result {
        private final MyKeyInfo myKeyInfo;

        public Result_MyKeyInfo(RES_RESULT_CODE result, RES_DETAIL_CODE detail, MyKeyInfo myKeyInfo) {
            super(result, detail);
            this.myKeyInfo = myKeyInfo;
        }

        public MyKeyInfo myKeyInfo() {
            return myKeyInfo;
        }
    }

    /**
     * The answer of getDeviceId: the device id when the request succeeded, else null.
     */
    public static class Result_DeviceId extends Result {
        private final String deviceId;

        public Result_DeviceId(RES_RESULT_CODE result, RES_DETAIL_CODE detail, String deviceId) {
            super(result, detail);
            this.deviceId = deviceId;
        }

        public String deviceId() {
            return deviceId;
        }
    }

    /**
     * The push service the library registers with.
     */
    public enum PushProviderName {
        CTP
    }

    /**
     * The server addresses and identifiers the library is set up with.
     */
    public class InitializationConfig {
        public final String notificationUrl;
        public final String authServerUrl;
        public final String privacyUrl;
        public final String imageUrl;
        public final PushProviderName pushProviderName;
        public final String surveyUrl;
        public final String clientId;
        public final String clientSecret;
        public final String appId;
        public final long timeout;
        public final String contactUrl;

        public InitializationConfig(String notificationUrl, String authServerUrl, String privacyUrl,
                                    String imageUrl, PushProviderName pushProviderName, String surveyUrl,
                                    String clientId, String clientSecret, String appId, long timeout,
                                    String contactUrl) {
            this.notificationUrl = notificationUrl;
            this.authServerUrl = authServerUrl;
            this.privacyUrl = privacyUrl;
            this.imageUrl = imageUrl;
            this.pushProviderName = pushProviderName;
            this.surveyUrl = surveyUrl;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.appId = appId;
            this.timeout = timeout;
            this.contactUrl = contactUrl;
        }
    }

    private static Result notInitialized() {
        return new Result(RES_RESULT_CODE.ERROR_NOT_INITIALIZED, RES_DETAIL_CODE.NONE);
    }

    /**
     * Sets the library up; its outcome comes in initializationResult. A second call answers
     * ERROR_ALREADY_INITIALIZED.
     */
    public synchronized Result initialize(android.content.Intent notifyIntent, InitializationConfig config) {
        if (initialized) return new Result(RES_RESULT_CODE.ERROR_ALREADY_INITIALIZED, RES_DETAIL_CODE.NONE);
        initialized = true;
        notifyApp(callbacks -> callbacks.initializationResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE));
        return success();
    }

    public void destroyEventNotification() {
        dkLibInterface = null;
    }

    /**
     * Pairs the car with the key: the car links (bleLinkStatus, in registering mode), then
     * registerVehicleResult. A key the device does not hold yet is registered under the id given.
     */
    public synchronized Result registerVehicleStart(String keyInfoId) {
        if (!initialized) return notInitialized();
        if (keyInfoId == null || keyInfoId.isEmpty()) return new Result(RES_RESULT_CODE.ERROR_PARAMETER, RES_DETAIL_CODE.NONE);
        MyKeyInfo key = keys.get(keyInfoId);
        if (key == null) {
            key = newKey(keyInfoId, KeyKind.OWNER, KeyStatus.REGISTERED);
        }
        key.bleRegister = true;
        key.bleConnectFlg = true;
        KeyKind kind = key.keyKind;
        int index = new java.util.ArrayList<>(keys.keySet()).indexOf(keyInfoId);
        notifyApp(callbacks -> callbacks.bleLinkStatus(keyInfoId, true, OperationMode.NEW_REGISTER));
        notifyCtl(callbacks -> callbacks.ctl_BleLinkStatus(keyInfoId, true, OperationMode.NEW_REGISTER));
        notifyApp(callbacks -> callbacks.registerVehicleResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, index));
        notifyCtl(callbacks -> callbacks.ctl_RegisterKeyComp(keyInfoId, kind));
        return success();
    }

    public synchronized Result registerVehicleCancel() {
        if (!initialized) return notInitialized();
        notifyApp(callbacks -> callbacks.registerVehicleResult(NOT_RESULT_CODE.FAILURE_CANCELED, NOT_DETAIL_CODE.CANCEL_COMPLETE, 0));
        return success();
    }

    public synchronized Result deleteKeyInfo(String keyInfoId) {
        if (!initialized) return notInitialized();
        if (keys.remove(keyInfoId) == null) return keyNotInstalled();
        java.util.ArrayList<MyKeyInfo> list = keyList();
        notifyCtl(callbacks -> callbacks.ctl_UnregisterKeyComp(keyInfoId));
        notifyApp(callbacks -> callbacks.keyInfoChangedAll(list));
        return success();
    }

    public synchronized Result_MyKeyInfo getKeyInfo(String keyInfoId) {
        if (!initialized) return new Result_MyKeyInfo(RES_RESULT_CODE.ERROR_NOT_INITIALIZED, RES_DETAIL_CODE.NONE, null);
        MyKeyInfo key = keys.get(keyInfoId);
        if (key == null) {
            return new Result_MyKeyInfo(RES_RESULT_CODE.ERROR_PARAMETER, RES_DETAIL_CODE.PARAMETER_KEY_NOT_INSTALLED, null);
        }
        return new Result_MyKeyInfo(RES_RESULT_CODE.SUCCESS, RES_DETAIL_CODE.NONE, copy(key));
    }

    private MyKeyInfo newKey(String keyInfoId, KeyKind kind, KeyStatus status) {
        MyKeyInfo key = new MyKeyInfo();
        key.keyInfoId = keyInfoId;
        key.keyKind = kind;
        key.keyStatus = status;
        key.availableTokenNumber = 10;
        key.enrolmentDate = new java.util.Date();
        keys.put(keyInfoId, key);
        return key;
    }

    /**
     * Downloads the key the token stands for: progress, then downloadKeyResult with the key's id
     * (installed on this device) and keyInfoChangedAll.
     */
    public synchronized Result downloadKeyStart(String keyToken) {
        if (!initialized) return notInitialized();
        if (keyToken == null || keyToken.isEmpty()) return new Result(RES_RESULT_CODE.ERROR_PARAMETER, RES_DETAIL_CODE.NONE);
        MyKeyInfo key = newKey("KEY-" + (nextKeyNumber++), KeyKind.OWNER, KeyStatus.INSTALLED);
        String keyInfoId = key.keyInfoId;
        java.util.ArrayList<MyKeyInfo> list = keyList();
        notifyApp(callbacks -> callbacks.downloadKeyProgressInfo(0.5, ""));
        notifyApp(callbacks -> callbacks.downloadKeyProgressInfo(1.0, ""));
        notifyApp(callbacks -> callbacks.downloadKeyResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, keyInfoId, KeyKind.OWNER));
        notifyCtl(callbacks -> callbacks.ctl_DownloadKeyComp(keyInfoId, KeyKind.OWNER));
        notifyApp(callbacks -> callbacks.keyInfoChangedAll(list));
        return success();
    }

    public synchronized Result downloadKeyCancel() {
        if (!initialized) return notInitialized();
        notifyApp(callbacks -> callbacks.downloadKeyResult(NOT_RESULT_CODE.FAILURE_CANCELED, NOT_DETAIL_CODE.CANCEL_COMPLETE, null, null));
        return success();
    }

    /**
     * Rotates every key held: each gets a fresh set of tokens. A device that holds no key yet
     * installs the owner key the token stands for.
     */
    public synchronized Result keyRotationStart(String rotateKeyToken) {
        if (!initialized) return notInitialized();
        boolean installs = keys.isEmpty();
        if (installs) {
            if (rotateKeyToken == null || rotateKeyToken.isEmpty()) return new Result(RES_RESULT_CODE.ERROR_PARAMETER, RES_DETAIL_CODE.NONE);
            String keyInfoId = newKey("KEY-" + (nextKeyNumber++), KeyKind.OWNER, KeyStatus.INSTALLED).keyInfoId;
            // Installed as a download installs it: the control library takes the key (its settings, e.g. calibration)
            notifyCtl(callbacks -> callbacks.ctl_DownloadKeyComp(keyInfoId, KeyKind.OWNER));
        }
        java.util.List<String> ids = new java.util.ArrayList<>(keys.keySet());
        for (MyKeyInfo key : keys.values()) {
            key.isRotation = false;
            key.availableTokenNumber = 10;
        }
        notifyApp(callbacks -> callbacks.keyRotationProgressInfo(1.0, ""));
        notifyApp(callbacks -> callbacks.keyRotationResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, ids.size(), ids.size(), ids));
        if (installs) {
            java.util.ArrayList<MyKeyInfo> list = keyList();
            notifyApp(callbacks -> callbacks.keyInfoChangedAll(list));
        }
        return success();
    }

    public synchronized Result keyRotationCancel() {
        if (!initialized) return notInitialized();
        notifyApp(callbacks -> callbacks.keyRotationResult(NOT_RESULT_CODE.FAILURE_CANCELED, NOT_DETAIL_CODE.CANCEL_COMPLETE, 0, 0, new java.util.ArrayList<>()));
        return success();
    }

    public synchronized Result setVehicleConnectAccept(String keyInfoId, boolean accept) {
        if (!initialized) return notInitialized();
        MyKeyInfo key = keys.get(keyInfoId);
        if (key == null) return keyNotInstalled();
        key.isVehicleConnectAccept = accept;
        return success();
    }

    /**
     * Syncs the keys held with the key server, which takes a while (SYNC_MILLIS, so the app sees the sync running):
     * syncAllKeysResult, then keyInfoChangedAll.
     */
    public synchronized Result syncAllKeys() {
        if (!initialized) return notInitialized();
        java.util.ArrayList<MyKeyInfo> list = keyList();
        handler.postDelayed(() -> {
            notifyApp(callbacks -> callbacks.syncAllKeysResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, list));
            notifyApp(callbacks -> callbacks.keyInfoChangedAll(list));
        }, SYNC_MILLIS);
        return success();
    }

    /** Deactivates the key on this device (it stays held, inactive). */
    public synchronized Result deactivateKeyStart(String keyInfoId) {
        if (!initialized) return notInitialized();
        MyKeyInfo key = keys.get(keyInfoId);
        if (key == null) return keyNotInstalled();
        key.keyStatus = KeyStatus.INACTIVE;
        key.bleConnectFlg = false;
        java.util.ArrayList<MyKeyInfo> list = keyList();
        notifyApp(callbacks -> callbacks.deactivateKeyResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE));
        notifyApp(callbacks -> callbacks.keyInfoChangedAll(list));
        return success();
    }

    public synchronized Result deactivateKeyCancel() {
        if (!initialized) return notInitialized();
        notifyApp(callbacks -> callbacks.deactivateKeyResult(NOT_RESULT_CODE.FAILURE_CANCELED, NOT_DETAIL_CODE.CANCEL_COMPLETE));
        return success();
    }

    /**
     * Sends a command to the car in reach over the key: the door lock (tag 1; par1 1 locks, 5
     * unlocks). Only an installed key commands the car, and only while the car is in reach.
     */
    public synchronized Result remoteControl(String keyInfoId, int tag, int par1, java.util.Date par2, java.util.Date par3) {
        if (!initialized) return notInitialized();
        MyKeyInfo key = keys.get(keyInfoId);
        if (key == null || key.keyStatus != KeyStatus.INSTALLED) return keyNotInstalled();
        if (!carInReach) return new Result(RES_RESULT_CODE.ERROR_INTERNAL, RES_DETAIL_CODE.NONE);
        if (tag != 1 || (par1 != PAR_LOCK && par1 != PAR_UNLOCK)) {
            return new Result(RES_RESULT_CODE.ERROR_PARAMETER, RES_DETAIL_CODE.PARAMETER_OUT_OF_RANGE);
        }
        carLocked = par1 == PAR_LOCK;
        notifyApp(callbacks -> callbacks.bleLinkStatus(keyInfoId, true, null));
        notifyApp(callbacks -> callbacks.remoteControlResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE));
        return success();
    }

    /** Test-only: whether the car is locked now. */
    public synchronized boolean carLocked() {
        return carLocked;
    }

    /** Test-only: the car moves out of (or back into) the phone's Bluetooth reach; its keys' links follow. */
    public synchronized void setCarInReach(boolean inReach) {
        carInReach = inReach;
        for (MyKeyInfo key : keys.values()) {
            if (!key.bleRegister) continue;
            key.bleConnectFlg = inReach;
            String keyInfoId = key.keyInfoId;
            notifyApp(callbacks -> callbacks.bleLinkStatus(keyInfoId, inReach, null));
        }
    }

    public synchronized Result_DeviceId getDeviceId() {
        if (!initialized) return new Result_DeviceId(RES_RESULT_CODE.ERROR_NOT_INITIALIZED, RES_DETAIL_CODE.NONE, null);
        return new Result_DeviceId(RES_RESULT_CODE.SUCCESS, RES_DETAIL_CODE.NONE, deviceId);
    }

    /**
     * The control library's entry: the same device.
     */
    public static DKLib ctl_GetInstance(android.content.Context context) {
        return getInstance(context);
    }

    private CtlDKLibInterface ctlInterface;

    public void ctl_SetInterface(CtlDKLibInterface ctlInterface) {
        this.ctlInterface = ctlInterface;
    }

    public static void ctl_LogRegistration(String keyInfoId, String action, String status, String partsCode,
                                           String mainCauseCode) {
    }

    public synchronized Result ctl_GetBatteryRemainResult(String keyInfoId, BatteryTh batteryTh, BatteryLowAlarm batteryLowAlarm) {
        if (!keys.containsKey(keyInfoId)) return keyNotInstalled();
        return success();
    }

    public synchronized Result ctl_SPhoneBatteryLowAlarm(String keyInfoId, BatteryTh batteryTh, BatteryLowAlarm batteryLowAlarm) {
        if (!keys.containsKey(keyInfoId)) return keyNotInstalled();
        notifyCtl(callbacks -> callbacks.ctl_BatteryLowAlarmResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, keyInfoId));
        return success();
    }

    /** The car's Bluetooth unit runs the newest firmware: no update. */
    public synchronized Result ctl_BleIcVersionCheck(String keyInfoId, byte[] updBleIcVersion) {
        if (!keys.containsKey(keyInfoId)) return keyNotInstalled();
        notifyCtl(callbacks -> callbacks.ctl_BleIcVersionCheckResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, keyInfoId, false, updBleIcVersion));
        return success();
    }

    public synchronized Result ctl_BleUpdSoftTransfer(String keyInfoId, byte[] updSoftData, int length, boolean cancelFlag) {
        return keyNotInstalled();
    }

    /** Customises the car's proximity detection with the calibration given. */
    public synchronized Result ctl_Customize(String keyInfoId, byte calibration, boolean isRearEntryOn) {
        if (!keys.containsKey(keyInfoId)) return keyNotInstalled();
        this.calibration = calibration;
        notifyCtl(callbacks -> callbacks.ctl_CustomizeResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, keyInfoId));
        return success();
    }

    public synchronized Result ctl_VibrationInfo(String keyInfoId, VibrationState vibrationState) {
        if (!keys.containsKey(keyInfoId)) return keyNotInstalled();
        notifyCtl(callbacks -> callbacks.ctl_VibrationInfoResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, keyInfoId));
        return success();
    }

    /** The phone's parameters: its calibration correction, and Bluetooth, sensors and battery usable. */
    public synchronized Result ctl_GetDeviceParameter() {
        byte correction = calibration;
        notifyCtl(callbacks -> callbacks.ctl_GetDeviceParameterResult(NOT_RESULT_CODE.SUCCESS, NOT_DETAIL_CODE.NONE, correction, (byte) 1, (byte) 1, (byte) 1));
        return success();
    }

    /**
     * The immediate answer of a request: SUCCESS when it was accepted.
     */
    public enum RES_RESULT_CODE {
        SUCCESS,
        ERROR_ALREADY_INITIALIZED,
        ERROR_INPROCESS,
        ERROR_INTERNAL,
        ERROR_NOT_INITIALIZED,
        ERROR_NOT_SET_INTERFACE,
        ERROR_PARAMETER;

        private final int code;

        RES_RESULT_CODE() {
            this(NO_CODE);
        }

        RES_RESULT_CODE(int code) {
            this.code = code;
        }

        /**
         * The vendor number of this code where the app knows it (oneapp.domain.dto.evreza), else NO_CODE.
         */
        public int getCode() {
            return code;
        }
    }

    /**
     * Why a request was not accepted; NONE when it was.
     */
    public enum RES_DETAIL_CODE {
        NONE(0x0000), // EvreZaProcessState.NoState
        INPROCESS_BLEIC_VERSION_CHECK,
        INPROCESS_CUSTOMIZE,
        INPROCESS_DA,
        INPROCESS_GET_DEVICE_PARAMETER(0x3116), // EvreZaProcessState.InProcessGetDeviceParameter
        INPROCESS_INITIALIZING,
        INPROCESS_UPD_SOFT_START_TRANSFER,
        INPROCESS_UPD_SOFT_START_TRANSFER_CANCEL,
        INPROCESS_UPD_SOFT_TRANSFER,
        INPROCESS_UPD_SOFT_TRANSFER_CANCEL,
        PARAMETER_KEY_NOT_INSTALLED,
        PARAMETER_OUT_OF_RANGE;

        private final int code;

        RES_DETAIL_CODE() {
            this(NO_CODE);
        }

        RES_DETAIL_CODE(int code) {
            this.code = code;
        }

        /**
         * The vendor number of this code where the app knows it (oneapp.domain.dto.evreza), else NO_CODE.
         */
        public int getCode() {
            return code;
        }
    }

    /**
     * The outcome reported in a notification (an asynchronous result of a request).
     */
    public enum NOT_RESULT_CODE {
        SUCCESS(0x01), // EvreZaResult.Success
        FAILURE_BATTERY_LOW_ALARM,
        FAILURE_BLEIC_VERSION_CHECK,
        FAILURE_CANCELED(0x11), // EvreZaResult.FailureCanceled
        FAILURE_GET_DEVICE_PARAMETER,
        FAILURE_INITIALIZATION,
        FAILURE_LOG_TRANSFER,
        FAILURE_REGISTER_VEHICLE(0x61), // EvreZaResult.FailureRegisterVehicle
        FAILURE_UPD_SOFT_START_TRANSFER,
        FAILURE_UPD_SOFT_TRANSFER;

        private final int code;

        NOT_RESULT_CODE() {
            this(NO_CODE);
        }

        NOT_RESULT_CODE(int code) {
            this.code = code;
        }

        /**
         * The vendor number of this code where the app knows it (oneapp.domain.dto.evreza), else NO_CODE.
         */
        public int getCode() {
            return code;
        }
    }

    /**
     * Why a notification reports a failure; NONE when it reports success.
     */
    public enum NOT_DETAIL_CODE {
        NONE(0x0000), // EvreZaEvent.NoEvent
        BATTERY_LOW_ALARM_KEY_STATE,
        BATTERY_LOW_ALARM_LINK_DISCONNECT,
        BATTERY_LOW_ALARM_OTHER,
        BATTERY_LOW_ALARM_VEHICLE_EXECUTION_NOT_POSSIBLE,
        BATTERY_LOW_ALARM_VEHICLE_EXECUTION_OTHER,
        BATTERY_LOW_ALARM_VEHICLE_LINK_NO_RESPONSE,
        BATTERY_LOW_ALARM_VEHICLE_SEND,
        BLEIC_VERSION_CHECK_CAN_BE_UPDATE_DUPLICATE,
        BLEIC_VERSION_CHECK_KEY_STATE,
        BLEIC_VERSION_CHECK_LINK_DISCONNECT,
        BLEIC_VERSION_CHECK_OTHER,
        BLEIC_VERSION_CHECK_VEHICLE_EXECUTION,
        BLEIC_VERSION_CHECK_VEHICLE_NO_RESPONSE,
        BLEIC_VERSION_CHECK_VEHICLE_SEND,
        CANCEL_COMPLETE,
        CANCEL_FAILURE_KEY_STATE,
        CANCEL_FAILURE_LINK_DISCONNECT,
        CANCEL_FAILURE_OTHER,
        CANCEL_FAILURE_VEHICLE_NO_RESPONSE,
        CANCEL_FAILURE_VEHICLE_SEND,
        CANCEL_IMPOSSIBLE,
        CUSTOMIZE_KEY_STATE,
        CUSTOMIZE_VEHICLE_EXECUTION_ATC,
        CUSTOMIZE_VEHICLE_EXECUTION_CUSTOMIZE_IMPOSSIBLE,
        CUSTOMIZE_VEHICLE_EXECUTION_EXP,
        CUSTOMIZE_VEHICLE_EXECUTION_EXPIRED,
        CUSTOMIZE_VEHICLE_EXECUTION_MAC,
        CUSTOMIZE_VEHICLE_EXECUTION_OTHER,
        CUSTOMIZE_VEHICLE_EXECUTION_VER,
        CUSTOMIZE_VEHICLE_NO_RESPONSE,
        GET_DEVICE_PARAMETER_TIMEOUT,
        GET_DEVICE_PARAMETER_UNRELIABLE_NETWORK_CONNECTED,
        GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_NETWORK_LOST,
        GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_OTHER,
        GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_REQUESRT_FORMAT,
        GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_SERVER_UNAVAILABLE,
        GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_SERVICEKEY_NOT_FOUND,
        INITIALIZATION_GET_INSTANCE,
        LOG_TRANSFER_TIMEOUT_LOG_TRANSFER,
        LOG_TRANSFER_TRANSFER_AUTHTOKEN_NOT_FOUND,
        LOG_TRANSFER_TRANSFER_FORMAT_ERROR,
        LOG_TRANSFER_TRANSFER_NETWORK_LOST,
        LOG_TRANSFER_TRANSFER_OTHER,
        LOG_TRANSFER_TRANSFER_SERVER_UNAVAILABLE,
        REGISTER_VEHICLE_DEVELOPER_MODE_ON,
        REGISTER_VEHICLE_DOUBLE_AUTHENTICATION_NG,
        REGISTER_VEHICLE_KEY_STATE,
        REGISTER_VEHICLE_LINK_DISCONNECT(0x610B), // EvreZaEvent.RegisterVehicleLinkDisconnect
        REGISTER_VEHICLE_OTHER,
        REGISTER_VEHICLE_REGISTERED_DEVICE_MAX,
        REGISTER_VEHICLE_TIMEOUT_REGISTER(0x6105), // EvreZaEvent.RegisterVehicleTimeout
        REGISTER_VEHICLE_UNKNOWN_VEHICLE,
        REGISTER_VEHICLE_USB_DEBUG_MODE_ON,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_ATC,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_EXP,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_FORMAT,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_INT,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_INTERNAL,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_MAC,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_OTHER,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_STATUS_WRITE,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_TIMEOUT,
        REGISTER_VEHICLE_VEHICLE_EXECUTION_VER,
        REGISTER_VEHICLE_VEHICLE_SEND,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_ADDITIONALKEYINFO,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_APDU_EXPIRED,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_CV_NOT_INITIALIZED,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_DA_NOT_NOT_INITIALIZED,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_DEVICE_FORMAT,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_EXCEPTION,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_NO_SERVICE_KEY,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_OTHER_SERVICEKEY,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_TIMEOUT,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_UNDEFINED,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_VDP_RECOVERY_MAC,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_VEHICLE_FORMAT,
        REGISTER_VEHICLE_VEHICLE_SIGNDATA_WBC_LIB,
        UPD_SOFT_START_TRANSFER_KEY_STATE,
        UPD_SOFT_START_TRANSFER_LINK_DISCONNECT,
        UPD_SOFT_START_TRANSFER_OTHER,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_ATC,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_DATA_SIZE,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_EXP,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_EXPIRED,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_FW_VERSION_NG,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_MAC,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_NOT_OWNER_DEVICE,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_OTHER,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_REGISTRATION_MODE,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_START_TRANSFER_IMPOSSIBLE,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_VEHICLE_BATTERY_LOW,
        UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_VER,
        UPD_SOFT_START_TRANSFER_VEHICLE_NO_RESPONSE,
        UPD_SOFT_START_TRANSFER_VEHICLE_SEND,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_CRYPTO_TOKEN,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_CV_NOT_INITIALIZED,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_DA_NOT_NOT_INITIALIZED,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_DEVICE_FORMAT,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_EXCEPTION,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_OTHER,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_OTHER_SERVICEKEY,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_TIMEOUT,
        UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_WBC_LIB,
        UPD_SOFT_TRANSFER_KEY_STATE,
        UPD_SOFT_TRANSFER_LINK_DISCONNECT,
        UPD_SOFT_TRANSFER_OTHER,
        UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_OTHER,
        UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_STATUS_CHECK,
        UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TIMEOUT,
        UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TRANSFER_DATA_CHECK,
        UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TRANSFER_PREPARATION,
        UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_WRITE_AREA_VALID,
        UPD_SOFT_TRANSFER_VEHICLE_NO_RESPONSE,
        UPD_SOFT_TRANSFER_VEHICLE_SEND,
        VIBRATION_INFO_KEY_STATE,
        VIBRATION_INFO_OTHER,
        VIBRATION_INFO_VEHICLE_EXECUTION_OTHER,
        VIBRATION_INFO_VEHICLE_EXECUTION_SAVE_NG,
        VIBRATION_INFO_VEHICLE_LINK_NO_RESPONSE,
        VIBRATION_INFO_VEHICLE_SEND;

        private final int code;

        NOT_DETAIL_CODE() {
            this(NO_CODE);
        }

        NOT_DETAIL_CODE(int code) {
            this.code = code;
        }

        /**
         * The vendor number of this code where the app knows it (oneapp.domain.dto.evreza), else NO_CODE.
         */
        public int getCode() {
            return code;
        }
    }

    /**
     * The region the library is set up for.
     */
    public enum Country {
        Global
    }

    /**
     * The battery level at which a low-battery alarm is raised.
     */
    public enum BatteryTh {
        PERCENT_10,
        PERCENT_20,
        ALARM_EXCLUDE,
        INDEFINITE
    }

    /**
     * When the phone's low-battery alarm is passed to the vehicle.
     */
    public enum BatteryLowAlarm {
        ALWAYS,
        ONLY_PARKED,
        NO_ALARM
    }

    /**
     * The vibration setting sent to the vehicle unit.
     */
    public enum VibrationState {
        WITH_VIBRATION,
        NO_VIBRATION,
        NO_VIBRATION_COLLATION,
        PROHIBITED,
        INDEFINITE
    }

    /**
     * Whether a vehicle unit's firmware can be, cannot be, or has been updated.
     */
    public enum FwUpdStatus {
        CAN_BE_UPDATED,
        CANNOT_BE_UPDATED,
        UPDATED
    }

    /**
     * The kind of a key: the owner's own key, a limited (shared) key, or a MaaS owner key.
     */
    public enum KeyKind {
        OWNER,
        LIMITED,
        MAAS_OWNER
    }

    /**
     * Where a key stands on this device; SYNCING while a sync of it runs.
     */
    public enum KeyStatus {
        REGISTERED,
        INSTALLED,
        INACTIVE,
        SYNCING
    }

    /**
     * The mode a BLE link was made in.
     */
    public enum OperationMode {
        NEW_REGISTER
    }

    /**
     * A key as handed to the app: its id, kind, status and the BLE and rotation flags.
     */
    public class MyKeyInfo {
        public String keyInfoId;
        public KeyKind keyKind;
        public KeyStatus keyStatus;
        public boolean isRotation;
        public boolean isVehicleConnectAccept;
        public boolean bleConnectFlg;
        public boolean bleRegister;
        public int availableTokenNumber;
        public java.util.Date enrolmentDate;
    }

    /**
     * The callbacks through which the library reports to the control library.
     */
    public interface CtlDKLibInterface {
        void ctl_AppDestroy();

        void ctl_VehicleInfo(String keyInfoId, byte[] vehicleInfo);

        void ctl_RegisterKeyComp(String keyInfoId, KeyKind keyKind);

        void ctl_UnregisterKeyComp(String keyInfoId);

        void ctl_DownloadKeyComp(String keyInfoId, KeyKind keyKind);

        void ctl_BleLinkStatus(String keyInfoId, boolean isConnect, OperationMode operationMode);

        void ctl_GetBatteryRemain(String keyId);

        void ctl_BatteryLowAlarmResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyInfoId);

        void ctl_VibrationInfoResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyInfoId);

        void ctl_BleIcVersionCheckResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyId, boolean isUpdate, byte[] bleicVersion);

        void ctl_BleUpdSoftStartTransferResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyId);

        void ctl_BleUpdSoftTransferResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyId);

        void ctl_CustomizeResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyId);

        void ctl_GetDeviceParameterResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, byte calibrationCorrect, byte bleConnectivity, byte sensorUse, byte batteryInfo);
    }

    /**
     * The callbacks through which the library reports the outcome of requests and vehicle events.
     */
    public interface DKLibInterface {
        void abnormality(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void advice(String keyInfoId, byte firstByte, byte secondByte, byte thirdByte);

        void bleLinkStatus(String keyInfoId, boolean isConnect, OperationMode mode);

        void deactivateKeyResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void deleteForcedAllKeysRequestResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void downloadKeyProgressInfo(double progressRate, String wbcOperation);

        void downloadKeyResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, String keyInfoId, KeyKind keyKind);

        void fcmCtpRegistrationResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void fcmCtpRegistrationStatus(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void initializationResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void keyInfoChangedAll(java.util.List<MyKeyInfo> keyInfos);

        void keyRotationProgressInfo(double progressRate, String wbcOperation);

        void keyRotationResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, int totalKeyCount, int successKeyCount, java.util.List<String> keyInfoIds);

        void logTransferResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void rcvGeneralVehicleDataMsg(String keyInfoId, byte kind, byte[] data);

        void registerVehicleResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, int id);

        void remoteControlResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void sendGeneralSPhoneDataResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void setBleFunctionOffResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void setBleFunctionOnResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail);

        void syncAllKeysResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, java.util.ArrayList<MyKeyInfo> updatedKeys);

        void syncKeyResult(NOT_RESULT_CODE result, NOT_DETAIL_CODE detail, MyKeyInfo keyInfo);
    }
}
