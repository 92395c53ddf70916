/*
 * Keeps the library's user-notification text and log-transfer timing as one Gson-serialized
 * SettingInfo in the app's private SharedPreferences. Every getter and setter rereads and parses
 * the stored JSON through getSettingInfo, which creates and saves defaults whenever nothing usable
 * is stored. Setters change fields and rewrite the whole object while holding lockObj. The
 * constructor must run first, since it sets the static sharedPreferences and gson; its call to
 * getSettingInfo also saves the randomly chosen default transfer time once.
 */
package jp.co.brivovik.dklib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

class DKSettings {

    static class LogTransferSetting{
        DKLib.DayOfWeek dayOfWeek;
        int hour;
        int minute;
        LogTransferSetting(DKLib.DayOfWeek dayOfWeek, int hour, int minute){
            this.dayOfWeek = dayOfWeek;
            this.hour = hour;
            this.minute = minute;
        }
    }

    /**
     * Serialized whole under SETTINGINFO_KEY; Gson uses the field names as JSON keys, so renaming
     * a field drops its stored value on the next read.
     */
    static class SettingInfo {
        boolean userNotification;
        String displayTitle;
        String displayText;
        int iconId;
        DKLib.DayOfWeek logTransferdayOfWeek;
        int logTransferHour;
        int logTransferMinute;
        Calendar logTransferSchedule;
        boolean debugLogFlg;

        SettingInfo(){
            this.userNotification = false; // 初期設定　DKLOG転送時のユーザ通知
            this.displayTitle = "Digital Key Application";
            this.displayText = "Launch the digital key app. \u30c7\u30b8\u30bf\u30eb\u30ad\u30fc\u30a2\u30d7\u30ea\u3092\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044";
            this.iconId = Constants.DK_LIB_USERNOTIFICATION.DISPLAY_ICON;
            this.logTransferdayOfWeek = DKLib.DayOfWeek.EVERY_DAY;
            // nextInt(181) yields 0 to 180, so the default time falls between 2:00 and 5:00
            // inclusive; e.g. 125 gives hour 125/60+2 = 4 and minute 125%60 = 5. The value stays
            // fixed only because getSettingInfo saves it right after creation.
            Random get_rand_num = new Random();
            int rand_num = get_rand_num.nextInt(181);
            this.logTransferHour = (rand_num / 60) + 2;
            this.logTransferMinute = rand_num % 60;
            this.logTransferSchedule = null;
            this.debugLogFlg = false;
        }

