/*
 * Keeps the library's key records in app-private SharedPreferences: one Gson JSON string per key,
 * plus one JSON table that lists the stored key ids. Callers use static methods. Each mutator
 * takes lockObj, loads every listed record through getInsideKeys, finds the target by id, changes
 * a field and writes the whole record back with MyKeyInfoInside.apply, which also adds the id to
 * the table. Records are turned into DKLib.MyKeyInfo objects by cnvKey for code outside this
 * class. The constructor must run before any static method, because it sets the preferences, the
 * Gson instance and the DKLib reference those methods use.
 */
package jp.co.brivovik.dklib;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramevik.deviceagent.api.KeyInfoState;
import com.dramevik.deviceagent.api.LUKInfo;
import com.dramevik.deviceagent.api.Permission;
import com.dramevik.deviceagent.api.ServiceKeyType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.auth.KeyInfo;

class KeyManagement {
    /**
     * DKLib instance used as the outer object when DKLib's inner types (MyKeyInfo, MyKeyInfoChild,
     * VehicleInfo) are created, and through which static methods reach keyManagement to create
     * this class's inner types; set by the constructor and replaced on each construction.
     */
    private static DKLib dKLibControl;

    /**
     * Prefix of each record's preference key; the key id is appended, so a key with id A1 is
     * stored under MainKeyA1.
     */
    static String DATAKEY_MAINKEYOBJ_NAME = "MainKey";

    /**
     * Preference key of the single JSON table holding the ids of stored records; getInsideKeys and
     * every setter only see records listed here.
     */
    static String DATAKEY_MAINKEYINFOTBL_NAME = "MainKeyInfoIdTbl";

    /**
     * File name built from the package name plus _DKLib; the opened SharedPreferences object
     * itself is kept in a static field.
     */
    private final String PREFERENCES_NAME;

    /**
     * Wrapper that Gson writes as an object with one keyInfoIdTbl array.
     */
    class MyKeyInfoIdTbl {
        /**
         * Ids in insertion order; setKeyInfoIdTbl keeps them free of duplicates, and getInsideKeys
         * returns records in this order.
         */
        List<String> keyInfoIdTbl = new ArrayList<>();

        MyKeyInfoIdTbl() {
        }
    }

    /**
     * Child key record held in its parent's myKeyInfoInsideChilds and serialized inside the
     * parent's JSON; it has no preference key of its own.
     */
    class MyKeyInfoInsideChild {
        String keyInfoId;
        /**
         * Starts as INSTALLED; setKeyStatusKeyInside can change it later.
         */
        DKLib.KeyStatus keyStatus;

        KeyInfo keyInfo;

