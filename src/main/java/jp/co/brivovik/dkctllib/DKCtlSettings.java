/*
 * Persists the control library's settings as two JSON strings in one private SharedPreferences
 * file. One string holds per-key settings, the setting name and the country data; the other holds
 * per-key runtime state and a map of code data. Both are keyed by the key serial, and addKey and
 * removeKey keep the entries of the two in step. Each static accessor reparses the relevant string
 * with Gson, so every call works on a fresh copy. Each setter changes that copy and writes the
 * whole object back through its apply method. The constructor must run before any static method,
 * because it assigns the shared prefs and gson fields.
 */
package jp.co.brivovik.dkctllib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.brivovik.dklib.DKLib;

/**
 * DKCtlLibの設定を扱うクラス．
 * 設定はshared preferenceを使って永続化し，staticなメソッドとして各種設定の取得，設定の更新を行う．
 */
class DKCtlSettings {
    /**
     * Shared by all instances and static methods and reassigned by every construction, so the
     * context of the last constructed instance decides which preferences file is read and written.
     */
    private static SharedPreferences prefs;
    private static Gson gson;
    /**
     * Each setter reloads, changes and rewrites a whole blob. Without this lock, two callers could
     * each load the same old copy, and the later write would drop the earlier change.
     */
    private static final Object lock = new Object();        //同期のためのロックオブジェクト