        /**
         * A Gson failure is logged and the stored string is left unchanged.
         */
        void apply(){
            String str_setting;
            try {
                str_setting = gson.toJson(this);
            } catch (Exception e) {
                DebugLog.out("DKSettings","SettingInfo.apply():gson Exception("+e.toString()+")");
                return;
            }
            DebugLog.out("DKSettings", "SettingInfo.apply():SettingInfo="+str_setting);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SETTINGINFO_KEY, str_setting);
            editor.apply();
        }
    }

    private static SharedPreferences sharedPreferences;
    private static Gson gson;
    /**
     * Held only by the setters for their read-modify-write; the getters read without it.
     */
    private static Object lockObj = new Object();

    private final static String SETTINGINFO_KEY = "DKSettingInfo";

    /**********************************************************************************************/
    // DKSettings
    // coment     :新規クラスのコンストラクタ
    //             初期化を行う
    //            ！真っ先に呼び出しが必要なコンストラクタ！
    /**********************************************************************************************/
    DKSettings(DKLib dKLibControl) {
        // Opens the same "_DKLib" preferences file that DKLogRegstration uses, with a different
        // key.
        String name = dKLibControl.context.getPackageName() + "_DKLib";
        sharedPreferences = dKLibControl.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        gson = new Gson();

        // Reading once here writes the defaults on first run, so later getters see the same random
        // transfer time.
        getSettingInfo();
    }

    static Calendar getLogTransferSchedule() {
        SettingInfo settingInfo = getSettingInfo();
        return settingInfo.logTransferSchedule;
    }

    static LogTransferSetting getLogTransferTime() {
        SettingInfo settingInfo = getSettingInfo();

        LogTransferSetting logTransferSetting = new LogTransferSetting(
                settingInfo.logTransferdayOfWeek,
                settingInfo.logTransferHour,
                settingInfo.logTransferMinute);
        return logTransferSetting;
    }

    /**
     * A missing key, a null parse result and a parse exception all create defaults and save them,
     * which overwrites stored text that couldn't be read.
     */
    private static SettingInfo getSettingInfo() {
        String str_settingInfo = sharedPreferences.getString(SETTINGINFO_KEY, null);
        if (str_settingInfo == null) {
            DebugLog.out("DKSettings", "getSettingInfo():create settingInfo(str_settingInfo is Null)");
            SettingInfo settingInfo = new SettingInfo();
            settingInfo.apply();

            return settingInfo;
        } else {
            try {
                SettingInfo settingInfo = gson.fromJson(str_settingInfo, new TypeToken<SettingInfo>() {
                }.getType());
                if (settingInfo == null) {
                    DebugLog.out("DKSettings", "getSettingInfo():create settingInfo(Convert NG)");
                    settingInfo = new SettingInfo();
                    settingInfo.apply();
                }

                return settingInfo;
            } catch (Exception e) {
                DebugLog.out("DKSettings","getSettingInfo():Exception("+e.toString()+")");
                SettingInfo settingInfo = new SettingInfo();
                settingInfo.apply();

                return settingInfo;
            }
        }
    }

    static boolean getUserNotification() {
        SettingInfo settingInfo = getSettingInfo();
        return settingInfo.userNotification;
    }

    static int getUserNotificationIconId() {
        SettingInfo settingInfo = getSettingInfo();
        return settingInfo.iconId;
    }

    static String getUserNotificationText() {
        SettingInfo settingInfo = getSettingInfo();
        return settingInfo.displayText;
    }

    static String getUserNotificationTitle() {
        SettingInfo settingInfo = getSettingInfo();
        return settingInfo.displayTitle;
    }

    /**
     * A null argument clears the stored schedule; a non-null one is cloned into the settings
     * before they are saved.
     */
    static void setLogTransferSchedule(Calendar logTransferSchedule) {
        if(logTransferSchedule != null) {
            DebugLog.out("DKSettings",
                    "setLogTransferSchedule():logTransferSchedule=" +
                            (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(logTransferSchedule.getTime()));
        }else{
            DebugLog.out("DKSettings","setLogTransferSchedule():logTransferSchedule=null");
        }
        synchronized (lockObj) {
            SettingInfo settingInfo = getSettingInfo();
            if(logTransferSchedule != null) {
                settingInfo.logTransferSchedule = (Calendar) logTransferSchedule.clone();
            }else{
                settingInfo.logTransferSchedule = null;
            }
            settingInfo.apply();
        }
        return;
    }

    /**
     * Requires a non-null setting with a non-null dayOfWeek, because the log line dereferences
     * both before anything is saved; hour and minute are stored without a range check.
     */
    static void setLogTransferTime(LogTransferSetting logTransferSetting) {
        DebugLog.out("DKSettings",
                "setLogTransferTime():dayOfWeek=" + logTransferSetting.dayOfWeek.getString() +
                        ",hour=" + logTransferSetting.hour +
                        ",minute=" + logTransferSetting.minute );
        synchronized (lockObj) {
            SettingInfo settingInfo = getSettingInfo();
            settingInfo.logTransferdayOfWeek = logTransferSetting.dayOfWeek;
            settingInfo.logTransferHour = logTransferSetting.hour;
            settingInfo.logTransferMinute = logTransferSetting.minute;
            settingInfo.apply();
        }
        return;
    }

    static void setUserNotification(boolean userNotification, String displayTitle, String displayText, int iconId) {
        synchronized (lockObj) {
            SettingInfo settingInfo = getSettingInfo();
            settingInfo.userNotification = userNotification;
            // When notification is turned off, the title, text and icon arguments are ignored and
            // the stored ones are kept.
            if (userNotification) {
                settingInfo.displayTitle = displayTitle;
                settingInfo.displayText = displayText;
                settingInfo.iconId = iconId;
            }
            settingInfo.apply();
        }
        return;
    }

}