        /**
         * Copies the id and keeps the whole KeyInfo; the status starts as INSTALLED whatever state
         * li reports, so callers that care must filter by state before creating a child.
         */
        MyKeyInfoInsideChild(KeyInfo li) {
            keyInfoId = li.getKeyInfoId();
            keyInfo = li;
            keyStatus = DKLib.KeyStatus.INSTALLED;
        }
        /**
         * Builds the public child view. Enrolment date and LUK dates go through a
         * format-then-parse round trip in UTC with a millisecond pattern, which gives a new Date
         * for the same millisecond; a ParseException only logs and leaves that field as DKLib
         * initialised it. There is no owner override here: validity, counter and permissions come
         * only from the child's own LUK info, and they stay at DKLib's defaults when keyInfo or
         * its LUK info is null.
         */
        DKLib.MyKeyInfoChild cnvKey() {
            DKLib.MyKeyInfoChild lc = dKLibControl.new MyKeyInfoChild(keyInfoId, keyStatus);

            // Date型変換
            if (keyInfo != null && keyInfo.getEnrolmentDate() != null) {
                // A new SimpleDateFormat is built on every call; instances of that class are not
                // thread-safe, so this should not become a shared field.
                SimpleDateFormat outputformat =
                        new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                outputformat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String text = outputformat.format(keyInfo.getEnrolmentDate());
                try {
                    lc.enrolmentDate = outputformat.parse(text);
                } catch (ParseException ex) {
                    DebugLog.out("KeyManagement",
                            "KeyInfoInsideChild.cnvKey():myKeyInfoChild enrolmentDate Parse Fail");
                }
            }
            if (keyInfo != null && keyInfo.getLukInfo() != null) {
                LUKInfo luk = keyInfo.getLukInfo();
                SimpleDateFormat outputformat =
                        new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                outputformat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String text;
                // LUK dates arrive in seconds; multiplying by 1000L as a long gives milliseconds,
                // so 1,500 s becomes 1,500,000 ms. A null value leaves 0, which formats to the
                // epoch instant.
                long start = 0;
                if (luk.getStartDate() != null) {
                    start = luk.getStartDate() * 1000L;
                }
                long end = 0;
                if (luk.getExpirationDate() != null) {
                    end = luk.getExpirationDate() * 1000L;
                }

                text = outputformat.format(start);
                String text2 = outputformat.format(end);
                try {
                    lc.myLukInfo.startDate = outputformat.parse(text);
                    lc.myLukInfo.expirationDate = outputformat.parse(text2);
                } catch (ParseException ex) {
                    DebugLog.out("KeyManagement",
                            "KeyInfoInsideChild.cnvKey():myKeyInfoChild Date Parse Fail");
                }
                // A null counter is reported as 0.
                if (luk.getCounter() != null) {
                    lc.myLukInfo.counter = luk.getCounter();
                } else {
                    lc.myLukInfo.counter = 0;
                }

                // Each flag is true only when the LUK permission list contains the matching
                // Permission; getPermissionList is dereferenced here without a null check.
                lc.myLukInfo.vehiclePermission.lockUnlockFL =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_FL);
                lc.myLukInfo.vehiclePermission.lockUnlockFR =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_FR);
                lc.myLukInfo.vehiclePermission.lockUnlockRR =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_RR);
                lc.myLukInfo.vehiclePermission.lockUnlockRL =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_RL);
                lc.myLukInfo.vehiclePermission.lockUnlockTrunk =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_TRUNK);
                lc.myLukInfo.vehiclePermission.engineStartStop =
                        luk.getPermissionList().contains(Permission.ENGINE_START_STOP);
                lc.myLukInfo.vehiclePermission.issueLimitedKey =
                        luk.getPermissionList().contains(Permission.ISSUE_LUK);
            }
            return lc;
        }
    }
    /**
     * Persisted parent key record: the unit that apply writes and that every static accessor
     * loads, changes and saves back. It holds the service KeyInfo together with connection,
     * delivery and message queue state kept by the library.
     */
    class MyKeyInfoInside {

        String keyInfoId;

        /**
         * OWNER by default; both registration methods reassign it from the service key type.
         */
        DKLib.KeyKind keyKind;

        /**
         * Set to true only by registrationRotationKey.
         */
        boolean isRotation;

        boolean isVehicleConnectAccept;

        /**
         * On an existing record, registration overwrites this only with a value of zero or more.
         */
        int availableTokenNumber;

        /**
         * Connection identifier; empty means not registered, which cnvKey reports as bleRegister
         * false. The lookups by connect info compare against it with equals.
         */
        String connectInfo;

        /**
         * Stored status; cnvKey reports SYNCING instead while isSyncing is true, without changing
         * this field.
         */
        DKLib.KeyStatus keyStatus;

        boolean isSyncing;

        boolean bleConnectFlg;

        boolean vehicleInfoRcvFlag;

        boolean canBeDeletedFlg;

        DKLib.VehicleInfo vehicleInfo;

        int deviceIndex;

        /**
         * Starts at -1 until setRemainCount stores a value.
         */
        int remainCount;

        /**
         * Empty by default; registration on an existing record keeps the old value when it is
         * given an empty string.
         */
        String maxExpiry;

        byte deviceStatus;

        boolean isRegisterKeyCompNotified;

        boolean isBleLinkStatusConnectNotified;

        boolean isVDPSending;

        /**
         * The DA check methods test only for INPROCESS_DA, and setDAStateIdleAll resets only that
         * value to IDLE.
         */
        DKLib.DAState daState;

        /**
         * Raised and lowered by the increment and decrement methods; decrement never takes it
         * below zero, while setVehicleCommunicationProcessingCnt may store any value.
         */
        int vehicleTransferProcessingCnt;

        /**
         * Message queue: addDeactivateDataPackageMsg appends at the end and
         * removeDeactivateDataPackageMsg drops the head at index 0.
         */
        List<byte[]> saveDeactivateDataPackageMsg;

        /**
         * -1 is the constructor value and the value clearRecoveryDataPackageMsg restores.
         */
        int recoveryPkgVersion;

        boolean recoveryPkgCanBeSentFlg;

        /**
         * Same head-removal queue as the deactivate list, for recovery messages.
         */
        List<byte[]> saveRecoveryDataPackageMsg;

        /**
         * Children reported by cnvKey; registrationRotationKey rebuilds the list from scratch, and
         * other methods add or remove one child at a time.
         */
        List<MyKeyInfoInsideChild> myKeyInfoInsideChilds;

        /**
         * Null on a freshly constructed record; cnvKey logs that case and skips every field read
         * from it.
         */
        KeyInfo keyInfo;

        /**
         * Replaced with a copy by setChildKeyInfIds; neither cnvKey nor the child lookups read it.
         */
        List<String> childKeyInfIds;

        /**
         * Sets every field to its starting value and creates empty lists, so a new record
         * serializes without null lists; vehicleInfo is created through dKLibControl, which must
         * already be set.
         */
        MyKeyInfoInside(String inKeyInfoId) {
            keyInfoId = inKeyInfoId;
            keyKind = DKLib.KeyKind.OWNER;
            isRotation = false;
            isVehicleConnectAccept = false;
            availableTokenNumber = 0;
            connectInfo = "";
            keyStatus = DKLib.KeyStatus.INACTIVE;
            isSyncing = false;
            bleConnectFlg = false;
            vehicleInfoRcvFlag = false;
            canBeDeletedFlg = false;
            vehicleInfo = dKLibControl.new VehicleInfo();
            deviceIndex = 0;
            remainCount = -1;
            maxExpiry = "";
            deviceStatus = 0;
            isRegisterKeyCompNotified = false;
            isBleLinkStatusConnectNotified = false;
            isVDPSending = false;
            daState = DKLib.DAState.IDLE;
            vehicleTransferProcessingCnt = 0;
            saveDeactivateDataPackageMsg = new ArrayList<>();
            recoveryPkgVersion = -1;
            recoveryPkgCanBeSentFlg = false;
            saveRecoveryDataPackageMsg = new ArrayList<>();
            myKeyInfoInsideChilds = new ArrayList<>();
            childKeyInfIds = new ArrayList<>();
        }

        /**
         * Appends without checking for an existing child with the same id; the caller must apply
         * to persist.
         */
        void addChildKey(MyKeyInfoInsideChild in) {
            myKeyInfoInsideChilds.add(in);
        }

        /**
         * Serializes the whole record, children and queued byte arrays included, and stores it
         * under MainKey plus its id, replacing any earlier JSON. Editor.apply updates the
         * in-memory preferences at once and writes to disk in the background, so a read right
         * after this sees the new record. A Gson failure returns false with nothing written. An
         * empty id is stored but not added to the table, so getInsideKeys never returns that
         * record.
         */
        boolean apply() {
            String this_str;
            try {
                this_str = gson.toJson(this);
            } catch (Exception e) {
                DebugLog.out("KeyManagement", "KeyInfoInside.apply():gson Exception(" +
                        e.toString() + ")");
                return false;
            }
            DebugLog.out("KeyManagement", "KeyInfoInside.apply():keyInfoId="
                    + keyInfoId + ", this_str=" + this_str);
            SharedPreferences.Editor e = sharedPreferences.edit();
            e.putString(DATAKEY_MAINKEYOBJ_NAME + keyInfoId, this_str);
            e.apply();

            if (!this.keyInfoId.isEmpty()) {
                setKeyInfoIdTbl(this.keyInfoId);
            }
            return true;
        }

        /**
         * Builds the public view. Owner and MaaS-owner keys always get a fixed validity window,
         * counter 255 and every permission flag. Other kinds take these from the KeyInfo LUK data
         * when present and otherwise keep DKLib's defaults. Stored children are converted with
         * their own cnvKey and appended in list order.
         */
        DKLib.MyKeyInfo cnvKey() {
            // A null keyInfo is only logged; conversion continues and leaves the fields read from
            // keyInfo unset.
            if (keyInfo == null) {
                DebugLog.out("KeyManagement", "KeyInfoInside.cnvKey():this.keyInfo is null");
            }
            DKLib.MyKeyInfo ret = dKLibControl.new MyKeyInfo();
            ret.keyInfoId = keyInfoId;
            ret.keyKind = keyKind;
            ret.isRotation = isRotation;
            ret.isVehicleConnectAccept = isVehicleConnectAccept;
            ret.bleConnectFlg = bleConnectFlg;
            // bleRegister only mirrors whether a connect info has been stored.
            if (!connectInfo.isEmpty()) {
                ret.bleRegister = true;
            } else {
                ret.bleRegister = false;
            }
            ret.availableTokenNumber = availableTokenNumber;
            // A syncing key is reported as SYNCING whatever its stored status; INSTALLED with
            // isSyncing true shows as SYNCING.
            if (isSyncing) {
                ret.keyStatus = DKLib.KeyStatus.SYNCING;
            } else {
                ret.keyStatus = keyStatus;
            }

            // Date型変換
            if (keyInfo != null && keyInfo.getEnrolmentDate() != null) {
                SimpleDateFormat outputformat =
                        new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                outputformat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String text = outputformat.format(keyInfo.getEnrolmentDate());
                try {
                    ret.enrolmentDate = outputformat.parse(text);
                } catch (ParseException ex) {
                    DebugLog.out("KeyManagement",
                            "KeyInfoInside.cnvKey():enrolmentDate Parse Fail");
                }
            }
            // Owner kinds ignore any LUK info in keyInfo; their window comes from two fixed
            // strings parsed in UTC.
            if (keyKind == DKLib.KeyKind.OWNER || keyKind == DKLib.KeyKind.MAAS_OWNER) {
                SimpleDateFormat outputformat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                outputformat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    ret.myLukInfo.startDate = outputformat2.parse("2000/01/01 00:00");
                    ret.myLukInfo.expirationDate = outputformat2.parse("2099/01/01 00:00");
                } catch (ParseException ex) {
                    DebugLog.out("KeyManagement",
                            "KeyInfoInside.cnvKey():Date Parse Fail ParseException=" + ex.toString());
                }
                ret.myLukInfo.counter = 255;
                ret.myLukInfo.vehiclePermission.lockUnlockFL = true;
                ret.myLukInfo.vehiclePermission.lockUnlockFR = true;
                ret.myLukInfo.vehiclePermission.lockUnlockRR = true;
                ret.myLukInfo.vehiclePermission.lockUnlockRL = true;
                ret.myLukInfo.vehiclePermission.lockUnlockTrunk = true;
                ret.myLukInfo.vehiclePermission.engineStartStop = true;
                ret.myLukInfo.vehiclePermission.issueLimitedKey = true;

            }else if (keyInfo != null && keyInfo.getLukInfo() != null) {
                // Limited keys use the same seconds-to-milliseconds conversion as the child
                // cnvKey, with a null start or expiration becoming 0 ms.
                LUKInfo luk = keyInfo.getLukInfo();
                SimpleDateFormat outputformat =
                        new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                outputformat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String text;
                long start = 0;
                if (luk.getStartDate() != null) {
                    start = luk.getStartDate() * 1000L;
                }
                long end = 0;
                if (luk.getExpirationDate() != null) {
                    end = luk.getExpirationDate() * 1000L;
                }

                text = outputformat.format(start);
                String text2 = outputformat.format(end);

                try {
                    ret.myLukInfo.startDate = outputformat.parse(text);
                    ret.myLukInfo.expirationDate = outputformat.parse(text2);
                } catch (ParseException ex) {
                    DebugLog.out("KeyManagement", "KeyInfoInside.cnvKey():Date Parse Fail");
                }

                if (luk.getCounter() != null) {
                    ret.myLukInfo.counter = luk.getCounter();
                } else {
                    ret.myLukInfo.counter = 0;
                }


                ret.myLukInfo.vehiclePermission.lockUnlockFL =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_FL);
                ret.myLukInfo.vehiclePermission.lockUnlockFR =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_FR);
                ret.myLukInfo.vehiclePermission.lockUnlockRR =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_RR);
                ret.myLukInfo.vehiclePermission.lockUnlockRL =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_RL);
                ret.myLukInfo.vehiclePermission.lockUnlockTrunk =
                        luk.getPermissionList().contains(Permission.LOCK_UNLOCK_TRUNK);
                ret.myLukInfo.vehiclePermission.engineStartStop =
                        luk.getPermissionList().contains(Permission.ENGINE_START_STOP);
                ret.myLukInfo.vehiclePermission.issueLimitedKey =
                        luk.getPermissionList().contains(Permission.ISSUE_LUK);

            }
            // The vehicleInfo reference is handed over as is, so the result shares this object
            // with the record.
            ret.vehicleInfo = vehicleInfo;
            ret.deviceIndex = deviceIndex;
            ret.remainCount = remainCount;
            ret.maxExpiry = maxExpiry;
            if (keyInfo != null) {
                ret.additionalKeyInfo = keyInfo.getAdditionalKeyInfo();
            }
            for (MyKeyInfoInsideChild lit : myKeyInfoInsideChilds) {
                ret.myKeyInfoChilds.add(lit.cnvKey());
            }
            return ret;
        }

        /**
         * Removes only the first child whose id matches and leaves the list unchanged for an
         * unknown id; nothing is persisted until apply.
         */
        void delChildKey(String keyInfoId_) {
            MyKeyInfoInsideChild lic = null;
            for (MyKeyInfoInsideChild lit : myKeyInfoInsideChilds) {
                if (lit.keyInfoId.equals(keyInfoId_)) {
                    lic = lit;
                    break;
                }
            }
            if(lic != null) {
                myKeyInfoInsideChilds.remove(lic);
            }
        }

        /**
         * Removes the record's JSON and then its id from the table. It always returns true, even
         * when the table rewrite inside deleteKeyInfoIdTbl fails.
         */
        boolean delete() {
            DebugLog.out("KeyManagement", "KeyInfoInside.delete():start keyInfoId=" + keyInfoId);
            sharedPreferences.edit().remove(DATAKEY_MAINKEYOBJ_NAME + keyInfoId).apply();

            if (!this.keyInfoId.isEmpty()) {
                deleteKeyInfoIdTbl(this.keyInfoId);
            }

            return true;
        }

        /**
         * Loads the table, removes inKey if present and writes the table back even when nothing
         * changed. An absent or unreadable table is treated as empty, so an empty table is
         * written. Returns false only if serialization fails.
         */
        boolean deleteKeyInfoIdTbl(String inKey) {
            String str_keyTbl;

            MyKeyInfoIdTbl keyTbl = new MyKeyInfoIdTbl();
            MyKeyInfoIdTbl wkTbl = getKeyInfoIdTbl();

            if (wkTbl != null) {
                keyTbl = wkTbl;
            }

            int iTarget = keyTbl.keyInfoIdTbl.indexOf(inKey);
            DebugLog.out("KeyManagement",
                    "[D]KeyInfoInside.deleteKeyInfoIdTbl():KeyInfoIdTbl target Index=" + iTarget);
            if (iTarget >= 0) {
                keyTbl.keyInfoIdTbl.remove(iTarget);
            }

            try {
                str_keyTbl = gson.toJson(keyTbl);
            } catch (Exception e) {
                DebugLog.out("KeyManagement",
                        "KeyInfoInside.deleteKeyInfoIdTbl():gson Exception(" +
                                e.toString() + ")");
                return false;
            }
            SharedPreferences.Editor e = sharedPreferences.edit();
            e.putString(DATAKEY_MAINKEYINFOTBL_NAME, str_keyTbl);
            e.apply();

            return true;
        }

        /**
         * Same logic as the static getKeyInfoIdTbl: null when the table key is missing, its JSON
         * cannot be parsed, or it parses to null.
         */
        MyKeyInfoIdTbl getKeyInfoIdTbl() {
            String str_keyTbl = sharedPreferences.getString(DATAKEY_MAINKEYINFOTBL_NAME, null);

            if (str_keyTbl == null) {
                DebugLog.out("KeyManagement",
                        "KeyInfoInside.getKeyInfoIdTbl():str_keyTbl is null");
                return null;
            }

            // 逆シリアライズ
            MyKeyInfoIdTbl keyTbl;
            try {
                TypeToken<MyKeyInfoIdTbl> token2 = new TypeToken<MyKeyInfoIdTbl>() {};
                keyTbl = gson.fromJson(str_keyTbl, token2.getType());
            } catch (Exception e) {
                DebugLog.out("KeyManagement", "KeyInfoInside.getKeyInfoIdTbl():gson Exception(" +
                        e.toString() + ")");
                return null;
            }

            if (keyTbl == null) {
                DebugLog.out("KeyManagement",
                        "KeyInfoInside.getKeyInfoIdTbl():keyTbl is null");
                return null;
            }

            return keyTbl;
        }

        /**
         * Adds inKey at the end unless it is already present, so repeated apply calls keep a
         * single entry. An absent or unreadable table starts over as empty, so the table written
         * then holds only inKey.
         */
        boolean setKeyInfoIdTbl(String inKey) {
            String str_keyTbl;

            MyKeyInfoIdTbl keyTbl = new MyKeyInfoIdTbl();
            MyKeyInfoIdTbl wkTbl = getKeyInfoIdTbl();

            if (wkTbl != null) {
                keyTbl = wkTbl;
            }

            int iTarget = keyTbl.keyInfoIdTbl.indexOf(inKey);
            if (iTarget < 0) {
                keyTbl.keyInfoIdTbl.add(inKey);
            }

            try {
                str_keyTbl = gson.toJson(keyTbl);
            } catch (Exception e) {
                DebugLog.out("KeyManagement", "KeyInfoInside.setKeyInfoIdTbl():gson Exception(" +
                        e.toString() + ")");
                return false;
            }
            SharedPreferences.Editor e = sharedPreferences.edit();
            e.putString(DATAKEY_MAINKEYINFOTBL_NAME, str_keyTbl);
            e.apply();

            return true;
        }
    }
    /**
     * Guards read-modify-write: each mutator holds it from loading records until apply, so two
     * setters on the same key cannot overwrite each other's change. The plain getters further down
     * do not take it.
     */
    private static Object lockObj = new Object();
    /**
     * Static, so every static method uses the preference file opened by the latest constructor
     * call.
     */
    private static SharedPreferences sharedPreferences;
    private static Gson gson;

    /**
     * Must run before any static method; it stores the DKLib reference, opens the private
     * preference file named after the app package and creates the Gson instance.
     */
    KeyManagement(@NonNull Context appContext, DKLib _dKLibControl) {
        dKLibControl = _dKLibControl;
        PREFERENCES_NAME = appContext.getPackageName() + "_DKLib";
        sharedPreferences = appContext.getSharedPreferences(PREFERENCES_NAME,
                    Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * Stores or refreshes a key received through rotation. An existing record keeps its connection
     * and queue state; its token count changes only for a value of zero or more and maxExpiry only
     * for a non-empty string. Service type OWNER maps to OWNER, LUK to LIMITED and any other type
     * to MAAS_OWNER. State INSTALLED maps to INSTALLED and any other state to REGISTERED. The
     * child list is rebuilt, then the record is applied and returned.
     */
    static MyKeyInfoInside registrationRotationKey(
            KeyInfo _keyInfo, KeyInfoState _keyState,
            int _availableTokenNumber, String _maxExpiry) {
        MyKeyInfoInside newkeyInfo;
        synchronized (lockObj) {
            MyKeyInfoInside tgt_mkii = getInsideKey(_keyInfo.getKeyInfoId());
            if (tgt_mkii == null) {
                newkeyInfo = dKLibControl.keyManagement.new MyKeyInfoInside(
                        _keyInfo.getKeyInfoId());
                // A new record takes both values as passed, even -1 or an empty string.
                newkeyInfo.availableTokenNumber = _availableTokenNumber;
                newkeyInfo.maxExpiry = _maxExpiry;
            } else {
                newkeyInfo = tgt_mkii;
                if (_availableTokenNumber >= 0) {
                    tgt_mkii.availableTokenNumber = _availableTokenNumber;
                }
                if (!_maxExpiry.isEmpty()) {
                    tgt_mkii.maxExpiry = _maxExpiry;
                }
            }

            if (_keyInfo.getServiceKeyType() ==
                    ServiceKeyType.OWNER) {
                newkeyInfo.keyKind = DKLib.KeyKind.OWNER;
            } else if (_keyInfo.getServiceKeyType() ==
                    ServiceKeyType.LUK) {
                newkeyInfo.keyKind = DKLib.KeyKind.LIMITED;
            } else {
                newkeyInfo.keyKind = DKLib.KeyKind.MAAS_OWNER;
            }
            newkeyInfo.isRotation = true;
            newkeyInfo.keyInfo = _keyInfo;
            if (_keyState == KeyInfoState.INSTALLED) {
                newkeyInfo.keyStatus =
                        DKLib.KeyStatus.INSTALLED;
            } else {
                newkeyInfo.keyStatus = DKLib.KeyStatus.REGISTERED;
            }

            // Replacing the list drops all earlier children, including ones added through
            // addChildKey, so only children present in this KeyInfo remain.
            newkeyInfo.myKeyInfoInsideChilds = new ArrayList<>();
            if (_keyInfo.getKeyInfos() != null) {
                for (KeyInfo li : _keyInfo.getKeyInfos()) {
                    // Only INSTALLED direct children are kept.
                    if (li.getKeyInfoState() == KeyInfoState.INSTALLED) {
                        MyKeyInfoInsideChild in = dKLibControl.keyManagement.new MyKeyInfoInsideChild(li);
                        newkeyInfo.addChildKey(in);
                    }
                    // For owner kinds, INSTALLED grandchildren are flattened into the same list
                    // whatever the state of the child above them. A child in another state that
                    // has two installed sub-keys adds only those two.
                    if ((newkeyInfo.keyKind == DKLib.KeyKind.OWNER || newkeyInfo.keyKind == DKLib.KeyKind.MAAS_OWNER) && li.getKeyInfos() != null) {
                        for (KeyInfo li2 : li.getKeyInfos()) {
                            if (li2.getKeyInfoState() == KeyInfoState.INSTALLED) {
                                MyKeyInfoInsideChild in = dKLibControl.keyManagement.new MyKeyInfoInsideChild(li2);
                                newkeyInfo.addChildKey(in);
                            }
                        }
                    }
                }
            }
            newkeyInfo.apply();
            return newkeyInfo;
        }
    }

    /**
     * Works like registrationRotationKey, except that isRotation is left as it was (false for a
     * new record) and the child list is not rebuilt, so an existing record keeps its children.
     */
    static MyKeyInfoInside registrationDownloadKey(
            KeyInfo _keyInfo, KeyInfoState _keyState,
            int _availableTokenNumber, String _maxExpiry) {
        MyKeyInfoInside newkeyInfo;
        synchronized (lockObj) {
            MyKeyInfoInside tgt_mkii = getInsideKey(_keyInfo.getKeyInfoId());
            if (tgt_mkii == null) {
                newkeyInfo = dKLibControl.keyManagement.new MyKeyInfoInside(
                        _keyInfo.getKeyInfoId());
                newkeyInfo.availableTokenNumber = _availableTokenNumber;
                newkeyInfo.maxExpiry = _maxExpiry;
            } else {
                newkeyInfo = tgt_mkii;
                if (_availableTokenNumber >= 0) {
                    tgt_mkii.availableTokenNumber = _availableTokenNumber;
                }
                if (!_maxExpiry.isEmpty()) {
                    tgt_mkii.maxExpiry = _maxExpiry;
                }
            }

            if (_keyInfo.getServiceKeyType() ==
                    ServiceKeyType.OWNER) {
                newkeyInfo.keyKind =
                        DKLib.KeyKind.OWNER;
            } else if (_keyInfo.getServiceKeyType() ==
                    ServiceKeyType.LUK) {
                newkeyInfo.keyKind =
                        DKLib.KeyKind.LIMITED;
            } else {
                newkeyInfo.keyKind =
                        DKLib.KeyKind.MAAS_OWNER;
            }
            newkeyInfo.keyInfo = _keyInfo;
            if (_keyState == KeyInfoState.INSTALLED) {
                newkeyInfo.keyStatus =
                        DKLib.KeyStatus.INSTALLED;
            } else {
                newkeyInfo.keyStatus = DKLib.KeyStatus.REGISTERED;
            }
            newkeyInfo.apply();
            return newkeyInfo;
        }
    }
    /**
     * Like the other setters, it looks up the key among the records listed in the table and
     * returns silently when the id is absent. Unlike the registration methods, both values are
     * overwritten unconditionally, even with -1 or an empty string.
     */
    static void setAvailableToken(String inKeyInfoId, int inAvailableTokenNumber, String inMaxExpiry) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.availableTokenNumber = inAvailableTokenNumber;
            tgt_mkii.maxExpiry = inMaxExpiry;
            tgt_mkii.apply();
        }
    }
    /**
     * Overwrites only the token count and keeps maxExpiry.
     */
    static void setAvailableTokenNumber(String inKeyInfoId, int inAvailableTokenNumber) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.availableTokenNumber = inAvailableTokenNumber;
            tgt_mkii.apply();
        }
    }
    /**
     * Stores a copy of the bytes and the current time as timestamp. There is no break, so every
     * listed record with this id is updated and applied. inVihicleInfo must not be null.
     */
    static void setVehicleInfo(byte[] inVihicleInfo, String key) {
        synchronized (lockObj) {
            DebugLog.out("KeyManagement", "setVehicleInfo():Start");
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(key)) {
                    mkii.vehicleInfo.vehicleInfoData = new byte[inVihicleInfo.length];
                    System.arraycopy(inVihicleInfo, 0, mkii.vehicleInfo.vehicleInfoData, 0, inVihicleInfo.length);
                    mkii.vehicleInfo.timestamp = new Date();
                    mkii.apply();
                }
            }
        }
    }

    static void setVehicleInfoRcv(String inKeyInfoId, boolean b) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.vehicleInfoRcvFlag = b;
            tgt_mkii.apply();
        }
    }

    /**
     * Stores the state that the three DA check methods read.
     */
    static void setDAState(String inKeyInfoId, DKLib.DAState inDaState) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.daState = inDaState;
            tgt_mkii.apply();
        }
    }
    static void setDeviceIndex(String inKeyInfoId, int inDeviceIndex) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.deviceIndex = inDeviceIndex;
            tgt_mkii.apply();
        }
    }

    /**
     * Changes only what cnvKey reports as status; the stored keyStatus is kept.
     */
    static void setSyncing(String inKeyInfoId, boolean inIsSyncing) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.isSyncing = inIsSyncing;
            tgt_mkii.apply();
        }
    }

    /**
     * No upper bound; each call reads and rewrites the full record.
     */
    static void incrementVehicleTransferProcessingCnt(String inKeyInfoId) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.vehicleTransferProcessingCnt++;
            tgt_mkii.apply();
        }
    }

    /**
     * A count at zero or below is left as it is, so extra decrements cannot make it negative: one
     * increment followed by two decrements ends at 0.
     */
    static void decrementVehicleTransferProcessingCnt(String inKeyInfoId) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null || tgt_mkii.vehicleTransferProcessingCnt <= 0) {
                return;
            }
            tgt_mkii.vehicleTransferProcessingCnt--;
            tgt_mkii.apply();
        }
    }

    static void setRegisterKeyCompNotified(String inKeyInfoId, boolean inIsRegisterKeyCompNotified) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.isRegisterKeyCompNotified = inIsRegisterKeyCompNotified;
            tgt_mkii.apply();
        }
    }

    static void setVDPSending(String inKeyInfoId, boolean inIsVDPSending) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.isVDPSending = inIsVDPSending;
            tgt_mkii.apply();
        }
    }

    /**
     * The version is stored as given; clearRecoveryDataPackageMsg resets it to -1.
     */
    static void setRecoveryDataPackageVersion(String inKeyInfoId, int inRecoveryDataPackageVersion) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.recoveryPkgVersion = inRecoveryDataPackageVersion;
            tgt_mkii.apply();
        }
    }

    static void setRecoveryPkgCanBeSentFlg(String inKeyInfoId, boolean inRecoveryPkgCanBeSentFlg) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.recoveryPkgCanBeSentFlg = inRecoveryPkgCanBeSentFlg;
            tgt_mkii.apply();
        }
    }

    /**
     * Drops the oldest message. The queue must hold at least one entry, because remove(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    static void removeDeactivateDataPackageMsg(String inKeyInfoId) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.saveDeactivateDataPackageMsg.remove(0);
            tgt_mkii.apply();
        }
    }
    /**
     * Drops the oldest recovery message, under the same rule that the queue must not be empty.
     */
    static void removeRecoveryDataPackageMsg(String inKeyInfoId) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.saveRecoveryDataPackageMsg.remove(0);
            tgt_mkii.apply();
        }
    }

    /**
     * Empties only the message list; there is no version or flag to reset here.
     */
    static void clearDeactivateDataPackageMsg(String inKeyInfoId) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.saveDeactivateDataPackageMsg = new ArrayList<>();
            tgt_mkii.apply();
        }
    }
    /**
     * Resets the version to -1 and the send flag to false along with the message list, so all
     * three return to their constructor values.
     */
    static void clearRecoveryDataPackageMsg(String inKeyInfoId) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.recoveryPkgVersion = -1;
            tgt_mkii.recoveryPkgCanBeSentFlg = false;
            tgt_mkii.saveRecoveryDataPackageMsg = new ArrayList<>();
            tgt_mkii.apply();
        }
    }

    /**
     * Appends at the end, so the remove methods take messages in arrival order; the array is
     * written into the record's JSON on apply.
     */
    static void addDeactivateDataPackageMsg(String inKeyInfoId, @NonNull byte[] message) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.saveDeactivateDataPackageMsg.add(message);
            tgt_mkii.apply();
        }
    }

    static void addRecoveryDataPackageMsg(String inKeyInfoId, @NonNull byte[] message) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.saveRecoveryDataPackageMsg.add(message);
            tgt_mkii.apply();
        }
    }

    /**
     * An empty string makes cnvKey report bleRegister false and stops the connect-info lookups
     * from telling this record apart from unregistered ones.
     */
    static void setConnectInfo(String inKeyInfoId, String inConnectInfo) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.connectInfo = inConnectInfo;
            tgt_mkii.apply();
        }
    }

    /**
     * Logs the call, then stops at the first record with the id; an unknown id changes nothing.
     */
    static void setRemainCount(String inKeyInfoId, int remainCount) {
        synchronized (lockObj) {
            DebugLog.out("KeyManagement", "setRemainCount():start keyInfoId="
                    + inKeyInfoId + ", remainCount=" + remainCount);
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    mkii.remainCount = remainCount;
                    mkii.apply();
                    break;
                }
            }
        }
    }

    static void setVibrationState(String inKeyInfoId, byte inDeviceStatus) {
        synchronized (lockObj) {
            DebugLog.out("KeyManagement", "setVibrationState():start keyInfoId="
                    + inKeyInfoId + ", deviceStatus=" + inDeviceStatus);
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.deviceStatus = inDeviceStatus;
            tgt_mkii.apply();
        }
    }

    /**
     * Stores the flag on the record and persists it; an unknown id changes nothing.
     */
    static void setCanBeKeyDeletedFlg(String inKeyInfoId, boolean canBeDeletedFlg) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.canBeDeletedFlg = canBeDeletedFlg;
            tgt_mkii.apply();
        }
    }

    static void setBleConnectFlg(String inKeyInfoId, boolean inConnectFLG) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.bleConnectFlg = inConnectFLG;
            tgt_mkii.apply();
        }
    }

    static void setBleLinkStatusConnectNotified(String inKeyInfoId, boolean b) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.isBleLinkStatusConnectNotified = b;
            tgt_mkii.apply();
        }
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach the record;
     * inChildKeyInfIds must not be null.
     */
    static void setChildKeyInfIds(String inKeyInfoId, List<String> inChildKeyInfIds) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.childKeyInfIds = new ArrayList<>(inChildKeyInfIds);
            tgt_mkii.apply();
        }
    }

    /**
     * Only records in INPROCESS_DA are written back; records in other states are not rewritten.
     */
    static void setDAStateIdleAll() {
        synchronized (lockObj) {
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.daState == DKLib.DAState.INPROCESS_DA) {
                    mkii.daState = DKLib.DAState.IDLE;
                    mkii.apply();
                }
            }
        }
    }

    static void setVehicleConnectAccept(String inKeyInfoId, boolean isVehicleConnectAccept) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.isVehicleConnectAccept = isVehicleConnectAccept;
            tgt_mkii.apply();
        }
    }

    /**
     * Tests the first record whose connect info equals the argument, so an empty string can match
     * a record that has no connect info. False when no record matches.
     */
    static boolean checkDAStateInprocessForConnectInfo(String _connectInfo) {
        synchronized (lockObj) {
            MyKeyInfoInside mkii = null;
            for (MyKeyInfoInside _mkii : getInsideKeys()) {
                if (_mkii.connectInfo.equals(_connectInfo)) {
                    mkii = _mkii;
                    break;
                }
            }
            if (mkii == null) {
                return false;
            }
            if (mkii.daState == DKLib.DAState.INPROCESS_DA) {
                return true;
            }
            return false;
        }
    }

    /**
     * False both for an unknown id and for any state other than INPROCESS_DA.
     */
    static boolean checkDAStateInprocess(String inKeyInfoId) {
        synchronized (lockObj) {
            MyKeyInfoInside mkii = null;
            for (MyKeyInfoInside _mkii : getInsideKeys()) {
                if (_mkii.keyInfoId.equals(inKeyInfoId)) {
                    mkii = _mkii;
                    break;
                }
            }
            if (mkii == null) {
                return false;
            }
            if (mkii.daState == DKLib.DAState.INPROCESS_DA) {
                return true;
            }
            return false;
        }
    }

    /**
     * True as soon as any listed record is in INPROCESS_DA; false for an empty table.
     */
    static boolean checkDAStateInprocessAll() {
        synchronized (lockObj) {
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.daState == DKLib.DAState.INPROCESS_DA) {
                    return true;
                }
            }
            return false;
        }
    }

    // Global public function
    public static MyKeyInfoIdTbl getKeyInfoIdTbl() {
        // Returns null when the table key was never written, its JSON fails to parse, or it parses
        // to null; getInsideKeys treats null as having no keys.
        String str_keyTbl = sharedPreferences.getString(DATAKEY_MAINKEYINFOTBL_NAME, null);

        if (str_keyTbl == null) {
            DebugLog.out("KeyManagement", "getKeyInfoIdTbl():gson str_keyTbl=null");
            return null;
        }

        // 逆シリアライズ
        MyKeyInfoIdTbl keyTbl;
        try {
            TypeToken<MyKeyInfoIdTbl> token2 = new TypeToken<MyKeyInfoIdTbl>() {};
            keyTbl = gson.fromJson(str_keyTbl, token2.getType());
        } catch (Exception e) {
            DebugLog.out("KeyManagement", "getKeyInfoIdTbl():gson Exception(" + e.toString() + ")");
            return null;
        }

        if (keyTbl == null) {
            DebugLog.out("KeyManagement", "getKeyInfoIdTbl():gson keyTbl=null");
            return null;
        }

        return keyTbl;
    }

    /**
     * Returns null when no JSON is stored under MainKey plus inKey or when parsing fails. The
     * result is a new object, so changes reach storage only through apply. The table is not
     * consulted, so a record whose id is not listed can still be returned.
     */
    public static MyKeyInfoInside getInsideKey(String inKey) {
        MyKeyInfoInside ret = null;
        String str_KeyDataD = sharedPreferences.getString(DATAKEY_MAINKEYOBJ_NAME + inKey, null);
        if (str_KeyDataD == null) {
            DebugLog.out("KeyManagement", "getKeyInfoIdTbl():gson str_KeyDataD=null");
            return null;
        }

        // 逆シリアライズ
        try {
            TypeToken<MyKeyInfoInside> token = new TypeToken<MyKeyInfoInside>() {};
            ret = gson.fromJson(str_KeyDataD, token.getType());
        } catch (Exception e) {
            DebugLog.out("KeyManagement", "getInsideKey():gson Exception(" + e.toString() + ")");
        }
        return ret;
    }

    /**
     * Searches the children of every listed record in table order and returns the first match. The
     * parent is not returned, so changing the child is persisted only by applying a parent
     * obtained separately.
     */
    public static MyKeyInfoInsideChild getInsideKeyChild(String inKey) {
        for (MyKeyInfoInside mkii : getInsideKeys()) {
            for (MyKeyInfoInsideChild mkiic : mkii.myKeyInfoInsideChilds) {
                if (mkiic.keyInfoId.equals(inKey)) {
                    return mkiic;
                }
            }
        }
        return null;
    }

    /**
     * Returns the parent that holds a child with this id, not a record whose own id matches; null
     * when no parent holds it.
     */
    public static MyKeyInfoInside getInsideKeyIncludeChild(String inKey) {
        for (MyKeyInfoInside mkii : getInsideKeys()) {
            for (MyKeyInfoInsideChild mkiic : mkii.myKeyInfoInsideChilds) {
                if (mkiic.keyInfoId.equals(inKey)) {
                    return mkii;
                }
            }
        }
        return null;
    }

    /**
     * Records whose JSON is missing or unreadable are skipped, so the result can be shorter than
     * the table; a missing table gives an empty list. Every call parses all records again.
     */
    public static ArrayList<MyKeyInfoInside> getInsideKeys() {
        ArrayList<MyKeyInfoInside> ret = new ArrayList<>();

        MyKeyInfoIdTbl keyTbl = getKeyInfoIdTbl();

        // キーテーブルを元に、キーデータを取得
        if (keyTbl != null) {
            for (String keyInfoIdParam : keyTbl.keyInfoIdTbl) {
                MyKeyInfoInside wk_ret = getInsideKey(keyInfoIdParam);
                if (wk_ret != null) {
                    ret.add(wk_ret);
                }
            }
        }
        return ret;
    }
    /**
     * Converts each listed record in table order.
     */
    static ArrayList<DKLib.MyKeyInfo> getAllKeyInfos() {
        ArrayList<DKLib.MyKeyInfo> retList = new ArrayList<>();
        for (MyKeyInfoInside mkii : getInsideKeys()) {
            retList.add(mkii.cnvKey());
        }
        return retList;
    }

    /**
     * Counts distinct connect infos among records with bleConnectFlg set: three connected keys,
     * two of which share one connect info, give 2.
     */
    static int getVehicleConnectCount() {
        List<String> connectinfoList = new ArrayList<>();
        for (MyKeyInfoInside mkii : getInsideKeys()) {
            if (mkii.bleConnectFlg) {
                if (!connectinfoList.contains(mkii.connectInfo)) {
                    connectinfoList.add(mkii.connectInfo);
                }
            }
        }
        return connectinfoList.size();
    }

    /**
     * Counts records that are INSTALLED and accept vehicle connection; setKeyStatusKeyInside
     * clears the accept flag when it sets a record to any other status.
     */
    static int getVehicleConnectAcceptCount() {
        int ret = 0;
        for (MyKeyInfoInside mkii : getInsideKeys()) {
            if ((mkii.keyStatus == DKLib.KeyStatus.INSTALLED)
                    && mkii.isVehicleConnectAccept) {
                ret++;
            }
        }
        return ret;
    }

    /**
     * Reads the record directly by its preference key, so a stored id that is missing from the
     * table is still found; null when nothing is stored.
     */
    static DKLib.MyKeyInfo getKeyInfo(String inKeyInfoId) {
        MyKeyInfoInside mkii = getInsideKey(inKeyInfoId);
        if (mkii != null) {
            return mkii.cnvKey();
        }
        return null;
    }

    /**
     * Returns the first listed record whose connect info equals the argument; an empty string can
     * match an unregistered record.
     */
    static MyKeyInfoInside getInsideKeysforConnInfo(String inConnectInfo) {
        for (MyKeyInfoInside mkii : getInsideKeys()) {
            if (mkii.connectInfo.equals(inConnectInfo)) {
                return mkii;
            }
        }
        return null;
    }

    /**
     * Returns 0 both for an unknown id and for a real count of zero.
     */
    static int getVehicleTransferProcessingCnt(String inKeyInfoId) {
        synchronized (lockObj) {
            MyKeyInfoInside mkii = null;
            for (MyKeyInfoInside _mkii : getInsideKeys()) {
                if (_mkii.keyInfoId.equals(inKeyInfoId)) {
                    mkii = _mkii;
                    break;
                }
            }
            if (mkii == null) {
                return 0;
            }
            return mkii.vehicleTransferProcessingCnt;
        }
    }


    /**
     * Sets the transfer count directly, bypassing the zero floor that the decrement method keeps.
     */
    static void setVehicleCommunicationProcessingCnt(String inKeyInfoId, int inVehicleTransferProcessingCnt) {
        synchronized (lockObj) {
            // Search target key
            MyKeyInfoInside tgt_mkii = null;
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    tgt_mkii = mkii;
                    break;
                }
            }
            if (tgt_mkii == null) {
                return;
            }
            tgt_mkii.vehicleTransferProcessingCnt = inVehicleTransferProcessingCnt;
            tgt_mkii.apply();
        }
    }

    /**
     * Compares the vehicle id from each record's keyInfo; every listed record needs a non-null
     * keyInfo and vehicle id, since both are dereferenced without checks.
     */
    static ArrayList<MyKeyInfoInside> getInsideKeyforVehicleId(String inVehicleId) {
        ArrayList<MyKeyInfoInside> ret = new ArrayList<>();
        for (MyKeyInfoInside inside : getInsideKeys()) {
            if (inside.keyInfo.getVehicleId().equals(inVehicleId)) {
                ret.add(inside);
            }
        }
        return ret;
    }

    /**
     * Appends a child built from lki, marked INSTALLED whatever its state, to the first record
     * with the id. There is no duplicate check, and an unknown id does nothing.
     */
    static void addChildKey(String inKeyInfoId, KeyInfo lki) {
        synchronized (lockObj) {
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    mkii.addChildKey(dKLibControl.keyManagement.new MyKeyInfoInsideChild(lki));
                    mkii.apply();
                    break;
                }
            }
        }
    }
    /**
     * Finds the parent holding the child, removes the first matching child and saves the parent.
     * An id that is only a parent record's own id is ignored.
     */
    static void delChildKey(String inKeyInfoId) {
        synchronized (lockObj) {
            MyKeyInfoInside mkii = getInsideKeyIncludeChild(inKeyInfoId);
            if (mkii != null) {
                mkii.delChildKey(inKeyInfoId);
                mkii.apply();
            }
        }
    }

    /**
     * A matching parent id sets the record's status, and any status other than INSTALLED also
     * clears isVehicleConnectAccept. Otherwise the first child with the id in that record gets the
     * status and the parent is saved. Records are checked in table order, each record's own id
     * before its children. Returns false when no id matches.
     */
    public static boolean setKeyStatusKeyInside(String inKeyInfoId, DKLib.KeyStatus inKeyStatus) {
        synchronized (lockObj) {
            DebugLog.out("KeyManagement", "setKeyStatusKeyInside():start keyInfoId="
                    + inKeyInfoId + ", keyStatus=" + inKeyStatus);
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKeyInfoId)) {
                    mkii.keyStatus = inKeyStatus;
                    if (inKeyStatus != DKLib.KeyStatus.INSTALLED) {
                        mkii.isVehicleConnectAccept = false;
                    }
                    mkii.apply();
                    return true;
                } else {
                    for (MyKeyInfoInsideChild in : mkii.myKeyInfoInsideChilds) {
                        if (in.keyInfoId.equals(inKeyInfoId)) {
                            in.keyStatus = inKeyStatus;
                            mkii.apply();
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }


    /**
     * Delete key.
     *
     * @param inKey The unique ID of the delete target key.
     * @return Success:true Failure:false
     */
    public static boolean deleteInsideKey(String inKey) {
        // A parent match removes the record's JSON, which holds its children, along with its table
        // entry; a child match only removes that child from its parent and saves the parent.
        synchronized (lockObj) {
            DebugLog.out("KeyManagement", "deleteInsideKey():start keyInfoId=" + inKey);
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                if (mkii.keyInfoId.equals(inKey)) {
                    return mkii.delete();
                } else {
                    for (MyKeyInfoInsideChild mkiic : mkii.myKeyInfoInsideChilds) {
                        if (mkiic.keyInfoId.equals(inKey)) {
                            mkii.delChildKey(inKey);
                            mkii.apply();
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Deletes every listed record one by one and rewrites the table after each; records stored but
     * missing from the table stay. Always returns true.
     */
    public static boolean deleteAllInsideKeys() {
        synchronized (lockObj) {
            DebugLog.out("KeyManagement", "deleteAllInsideKeys():start");
            for (MyKeyInfoInside mkii : getInsideKeys()) {
                mkii.delete();
            }
            return true;
        }
    }

}