    DKCtlSettings(DKCtlLib lib) {
        // The file name is the package name, an underscore and the library name; for example, a
        // package com.example.app gives com.example.app_DKCtlLib.
        String prefs_name = lib.context.getPackageName() + "_" + "DKCtlLib";
        prefs = lib.context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * 指定されたシリアルがロック状態かどうか，設定から判断する．
     *
     * @param serial 調べたいキーのシリアル
     * @return ロックしていたらtrue，そうでないならfalse
     */
    static boolean isLocked(String serial) {
        synchronized (lock) {
            // Returns false for an unknown serial. It also does so when the state blob is absent
            // or fails to parse, since loading then yields an empty default.
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return false;
            return keyState.locked;
        }
    }

    /**
     * 指定されたシリアルが登録状態かどうか，設定から判断する．
     *
     * @param serial 調べたいキーのシリアル
     * @return 登録済みならtrue，そうでないならfalse
     */
    static boolean isRegistered(String serial) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return false;
            return keyState.registered;
        }
    }

    /**
     * 指定されたシリアルのキー情報を取得する．
     *
     * @param serial 調べたいキーのシリアル
     * @return キー情報（バイト列）．状態が存在しない場合はnull
     */
    static byte[] getKeyInfo(String serial) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            // The array comes from a freshly parsed copy, so writing into it changes nothing
            // stored; setKeyInfo is needed to persist new bytes.
            if (keyState == null) return null;
            return keyState.keyInfo;
        }
    }

    /**
     * Reads the byte array held in KeyState in the state blob, not the KeyData object inside
     * KeySettings, and returns null when the serial has no state entry.
     */
    static byte[] getKeyData(String serial) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return null;
            return keyState.keyData;
        }
    }

    /**
     * 指定されたシリアルのキーの状態を新しく作成して保存する．
     * キーの種類がオーナーの場合はオーナー状態にする．
     *
     * @param serial 設定したいキーのシリアル
     */
    static void registerKeyState(String serial) {
        // Replaces any existing state for the serial with a fresh one, so registered, locked,
        // active and verified are reset and the stored key bytes become empty arrays.
        synchronized (lock) {
            KeyState keyState = new KeyState();
            // The kind comes from the settings blob; a serial with no settings gives null here, so
            // owner stays false.
            DKLib.KeyKind kind = getKeyKind(serial);
            if (kind == DKLib.KeyKind.OWNER) keyState.owner = true;
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            settingInfo.keyStates.put(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 設定名を設定する．
     *
     * @param settingName 設定名
     */
    static void setSettingName(String settingName) {
        synchronized (lock) {
            // Only the settings blob is rewritten; the state blob is left untouched.
            SettingInfo settingInfo = loadSettingInfo();
            settingInfo.settingName = settingName;
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのキーBを設定する．
     *
     * @param serial 設定するキーのシリアル
     * @param keyB キーB
     */
    static void setCodeB(String serial, byte keyB) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            // For an unknown serial the method returns without writing, so a key must first be
            // added by addKey before its codes or flags can be set.
            if (keyInfo == null) return;
            keyInfo.flags.codes.codeB = keyB;
            // The map already holds this same object, so replace only stores it again; the change
            // reaches storage through apply on the next line.
            settingInfo.keySettings.replace(serial, keyInfo);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのキーAを設定する．
     *
     * @param serial 設定するキーのシリアル
     * @param keyA キーA
     */
    static void setCodeA(String serial, byte keyA) {
        // The value is stored raw; getAdjustedCodeA adds the first country code byte when reading
        // it back.
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            if (keyInfo == null) return;
            keyInfo.flags.codes.codeA = keyA;
            settingInfo.keySettings.replace(serial, keyInfo);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのフラグAを設定する．
     *
     * @param serial シリアル
     * @param flagA フラグA
     */
    static void setFlagA(String serial, boolean flagA) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            if (keyInfo == null) return;
            keyInfo.flags.flagA = flagA;
            settingInfo.keySettings.replace(serial, keyInfo);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのフラグBを設定する．
     *
     * @param serial シリアル
     * @param flagB フラグB
     */
    static void setFlagB(String serial, boolean flagB) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            if (keyInfo == null) return;
            keyInfo.flags.flagB = flagB;
            settingInfo.keySettings.replace(serial, keyInfo);
            settingInfo.apply();
        }
    }

    /**
     * 国コードを設定し，国コード設定済みにする．
     *
     * @param byte0 国コード1バイト目
     * @param byte1 国コード2バイト目
     * @param byte2 国コード3バイト目
     * @param byte3 国コード4バイト目
     */
    static void setCountryCodes(byte byte0, byte byte1, byte byte2, byte byte3) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            CountrySettings countrySettings = settingInfo.country;
            // Marks the country as set even if all four bytes are zero, so countrySet, not the
            // byte values, tells whether codes were given.
            countrySettings.countrySet = true;
            // The parameters are zero-based and the fields one-based: byte0 goes to code1, and so
            // on; code1 is the byte that getAdjustedCodeA uses.
            countrySettings.code1 = byte0;
            countrySettings.code2 = byte1;
            countrySettings.code3 = byte2;
            countrySettings.code4 = byte3;
            settingInfo.apply();
        }
    }

    /**
     * 国を設定する．
     *
     * @param country 国
     */
    static void setCountry(DKLib.Country country) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            // Changes only the country value; countrySet and the four code bytes keep their stored
            // values.
            settingInfo.country.country = country;
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのオプションBを設定する．
     *
     * @param serial シリアル
     * @param optionB オプションB
     */
    static void setOptionB(String serial, boolean optionB) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            if (keyInfo == null) return;
            keyInfo.flags.options.optionB = optionB;
            settingInfo.keySettings.replace(serial, keyInfo);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーの状態を設定する．
     *
     * @param serial シリアル
     * @param active 状態
     */
    static void setActive(String serial, boolean active) {
        synchronized (lock) {
            // Like the other state setters, this does nothing for a serial without a state entry;
            // only addKey and registerKeyState create one.
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return;
            keyState.active = active;
            settingInfo.keyStates.replace(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのオーナー状態をsetする．
     *
     * @param serial シリアル
     * @param owner オーナー状態をtrueに設定するか，falseにするか
     */
    static void setOwner(String serial, boolean owner) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return;
            keyState.owner = owner;
            settingInfo.keyStates.replace(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーのロック状態をsetする．
     *
     * @param serial シリアル
     * @param locked ロック状態
     */
    static void setLocked(String serial, boolean locked) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return;
            keyState.locked = locked;
            settingInfo.keyStates.replace(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーの登録状態をsetする．
     *
     * @param serial シリアル
     * @param registered 登録状態
     */
    static void setRegistered(String serial, boolean registered) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return;
            keyState.registered = registered;
            settingInfo.keyStates.replace(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 指定された鍵のキー情報をsetする．
     *
     * @param serial シリアル
     * @param keyInfo キー情報
     */
    static void setKeyInfo(String serial, byte[] keyInfo) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return;
            // Serialization in apply happens at once, so later changes by the caller to this array
            // are not saved.
            keyState.keyInfo = keyInfo;
            settingInfo.keyStates.replace(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 指定された鍵のキーデータをsetする．
     *
     * @param serial シリアル
     * @param keyData キーデータ
     */
    static void setKeyData(String serial, byte[] keyData) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return;
            keyState.keyData = keyData;
            settingInfo.keyStates.replace(serial, keyState);
            settingInfo.apply();
        }
    }

    /**
     * 指定されたキーの設定を新しく作成する．既に存在する場合は置き換える．
     * 同時にキーの状態も新しく作成する．
     *
     * @param serial シリアル
     * @param keyKind そのキーの種類
     */
    static void addKey(String serial, DKLib.KeyKind keyKind) {
        // Any previous settings for the serial are discarded, so its codes, flags, alarms and
        // extra info return to their defaults.
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            if (keyInfo != null) settingInfo.keySettings.remove(serial);
            KeySettings keySettings = new KeySettings(keyKind);
            settingInfo.keySettings.put(serial, keySettings);
            // The settings blob and the state blob are saved by two separate preference writes,
            // settings first.
            settingInfo.apply();
            // addKeyState also replaces any earlier state, and unlike registerKeyState it leaves
            // owner false whatever the kind.
            addKeyState(serial);        //設定情報を追加したときに状態も追加，設定情報を削除したときに状態も削除できるようにする．
        }
    }

    /**
     * Called only from addKey, which already holds the lock; it takes none itself.
     */
    private static void addKeyState(String serial) {
        KeyState keyState = new KeyState();
        SettingInfoVer700 settingInfo = loadSettingInfoVer700();
        settingInfo.keyStates.put(serial, keyState);
        settingInfo.apply();
    }

    /**
     * Removes the serial from both blobs. The state entry is removed even when no settings entry
     * existed, and each blob is rewritten only if it held the serial.
     */
    static void removeKey(String serial) {
        synchronized (lock) {
            SettingInfo settingInfo = loadSettingInfo();
            KeySettings keyInfo = settingInfo.keySettings.get(serial);
            if (keyInfo != null) {
                settingInfo.keySettings.remove(serial);
                settingInfo.apply();
            }
            removeKeyState(serial);
        }
    }

    /**
     * Runs with the lock held by removeKey.
     */
    private static void removeKeyState(String serial) {
        SettingInfoVer700 settingInfo = loadSettingInfoVer700();
        KeyState keyState = settingInfo.keyStates.get(serial);
        if (keyState != null) {
            settingInfo.keyStates.remove(serial);
            settingInfo.apply();
        }
    }

    /**
     * 設定名を取得する．
     *
     * @return 設定名
     */
    static String getSettingName() {
        // Returns an empty string when nothing has been stored or the settings blob failed to
        // parse.
        return loadSettingInfo().settingName;
    }

    /**
     * 指定されたキーのセカンドアラームレベルを取得する．
     *
     * @param serial シリアル
     * @return セカンドアラームレベル
     */
    static DKLib.BatteryLowAlarm getSecondLowAlarm(String serial) {
        // Unknown serials get ALWAYS, the same level a newly added key starts with.
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.alarms.secondLowAlarm;
        return DKLib.BatteryLowAlarm.ALWAYS;
    }

    /**
     * 指定されたキーのファーストアラームレベルを取得する．
     *
     * @param serial シリアル
     * @return ファーストアラームレベル
     */
    static DKLib.BatteryLowAlarm getFirstLowAlarm(String serial) {
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.alarms.firstLowAlarm;
        return DKLib.BatteryLowAlarm.ALWAYS;
    }

    /**
     * 指定されたキーのキーBを取得する．
     *
     * @param serial シリアル
     * @return キーB
     */
    static byte getCodeB(String serial) {
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.flags.codes.codeB;
        // Returns 0 for an unknown serial, matching the default of a newly added key.
        return 0x00;
    }

    /**
     * 指定されたキーのキーAに国コードの1バイト目を足した値を取得する．
     *
     * @param serial シリアル
     * @return 国コードで補正したキーA
     */
    static byte getAdjustedCodeA(String serial) {
        SettingInfo settingInfo = loadSettingInfo();
        KeySettings keyInfo = settingInfo.keySettings.get(serial);
        byte codeA = 0x00;
        if (keyInfo != null) codeA = keyInfo.flags.codes.codeA;
        // The sum is done in int and cast back to byte, so it wraps: code1 0x7F plus codeA 0x02
        // gives 129, which becomes 0x81 (-127). An unknown serial uses codeA 0 and returns code1
        // alone, and code1 is 0 until setCountryCodes runs.
        return (byte)(settingInfo.country.code1 + codeA);
    }

    /**
     * 指定されたキーのフラグAを取得する．
     *
     * @param serial シリアル
     * @return フラグA
     */
    static boolean isFlagA(String serial) {
        // Returns false for an unknown serial, while a key created by addKey starts with flagA
        // true.
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.flags.flagA;
        return false;
    }

    /**
     * 指定されたキーのフラグBを取得する．
     *
     * @param serial シリアル
     * @return フラグB
     */
    static boolean isFlagB(String serial) {
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.flags.flagB;
        return false;
    }

    /**
     * 国設定を取得する．
     *
     * @return 国設定
     */
    static CountrySettings getCountrySettings() {
        // The returned object comes from a fresh parse, so changing its fields does not persist
        // them; setCountry or setCountryCodes must be used instead.
        return loadSettingInfo().country;
    }

    /**
     * 指定されたキーのオプションBを取得する．
     *
     * @param serial シリアル
     * @return オプションB
     */
    static boolean isOptionB(String serial) {
        // Returns false for an unknown serial, although a newly added key starts with optionB
        // true.
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.flags.options.optionB;
        return false;
    }

    /**
     * 指定されたキーのオプションAを取得する．
     *
     * @param serial シリアル
     * @return オプションA
     */
    static boolean isOptionA(String serial) {
        // Returns true for an unknown serial, the same as the default of a newly added key.
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.flags.options.optionA;
        return true;
    }

    /**
     * 指定された鍵の種類を取得する．
     *
     * @return そのキーの種類．設定が存在しない場合はnull
     */
    static DKLib.KeyKind getKeyKind(String serial) {
        // Also returns null when the settings blob is missing or unreadable, since it is then
        // replaced by an empty default.
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.kind;
        return null;
    }

    /**
     * 管理しているキーのシリアルの一覧をすべて取得し，リストにして返す．
     *
     * @return 管理しているすべてのキーの一覧
     */
    static List<String> getKeyNames() {
        // Lists serials from the settings blob only, so a serial that has state but no settings is
        // left out. The order follows HashMap iteration and is not fixed.
        SettingInfo settingInfo = loadSettingInfo();
        List<String> keyNames = new ArrayList<>();
        keyNames.addAll(settingInfo.keySettings.keySet());
        return keyNames;
    }

    /**
     * 指定されたキーの追加情報を取得する．
     *
     * @param serial シリアル
     * @return 追加情報．設定が存在しない場合はnull
     */
    static ExtraInfo getExtraInfo(String serial) {
        // The result is a detached copy from a fresh parse; edits to it are not saved by this
        // call.
        KeySettings keyInfo = loadSettingInfo().keySettings.get(serial);
        if (keyInfo != null) return keyInfo.extraInfoHolder.info;
        return null;
    }

    /**
     * Never returns null: a missing preference, a JSON null or any parsing exception each give a
     * fresh default, and an exception is only logged. A later apply then overwrites the stored
     * string with that default plus the change.
     */
    private static SettingInfo loadSettingInfo() {
        String settingInfoStr = prefs.getString("DKCtlSettingInfo", null);
        SettingInfo settingInfo;
        if (settingInfoStr == null) {
            CtlLogger.log("DKCtlSettings", "getSettingInfo():create settingInfo");
            settingInfo = new SettingInfo();
        } else {
            try {
                // The anonymous TypeToken subclass captures the target type, so Gson knows which
                // class to build.
                Type type = new TypeToken<SettingInfo>() {
                }.getType();
                settingInfo = gson.fromJson(settingInfoStr, type);

                if (settingInfo == null) {
                    CtlLogger.log("DKCtlSettings", "getSettingInfo():create settingInfo");
                    settingInfo = new SettingInfo();
                }
            } catch (Exception e) {
                CtlLogger.log("DKCtlSettings", "getSettingInfo():Exception(" + e.toString() + ")");
                settingInfo = new SettingInfo();
            }
        }
        return settingInfo;
    }

    /**
     * Follows the same recovery rules as loadSettingInfo, applied to the state blob under its own
     * preference key.
     */
    private static SettingInfoVer700 loadSettingInfoVer700() {
        String settingInfoStr = prefs.getString("DKCtlSettingInfo700", null);
        SettingInfoVer700 settingInfo;
        if (settingInfoStr == null) {
            CtlLogger.log("DKCtlSettings", "getSettingInfo_Ver700OrMore():create settingInfoVer700OrMore");
            settingInfo = new SettingInfoVer700();
        } else {
            try {
                Type type = new TypeToken<SettingInfoVer700>() {
                }.getType();
                settingInfo = gson.fromJson(settingInfoStr, type);

                if (settingInfo == null) {
                    CtlLogger.log("DKCtlSettings", "getSettingInfo_Ver700OrMore():create settingInfoVer700OrMore");
                    settingInfo = new SettingInfoVer700();
                }
            } catch (Exception e) {
                CtlLogger.log("DKCtlSettings", "getSettingInfo_Ver700OrMore():Exception(" + e.toString() + ")");
                settingInfo = new SettingInfoVer700();
            }
        }
        return settingInfo;
    }

    static byte[] getCodeData(byte code) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            // The byte is autoboxed to Byte for the lookup, and the result is null when that code
            // has no entry.
            return settingInfo.codeData.get(code);
        }
    }

    static HashMap<Byte, byte[]> getCodeDataMap() {
        synchronized (lock) {
            // Returns the map from a fresh parse, so callers may read or change it without
            // affecting storage.
            return loadSettingInfoVer700().codeData;
        }
    }

    static boolean isVerified(String serial) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return false;
            // A new state starts unverified, and both registerKeyState and addKey reset this flag
            // to false.
            return keyState.verified;
        }
    }

    static boolean isActive(String serial) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return false;
            return keyState.active;
        }
    }

    static boolean isOwner(String serial) {
        synchronized (lock) {
            SettingInfoVer700 settingInfo = loadSettingInfoVer700();
            KeyState keyState = settingInfo.keyStates.get(serial);
            if (keyState == null) return false;
            return keyState.owner;
        }
    }

    /**
     * Serialized whole into the DKCtlSettingInfo preference; Gson writes its non-static,
     * non-transient fields, including the private keySettings map and the options object.
     */
    static class SettingInfo {
        private HashMap<String, KeySettings> keySettings = new HashMap<>();
        String settingName = "";
        CountrySettings country = new CountrySettings();
        /**
         * Setting-wide options, separate from the per-key OptionFlags; both of its flags start
         * false.
         */
        Options options;

        SettingInfo() {
            keySettings.clear();
            options = new Options();
        }

        /**
         * A serialization failure is logged and nothing is written, so the change is lost.
         * editor.apply updates the in-memory preferences at once and writes to disk in the
         * background.
         */
        void apply() {
            String settingInfo;
            try {
                settingInfo = gson.toJson(this);
            } catch (Exception e) {
                CtlLogger.log("DKCtlSettings", "SettingInfo.apply():gson Exception(" + e.toString() + ")");
                return;
            }
            CtlLogger.log( "DKCtlSettings", "SettingInfo.apply():SettingInfo=" + settingInfo);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("DKCtlSettingInfo", settingInfo);
            editor.apply();
        }
    }

    /**
     * Kept under a separate preference key, so either blob can be rewritten without touching the
     * other.
     */
    static class SettingInfoVer700 {
        private HashMap<String, KeyState> keyStates = new HashMap<>();
        private HashMap<Byte, byte[]> codeData = new HashMap<>();

        SettingInfoVer700() {
            keyStates.clear();
            codeData.clear();
        }

        void apply() {
            String settingInfo;
            try {
                settingInfo = gson.toJson(this);
            } catch (Exception e) {
                CtlLogger.log("DKCtlSettings","SettingInfo_Ver700OrMore.apply():gson Exception(" + e.toString() + ")");
                return;
            }
            // キーデータやコードデータを含むため，内容はログに出さない
            CtlLogger.log("DKCtlSettings","SettingInfo_Ver700OrMore.apply()");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("DKCtlSettingInfo700", settingInfo);
            editor.apply();
        }
    }

    /**
     * countrySet becomes true only through setCountryCodes, and country stays null until
     * setCountry is called.
     */
    static class CountrySettings {
        DKLib.Country country = null;
        boolean countrySet = false;
        byte code1 = 0;
        byte code2 = 0;
        byte code3 = 0;
        byte code4 = 0;
    }

    //鍵種類，追加情報，フラグ，バッテリアラーム，キーデータ
    static class KeySettings {
        /**
         * Fixed when addKey creates the entry; registerKeyState reads it to decide the owner flag.
         */
        DKLib.KeyKind kind;
        ExtraInfoHolder extraInfoHolder;
        KeyFlags flags;
        BatteryAlarms alarms;
        KeyData keyData;

        /**
         * All nested parts are built here, so getters can reach flags.codes, flags.options and
         * alarms of a key made by addKey without null checks.
         */
        KeySettings(DKLib.KeyKind kind) {
            this.kind = kind;
            this.extraInfoHolder = new ExtraInfoHolder();
            this.flags = new KeyFlags();
            this.alarms = new BatteryAlarms();
            this.keyData = new KeyData();
        }
    }

    static class ExtraInfoHolder {
        ExtraInfo info = new ExtraInfo();
    }

    static class ExtraInfo {
        boolean enabled = false;
        int level1 = -1;
        int level2 = -1;
        int level3 = -1;
        int level4 = -1;
    }

    static class KeyFlags {
        /**
         * Every new key starts with flagA true and flagB false.
         */
        boolean flagA = true;
        boolean flagB = false;
        KeyCodes codes = new KeyCodes();
        OptionFlags options = new OptionFlags();
    }

    static class KeyCodes {
        byte codeA = 0;
        byte codeB = 0;
    }

    //オプションフラグ．
    static class OptionFlags {
        boolean optionA = true;
        boolean optionB = true;
    }

    /**
     * Per-key data stored with the settings; it is distinct from KeyState.keyData, which
     * getKeyData and setKeyData use.
     */
    static class KeyData {
        boolean flagA = false;
        boolean flagB = false;
        byte[] data = {};
    }

    static class BatteryAlarms {
        DKLib.BatteryLowAlarm firstLowAlarm = DKLib.BatteryLowAlarm.ALWAYS;
        DKLib.BatteryLowAlarm secondLowAlarm = DKLib.BatteryLowAlarm.ALWAYS;
    }

    /**
     * One entry per serial in the state blob. The constructor sets every flag false and both byte
     * arrays empty, so a fresh state never holds null arrays.
     */
    static class KeyState {
        boolean owner;
        boolean registered;
        boolean active;
        boolean locked;
        byte[] keyData;
        byte[] keyInfo;
        boolean verified;

        KeyState() {
            this.owner = false;
            this.registered = false;
            this.active = false;
            this.locked = false;
            this.keyData = new byte[0];
            this.keyInfo = new byte[0];
            this.verified = false;
        }
    }

    static class Options {
        boolean optionA;
        boolean optionB;

        Options() {
            this.optionA = false;
            this.optionB = false;
        }
    }
}
