/*
 * Holds the fixed values of the digital key library, grouped by topic in nested classes:
 * notification texts, diagnostic log labels, error and warning codes, timer, retry and pull
 * settings, and the IDs, offsets and lengths of vehicle messages and the BLE link. There are no
 * methods and no mutable state apart from one shared byte array. Many values are tied to each
 * other by arithmetic. Most frame lengths are an 8-byte base plus their parameter lengths, and
 * most result message IDs sit 0x20 away from their request IDs. A change to one value usually
 * means changing its partners to match.
 */
package jp.co.brivovik.dklib;

/**
 * Constants and its nested classes have no access modifier on their fields, so the values are
 * visible only inside jp.co.brivovik.dklib. Every field is a compile-time constant, so Java copies
 * its value into each class that uses it. After changing a value, recompile all of its users.
 */
interface Constants {
    class DK_LIB_USERNOTIFICATION {
        static final int DISPLAY_ICON = R.drawable.ic_launcher; // Icon
        static final String DISPLAY_TITLE = "Digital Key Application";   // タイトル
        static final String DISPLAY_TEXT = "Launch the digital key app. デジタルキーアプリを起動してください"; // テキスト

        /**
         * The SERVICE_ icon and title are set from DISPLAY_ICON and DISPLAY_TITLE, so a change to
         * either of those changes both notifications. Only the two texts are set separately.
         */
        static final int SERVICE_DISPLAY_ICON = DISPLAY_ICON; // Icon
        static final String SERVICE_DISPLAY_TITLE = DISPLAY_TITLE; // タイトル
        static final String SERVICE_DISPLAY_TEXT = "The digital key app has been launched. デジタルキーアプリを起動しました"; // テキスト
    }

    class DK_LIB_DIAG {
        /**
         * Labels are plain strings and are compared by value, so spelling, case and spaces are
         * part of each label. A value does not always match its field name: VEHICLE_OPERATION
         * holds "Send Vehicle Operation" and FORCED_KEY_DELETE holds "Forced SDK Key Delete".
         */
        class ACTION {
            // 診断ログのアクション名
            static final String APPLICATION_START = "Application Start";          // アプリケーション起動時
            static final String BLE_FUNCTION_ON = "BLE Function On";            // BLE機能起動時
            static final String BLE_FUNCTION_OFF = "BLE Function Off";           // BLE機能終了時

            static final String KEY_REGISTRATION = "Key Registration";           // 鍵登録開始時
            static final String KEY_SYNC = "Key Sync";
            static final String KEY_REGISTRATION_CANCEL = "Key Registration Cancel";  // 鍵登録キャンセル
            static final String KEY_DELETE = "Key Delete";                     // 鍵削除時
            static final String KEY_DELETE_CANCEL = "Key Delete Cancel";          // 鍵削除キャンセル
            static final String KEY_DOWNLOAD = "Key Download";
            static final String KEY_DOWNLOAD_CANCEL = "Key Download Cancel";
            static final String KEY_EXCHANGE = "Key Exchange";
            static final String KEY_EXCHANGE_CANCEL = "Key Exchange Cancel";
            static final String FCM_REGISTRATION = "FCM Registration";             // FCM登録時
            static final String SEND_GENERAL_SPDATA = "Send General Phone Data";      // 汎用スマホデータ送信処理
            static final String DEVICE_STATE = "Device State";                    // 機器状態
            static final String DEVICE_PARAMETER = "Device Parameter";
            static final String DEVICE_BATTRY_ALARM = "Device Battery Alarm";           // 電池アラーム
            static final String IDENTIFY = "Identify";                         // デジタルキー識別
            static final String RKE = "RKE";
            static final String VEHICLE_INFORMATION = "Vehicle Information";         // 車両情報
            static final String KEY_INFORMATION = "Key Information";             // 鍵情報
            static final String ERROR_INFORMATION = "Error Information";           // エラー情報
            static final String VALET_PARKING = "Valet Parking";
            static final String USER_NOTIFICATION_SETTING = "User Notification Setting";    // ユーザ通知設定
            static final String ADVICE_NOTICE = "Advice Notice";                // アドバイス通知
            static final String VEHICLE_SELECT = "Vehicle Select";                // 車両選択
            static final String PULL_MECHANISM = "Pull Mechanism";                // Pull機構
            static final String FORCED_KEY_DELETE = "Forced SDK Key Delete";           //既存鍵強制削除
            static final String CERTIFICATION_RESULT = "Certification Result";           //認証結果通知
            static final String VEHICLE_CUSTOMIZE = "Vehicle Customize";             //車両カスタム
            static final String DEACTIVATE_PACKAGE_CONFIRMATION = "Deactivate Package Confirmation";//解除パッケージ確認
            static final String RECOVERY_PACKAGE_CONFIRMATION = "Recovery Package Confirmation"; //復帰パッケージ確認
            static final String REGISTRATION_PACKAGE_CONFIRMATION = "Registraion Package Confirmation";//登録パッケージ確認
            static final String BLEIC_UPDATE = "BLE-IC Update";                 // BLE-IC アップデート
            static final String SERVER_TIME_SYNC = "Server Time Sync";
            static final String REMOTE_CONTROL = "Remote Control";
            static final String VEHICLE_OPERATION = "Send Vehicle Operation";
            static final String BLE_CONNECTION = "BLE Connection";

            static final String SDK_STATE = "SDK State";                     //SDK状態

            /**
             * This is a real string, not null, so a null check does not catch it.
             */
            static final String NONE = "None"; // 無
        }

        // Key 定義
        class KEY_TYPE {
            /**
             * Each value is its field name in upper case. Compare with equals, not ==, because
             * strings built at run time are separate objects from these literals.
             */
            static final String OWNER = "OWNER";
            static final String MAAS_OWNER = "MAAS_OWNER";
            static final String LUK = "LUK";
        }

        class STATUS {
            static final String ERROR = "ERROR";
            static final String OK = "OK";
        }

        class TRANSACTION {
            static final String HANDSHAKE = "HANDSHAKE";
            static final String SIGN_DATA = "SIGN_DATA";
            static final String ENCRYPTED_MESSAGE = "ENCRYPTED_MESSAGE";
            static final String CUSTOM = "CUSTOM";
        }

        class TIMER {
            /**
             * At 60000 ms the first period is one minute. LOG_SEND_CHECK_TIMER is 30000 ms, half a
             * minute, so the first period is twice the regular one.
             */
            static final int LOG_SEND_CHECK_TIMER_FIRST = 60000; // ms
            static final int LOG_SEND_CHECK_TIMER = 30000; // ms
        }
    }

    //エラーコードID
    class DK_DA_ERROR {

        // アプリケーションエラー
        static final int APPLICATION_ERROR_8810 = 8810;
        /**
         * This has the same value as PROCESSING_ERROR_9010. Two int constants with equal values
         * cannot both be case labels in one switch, and a received 9010 cannot show which of the
         * two was meant.
         */
        static final int APPLICATION_ERROR_9010 = 9010;
        static final int APPLICATION_ERROR_8020 = 8020;
        static final int APPLICATION_ERROR_9020 = 9020;

        // 処理エラー
        static final int PROCESSING_ERROR_9010 = 9010;

        static final int PROCESSING_ERROR_8000 = 8000;
        static final int PROCESSING_ERROR_8010 = 8010;
        static final int PROCESSING_ERROR_8110 = 8110;
        static final int PROCESSING_ERROR_8200 = 8200;
        static final int PROCESSING_ERROR_8210 = 8210;
        static final int PROCESSING_ERROR_8220 = 8220;
        static final int PROCESSING_ERROR_8230 = 8230;
        static final int PROCESSING_ERROR_8231 = 8231;
        static final int PROCESSING_ERROR_8240 = 8240;
        static final int PROCESSING_ERROR_8250 = 8250;
        static final int PROCESSING_ERROR_8251 = 8251;
        static final int PROCESSING_ERROR_8260 = 8260;
        static final int PROCESSING_ERROR_8300 = 8300;
        static final int PROCESSING_ERROR_8400 = 8400;
        static final int PROCESSING_ERROR_8500 = 8500;
        static final int PROCESSING_ERROR_8508 = 8508;
        static final int PROCESSING_ERROR_8509 = 8509;
        static final int PROCESSING_ERROR_8510 = 8510;
        static final int PROCESSING_ERROR_8511 = 8511;
        static final int PROCESSING_ERROR_8512 = 8512;
        static final int PROCESSING_ERROR_8520 = 8520;
        static final int PROCESSING_ERROR_8530 = 8530;
        static final int PROCESSING_ERROR_8550 = 8550;
        static final int PROCESSING_ERROR_8560 = 8560;
        static final int PROCESSING_ERROR_8570 = 8570;
        static final int PROCESSING_ERROR_8580 = 8580;
        static final int PROCESSING_ERROR_8581 = 8581;
        static final int PROCESSING_ERROR_8590 = 8590;
        static final int PROCESSING_ERROR_8591 = 8591;
        static final int PROCESSING_ERROR_8592 = 8592;
        static final int PROCESSING_ERROR_8593 = 8593;
        static final int PROCESSING_ERROR_8594 = 8594;
        static final int PROCESSING_ERROR_8595 = 8595;
        static final int PROCESSING_ERROR_8596 = 8596;
        static final int PROCESSING_ERROR_8597 = 8597;
        static final int PROCESSING_ERROR_8598 = 8598;
        static final int PROCESSING_ERROR_8600 = 8600;
        static final int PROCESSING_ERROR_8610 = 8610;
        static final int PROCESSING_ERROR_8611 = 8611;
        static final int PROCESSING_ERROR_8612 = 8612;
        static final int PROCESSING_ERROR_8613 = 8613;
        static final int PROCESSING_ERROR_8620 = 8620;
        static final int PROCESSING_ERROR_8621 = 8621;
        static final int PROCESSING_ERROR_8630 = 8630;
        static final int PROCESSING_ERROR_8701 = 8701;
        static final int PROCESSING_ERROR_8702 = 8702;
        static final int PROCESSING_ERROR_8710 = 8710;
        static final int PROCESSING_ERROR_8711 = 8711;
        static final int PROCESSING_ERROR_8720 = 8720;

        /**
         * The 6000 codes sit below the 7000 warning band and the 8000–9020 error band.
         */
        static final int UNKNOWN_6000 = 6000;               // unknown error
        static final int PROCESSING_ERROR_6010 = 6010;

        static final int WARNING_7000 = 7000;
        static final int WARNING_7001 = 7001;
        static final int WARNING_7100 = 7100;
        static final int WARNING_7110 = 7110;
        /**
         * PROCESSING_ERROR_7120 and WARNING_7120 share the value 7120, so they follow the same
         * switch rule as the 9010 pair.
         */
        static final int PROCESSING_ERROR_7120 = 7120;
        static final int WARNING_7120 = 7120;
        static final int WARNING_7130 = 7130;
        static final int PROCESSING_ERROR_7300 = 7300;
        static final int WARNING_7200 = 7200;

        static final int PROCESSING_ERROR_8800 = 8800;

        static final int PROCESSING_ERROR_8900 = 8900;

        /**
         * The value is negative, so it cannot equal any of the positive codes above.
         */
        static final int OTHER = -1;
    }

    class DK_LOG_REGSTRATION_ADD {
        static final int ERROR7000_LOG_ADD_COUNTER_MAX = 10;     //エラー7000の場合ログ追加カウンター最大値
    }

    // Pull機構設定パラメータ
    class DK_CONFIGURE_PULL_MODE {
        static final boolean PERIODIC_ON = true;                 //定期実行ON/OFF
        /**
         * The units differ between fields: the two _SECONDS values are in seconds and
         * PERIODIC_INTERVAL_MINUTES is in minutes. Sixty minutes is 3600 seconds, so code that
         * compares or adds these values must convert them to one unit first.
         */
        static final int INSTALLATION_INTERVAL_SECONDS = 30;   // 定期実行開始時間(秒)
        static final int PERIODIC_INTERVAL_MINUTES = 60;         // 定期実行間隔(分)
        static final int DEACTIVATION_INTERVAL_SECONDS = 60;   // 非活性から実行開始までの間隔時間(秒)
    }

    // (要求情報)バッテリーアラーム情報
    class DK_BATTERY_LOW_INFO {

        /*
         *  アラーム発信タイミング
         */
        static final byte ALARM_TIMING_NO_ALARM = 0x00;
        /**
         * Timing codes take one byte, from 0x00 to 0x03, and 0x03 marks the undefined state.
         */
        static final byte ALARM_TIMING_ALARM_ALWAYS = 0x01;
        static final byte ALARM_TIMING_ALARM_ONLY_PARKED = 0x02;
        static final byte ALARM_TIMING_UNDEFINED = 0x03;

        /*
         *  アラーム対象の電池残量閾値
         */
        static final byte BATTERY_NO_SUBJECT_ALARM = -2;
        /**
         * Both markers are negative, below BATTERY_THRESHOLD_MIN, so neither can be taken for a
         * real threshold. Sent as unsigned bytes, they become 0xFF (-1) and 0xFE (-2).
         */
        static final byte BATTERY_INDEFINITE = -1;
        static final byte BATTERY_THRESHOLD_MIN = 0x00;                 //アラーム対象の電池残量閾値【最小値】
        /**
         * 0x64 is 100, so thresholds run from 0 to 100, and the 20 and 10 below fall inside that
         * range.
         */
        static final byte BATTERY_THRESHOLD_MAX = 0x64;                 //アラーム対象の電池残量閾値【最大値】
        static final byte BATTERY_REMAIN_20 = 20;                       //アラーム対象の電池残量閾値【20%】
        static final byte BATTERY_REMAIN_10 = 10;                       //アラーム対象の電池残量閾値【10%】
    }

    class DK_FW_VERSION_CHECK_RESULT {
        /**
         * Only 0x01 and 0x02 are defined, so any other result byte matches neither constant.
         */
        static final byte UPDATE_POSSIBLE = 0x01;        //1:正常(アップデート可)
        static final byte UPDATE_IMPOSSIBLE = 0x02;        //2:異常(アップデート不可)
    }

    // (通知情報)アドバイス通知
    class DK_ADVICE_NOTIFICATION {       // アドバイス種別毎の引数出力区分

        /**
         * RESERVE is -1, which is 0xFF on the wire and lies outside the kind values 0x00 to 0x20.
         */
        static final byte KIND_NOT_UI_NOTIFICATION = 0x00;        //UI通知なし
        static final byte KIND_INACTIVITY_FACTOR = 0x01;        //使用不能ファクタ通知
        static final byte KIND_INACTIVITY_FACTOR2 = 0x02;        //使用不能ファクタ通知(ファクタ2)
        static final byte KIND_USE_REMAIN_COUNT = 0x10;        //鍵使用可能回数確認通知
        static final byte KIND_USER_AUTH = 0x20;        //ユーザ認証エラー通知
        static final byte RESERVE = -1;      //なし

        // アドバイス詳細
        static final byte FACTOR_INVALID = 0x01;        //デジタルキー無効
        static final byte FACTOR_AUTH_NOT_POSSIBLE = 0x02;        //認証不能
    }

    // (要求情報)Vehicle Information_VI
    class DK_VI {
        /**
         * This equals DK_VEHICLE_MSG_LEN.VEHICLE_INFO_SEND_PAR_VEHICLE_INFO_LEN (19), and the two
         * must stay equal.
         */
        static final int VI_LEN = 19;
    }

    class DK_RC {
        // RC機能エリアフラグ
        static final int RC_CMD_FUNCTION_STATUS_DISABLE = 1;
        static final int RC_CMD_FUNCTION_STATUS_ENABLE = 2;

        // RKEボタンの利用制限カスタム
        static final byte RC_CMD_CUSTOM_R_NOSETTING = -1;
        static final byte RC_CMD_CUSTOM_R_DISABLE = 0;
        static final byte RC_CMD_CUSTOM_R_ENABLE = 1;


        /**
         * RC_DATA_LENGTH is one byte less than RC_CMD_LEN (12 − 1 = 11), so change both together.
         */
        static final int RC_CMD_LEN = 12; // RC_CMD 送信時のサイズ(byte)
        static final int RC_DATA_LENGTH = 11; // RC_CMD 送信時のサイズ(byte) dataLength計算用

        /**
         * Tags run from 0 to 6 with no gaps, and tag 0 is the dummy.
         */
        static final int RC_CMD_TAG_DUMMY = 0;
        static final int RC_CMD_TAG_RKE = 1;
        static final int RC_CMD_TAG_USER_AUTH = 2;
        static final int RC_CMD_TAG_VALET_PARKING = 3;
        static final int RC_CMD_TAG_CUSTOM = 4;
        static final int RC_CMD_TAG_FW_TRANSFER_START = 5;
        static final int RC_CMD_TAG_VEHICLE_OPERATION = 6;
    }

    class DK_BEACON {
        // iBeaconのレイアウト定義
        static final String IBEACON_SERVIEC_UUID = "DBC6B52C-810F-40E1-B316-BB5D94C275F7";
        /**
         * Byte ranges in the layout are inclusive. The bytes at 2–3 must match 0215. The
         * identifiers sit at 4–19 (16 bytes), 20–21 and 22–23 (two bytes each), and the power
         * field is the single byte at 24.
         */
        static final String IBEACON_FORMAT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    }

    // 鍵処理の進捗パーセンテージ
    class DL_PERCENT {
        /**
         * These are fixed checkpoints in percent, in rising order: 10, 90, 100.
         */
        static final int KEY_PROGRESS_STEP_1 = 10;
        static final int KEY_PROGRESS_STEP_2 = 90;
        static final int KEY_PROGRESS_STEP_FIN = 100;
    }

    // FW書き込みするファイルの最大サイズ
    class DK_UPD_SOFT_DATA {
        /**
         * 360448 bytes is 352 × 1024, which is 352 KiB or 0x58000.
         */
        static final int UPD_SOFT_DATA_MAX_SIZE = 360448;
    }

    // アプリログ送信
    class DA_SEND_LOG_TRANSACTIONS {
        // 送信ログ件数の最大値
        static final int SEND_LOG_MAX = 35;
    }

    // EvreZaAPI API毎のエラーリトライ
    class DA_API_RETRY {
        static final int LISTKEYINFO_RETRY_COUNTER = 1;           //API毎のエラーリトライ回数
    }

    // EvreZaAPI API毎のタイマ処理待ち
    class DA_API_TIMER {
        /**
         * No unit is given here. The DK_LIB_DIAG.TIMER values and ADVERTISE_RETRY_TIMER are marked
         * as milliseconds. Read the same way, 2000 is 2 s, 5000 is 5 s and 11000 is 11 s.
         */
        static final int SIGNDATA_WAIT_TIME = 2000;
        static final int GETDEVICEID_WAIT_TIME = 2000;
        static final int CONFIGUREPULLMODE_WAIT_TIME = 2000;
        static final int EXECUTEDATA_COLLATE_WAIT_TIME = 2000;
        static final int EXECUTEDATA_ENCVEHICLECHECK_WAIT_TIME = 2000;
        static final int EXECUTEDATA_ENCVEHICLE_WAIT_TIME = 2000;
        static final int EXECUTEDATA_PKGCHECK_WAIT_TIME = 2000;
        static final int LISTKEYINFO_WAIT_TIME = 11000;
        static final int GETDEVICEPARAMETER_WAIT_TIME = 11000;
        static final int GETKEYINFO_WAIT_TIME = 11000;
        static final int SENDLOGTRANSACTIONS_WAIT_TIME = 11000;
        static final int EXECUTEDATA_DATETIME_WAIT_TIME = 5000;
    }

    // デジタルキー機能ライブラリ 定数定義
    // タイマ関連定数
    class DK_LIB_TIMER {
        /**
         * No unit is stated here either. Read as milliseconds, 180000 is 3 minutes and
         * FW_TRANSFER_END_WAIT_TIME (300000) is 5 minutes.
         */
        static final int KEY_ACTIVATE_WAIT_TIME = 10000;
        static final int KEY_ENROL_TIME = 3000;
        static final int KEY_DOWNLOAD_TIME = 180000;
        static final int KEY_DELETE_TIME = 180000;
        static final int RC_RESULT_WAIT_TIME = 3000;
        static final int NETWORK_MONITOR_INTERVAL_TIME = 1000;
        static final int FW_VERSION_CHECK_RESULT_WAIT_TIME = 3000;
        static final int GET_BATTERY_REMAIN_RESULT_WAIT_TIME = 1000;
        static final int BATTERY_LOW_INFO_RESULT_WAIT_TIME = 3000;
        /**
         * The notify interval is five times the update interval (500 / 100).
         */
        static final int PROGRESS_INFO_UPDATE_INTERVAL_TIME = 100;
        static final int PROGRESS_INFO_NOTIFY_INTERVAL_TIME = 500;
        static final int UPD_SOFT_TRANSFER_REQ_WAIT_TIME = 1000;
        static final int UPD_SOFT_TRANSFER_READREQ_WAIT_TIME = 10000;
        static final int SPHONE_STATUS_RESULT_WAIT_TIME = 3000;
        static final int RC_FW_TRANSFER_START_RESULT_WAIT_TIME = 7000;
        static final int FW_TRANSFER_END_WAIT_TIME = 300000;

        /**
         * Each status check time, 10000, is one eighteenth of KEY_DOWNLOAD_TIME and of
         * KEY_DELETE_TIME (180000 / 10000 = 18).
         */
        static final int KEY_DOWNLOAD_KEY_STATUS_CHECK_TIME = 10000;

        static final int KEY_DELETE_KEY_STATUS_CHECK_TIME = 10000;

    }

    class DK_LIB_NETWORK_MONITOR {
        static final int LOST_COUNT = 1;    // ネットワーク監視カウンタ値
    }

    class DK_LIB_DEVICE_STATUS {


        // 振動状態
        static final byte NO_VIBRATION_COLLATION = 0x00;
        static final byte NO_VIBRATION = 0x01;
        static final byte WITH_VIBRATION = 0x02;

        // 禁止
        static final byte PROHIBITED = 0x10;

        // 未設定
        static final byte INDEFINITE = (byte) 0xFF;
    }

    // エラーメッセージ固定値
    class DK_LIB_ERROR {
        static final String PAR_ERROR = "parameter error";
        static final String FATAL_ERROR = "fatal error";
        static final String SEND_ERROR = "send error";
    }

    class DK_FACTOR {
        /**
         * An array is not a compile-time constant. Every user reads this one shared instance, not
         * a copied value, so any write to its elements is seen everywhere. Its two bytes, 0xFF
         * 0xFF, fill a FACTOR_LEN = 2 field.
         */
        static final byte[] FACTOR_UNUSED = new byte[]{-1, -1};
    }

    class DK_FAILUREPARTS {
        static final byte PARTS_UNUSED = 0x00;
    }

    class DK_FWTRANSFER_MSG_HEADER {
        /**
         * The header values 1 to 4 take the one byte at offset FW_TRASFER_DATA_HEADER (0), whose
         * length is FW_TRASFER_DATA_HEADER_LEN (1).
         */
        static final byte START = 0x01;
        static final byte CONTINUE = 0x02;
        static final byte END = 0x03;
        static final byte CANCEL = 0x04;
    }

    /**
     * Index 0 is used while a device is registering and 1..64 for registered devices; 255 is the
     * ceiling after registration. The MTU range 23..255 starts at the default ATT MTU of Bluetooth
     * Low Energy, and 255 is the largest count one unsigned byte holds.
     */
    class DK_VEHICLE_MSG_RANGE {

        //レジストレーション中のデバイスインデックス
        static final int DEVICE_INDEX_TMPREG = 0;
        //デバイスインデックス最小値
        static final int DEVICE_INDEX_MIN = 1;
        //デバイスインデックス最大値
        static final int DEVICE_INDEX_MAX = 64;
        //レジストレーション終了後のデバイスインデックス(最大値)
        static final int DEVICE_INDEX_MAXREG = 255;

        //要求情報(MTUサイズ最小値)
        static final int MTU_SIZE_REQ_MTU_SIZE_MIN = 23;
        //要求情報(MTUサイズ最大値)
        static final int MTU_SIZE_REQ_MTU_SIZE_MAX = 255;
    }

    class DK_VEHICLE_MSG_OFFSET {
        /**
         * FW_TRASFER_DATA_HEADER and DATA_LEN both start at offset 0. Which one applies depends on
         * the kind of message being parsed.
         */
        static final int FW_TRASFER_DATA_HEADER = 0;    //0～0:ヘッダ

        static final int DATA_LEN = 0;    //0～1:データ長

        static final int MSG_ID = 1;
        static final int DEVICE_INDEX = 2;    //2:デバイスインデックス

        static final int RESULT = 3;    //3:受信結果(共通)

        static final int FAILURE_PARTS = 4;      //4:失敗パーツ

        /**
         * FACTOR covers FACTOR_LEN = 2 bytes, at offsets 5 and 6.
         */
        static final int FACTOR = 5;
    }

    class DK_VEHICLE_MSG_LEN {
        //長さ：1バイト
        static final int FW_TRASFER_DATA_HEADER_LEN = 1;

        static final int BASE_LEN = 3;      //データ長(2バイト)＋宛先デバイスインデックス(1バイト)

        static final int MTU_SIZE_LEN = 10;     //BASE長(3バイト)＋項目長計(4バイト)＋項目数(1バイト)＋項目ID(1バイト)＋サイズ(1バイト)
        static final int MTU_SIZE_PAR_MTU_SIZE_LEN = 2;     //サイズ＋実際のデータ長
        static final int MTU_SIZE_COMP_LEN = 8;     //BASE長(3バイト)＋ＩＤ(1バイト)＋デバイスインデックス（１バイト）＋
        // 通信Version(1バイト)＋結果(1バイト)＋失敗パーツ(1バイト)

        static final int      SPHONE_STATUS_LEN = 9;
        /**
         * SPHONE_STATUS_LEN (9) is the 8-byte base of MTU_SIZE_COMP_LEN plus this 1-byte status.
         * Most of the lengths below follow the same rule: 8 plus the parameter lengths.
         */
        static final int         SPHONE_STATUS_PAR_DEVICE_STATUS_LEN      =   1;

        /**
         * A success frame is 8 to 255 bytes, so its package part holds 0 to 247 bytes (255 − 8). A
         * no-data frame is just the 8-byte base.
         */
        static final int      DATA_PKG_LEN_SUCCESS_MIN = 8;
        static final int      DATA_PKG_LEN_SUCCESS_MAX = 255;
        static final int         DATA_PKG_PAR_VEHICLE_DATA_PKG_LEN_SUCCESS_MIN = 0;
        static final int         DATA_PKG_PAR_VEHICLE_DATA_PKG_LEN_SUCCESS_MAX = 247;
        static final int      DATA_PKG_LEN_NO_DATA = 8;

        static final int      DATA_PKG_REQUEST_LEN = 8;

        /**
         * The check request reuses the 8..255 range. A failure reply is exactly the 8-byte base,
         * and a success reply adds 0 to 247 status word bytes.
         */
        static final int      ACTIVATE_PKG_CHECK_LEN_MIN = 8;
        static final int      ACTIVATE_PKG_CHECK_LEN_MAX = 255;

        static final int      ACTIVATE_PKG_CHECK_RESULT_LEN_FAILURE = 8;
        static final int      ACTIVATE_PKG_CHECK_RESULT_LEN_SUCCESS_MIN = 8;
        static final int      ACTIVATE_PKG_CHECK_RESULT_LEN_SUCCESS_MAX = 255;
        static final int         ACTIVATE_PKG_CHECK_RESULT_PAR_STATUS_WORD_LEN_MIN = 0;
        static final int         ACTIVATE_PKG_CHECK_RESULT_PAR_STATUS_WORD_LEN_MAX = 255-8; // 255 - Base Len(id,DevIdx,相互対応Ver,結果,失敗パーツ等）8byte



        /**
         * 27 is the 8-byte base plus the 19-byte vehicle information, which is also DK_VI.VI_LEN.
         * Change all three together.
         */
        static final int      VEHICLE_INFO_SEND_LEN = 27;
        static final int         VEHICLE_INFO_SEND_PAR_VEHICLE_INFO_LEN = 19;

        static final int      VEHICLE_INFO_SEND_RESULT_LEN = 8;

        /**
         * 11 is the 8-byte base plus three 1-byte parameters.
         */
        static final int      ADVICE_NOTIFICATION_LEN = 11;
        static final int         ADVICE_NOTIFICATION_PAR1_LEN                  =   1;
        static final int         ADVICE_NOTIFICATION_PAR2_LEN                  =   1;
        static final int         ADVICE_NOTIFICATION_PAR3_LEN                  =   1;

        static final int      ADVICE_NOTIFICATION_RESULT_LEN = 8;

        /**
         * The registration, registration result, registration end, RC result and disconnect frames
         * are each only the 8-byte base, with no parameters.
         */
        static final int      NEW_REGISTRATION_LEN  = 8;

        static final int      NEW_REGISTRATION_RESULT_COMP_LEN = 8;

        static final int      NEW_REGIST_END_LEN  = 8;

        static final int      RC_RESULT_LEN = 8;

         static final int      BLE_DISCONNECT_REQ_LEN    = 8;

         /**
          * General data frames run from 9 to 250 bytes: the 8-byte base plus 1 to 242 data bytes
          * (8 + 1 = 9, 8 + 242 = 250). An empty payload is therefore below the minimum.
          */
         static final int      GENERAL_VEHICLE_SDATA_LEN_MIN = 9;
         static final int      GENERAL_VEHICLE_SDATA_LEN_MAX = 250;
         static final int      GENERAL_VEHICLE_SDATA_PAR_DATA_LEN_MIN = 1;
         static final int      GENERAL_VEHICLE_SDATA_PAR_DATA_LEN_MAX = 242;

         static final int      GENERAL_SPHONE_SDATA_LEN_MIN = 9;
         static final int      GENERAL_SPHONE_SDATA_LEN_MAX = 250;
         static final int      GENERAL_SPHONE_SDATA_PAR_DATA_LEN_MIN = 1;
         static final int      GENERAL_SPHONE_SDATA_PAR_DATA_LEN_MAX = 242;

        /**
         * RC frames are 8 to 255 bytes, so the signed data response holds 0 to 247 bytes.
         */
        static final int      RC_LEN_MIN = 8;
        static final int      RC_LEN_MAX = 255;
         static final int         RC_PAR_SIGN_DATA_RSP_LEN_MIN                =   0;
         static final int         RC_PAR_SIGN_DATA_RSP_LEN_MAX                =   247;

        static final int      COLLATE_INFO_LEN_MIN = 8;
        static final int      COLLATE_INFO_LEN_MAX = 255;

        static final int      COLLATE_INFO_RESULT_LEN_FAILURE = 8;
        static final int      COLLATE_INFO_RESULT_LEN_SUCCESS_MIN = 8;
        static final int      COLLATE_INFO_RESULT_LEN_SUCCESS_MAX = 255;

        /**
         * On success the handshake response fills 0 to 247 bytes after the 8-byte base, up to the
         * 255-byte maximum.
         */
        static final int         COLLATE_INFO_RESULT_PAR_HAND_SHAKE_RSP_LEN_SUCCESS_MIN         =   0;
        static final int         COLLATE_INFO_RESULT_PAR_HAND_SHAKE_RSP_LEN_SUCCESS_MAX         =   247;
        static final int         COLLATE_INFO_RESULT_PAR_HAND_SHAKE_RSP_LEN_FAILURE             =   2;

         static final int      ENC_VEHICLE_SDATA_CHECK_LEN_MIN = 8;
         static final int      ENC_VEHICLE_SDATA_CHECK_LEN_MAX = 255;

         static final int      ENC_VEHICLE_SDATA_CHECK_RESULT_LEN_FAILURE = 8;
         static final int      ENC_VEHICLE_SDATA_CHECK_RESULT_LEN_SUCCESS_MIN = 8;
         static final int      ENC_VEHICLE_SDATA_CHECK_RESULT_LEN_SUCCESS_MAX = 255;

         static final int         ENC_VEHICLE_SDATA_CHECK_RESULT_PAR_DECRYPTION_RSP_LEN_FAILURE    =   2;
         static final int         ENC_VEHICLE_SDATA_CHECK_RESULT_PAR_DECRYPTION_RSP_LEN_SUCCESS_MIN=   0;
         static final int         ENC_VEHICLE_SDATA_CHECK_RESULT_PAR_DECRYPTION_RSP_LEN_SUCCESS_MAX=   247;

         static final int      ENC_VEHICLE_SDATA_LEN_MIN = 8;
         static final int      ENC_VEHICLE_SDATA_LEN_MAX = 255;

         static final int      ENC_VEHICLE_SDATA_RESULT_LEN = 8;


        /**
         * The recovery and deactivate checks use the same 8..255 limits as the activate check,
         * with 0 to 247 status word bytes.
         */
        static final int      RECOVERY_PKG_CHECK_LEN_MIN = 8;
        static final int      RECOVERY_PKG_CHECK_LEN_MAX = 255;

        static final int      RECOVERY_PKG_CHECK_RESULT_LEN_FAILURE = 8;
        static final int      RECOVERY_PKG_CHECK_RESULT_LEN_SUCCESS_MIN = 8;
        static final int      RECOVERY_PKG_CHECK_RESULT_LEN_SUCCESS_MAX = 255;

        static final int         RECOVERY_PKG_CHECK_RESULT_PAR_STATUS_WORD_LEN_MIN =   0;
        static final int         RECOVERY_PKG_CHECK_RESULT_PAR_STATUS_WORD_LEN_MAX =   255-8; // 255 - Base Len(id,DevIdx,相互対応Ver,結果,失敗パーツ等）8byte

        static final int      DEACTIVATE_PKG_CHECK_LEN_MIN = 8;
        static final int      DEACTIVATE_PKG_CHECK_LEN_MAX = 255;

        static final int      DEACTIVATE_PKG_CHECK_RESULT_LEN_FAILURE = 8;
        static final int      DEACTIVATE_PKG_CHECK_RESULT_LEN_SUCCESS_MIN = 8;
        static final int      DEACTIVATE_PKG_CHECK_RESULT_LEN_SUCCESS_MAX = 255;

        static final int         DEACTIVATE_PKG_CHECK_RESULT_PAR_STATUS_WORD_LEN_MIN =   0;
        static final int         DEACTIVATE_PKG_CHECK_RESULT_PAR_STATUS_WORD_LEN_MAX =   255-8; // 255 - Base Len((Id,DevIdx,相互対応Ver,結果,失敗パーツ等）8byte


        /**
         * 16 is the 8-byte base plus an 8-byte firmware version. The result is 17: the base plus a
         * 1-byte update flag plus the 8-byte version.
         */
        static final int      FW_VERSION_CHECK_LEN  = 16;
         static final int         FW_VERSION_CHECK_FW_VERSION_LEN               =   8;




        static final int      FW_VERSION_CHECK_RESULT_LEN  = 17;
        static final int         FW_VERSION_CHECK_RESULT_CAN_BE_UPDATE_LEN     =   1;
        static final int         FW_VERSION_CHECK_RESULT_FW_VERSION_LEN        =   8;

        /**
         * 10 is the 8-byte base plus an alarm timing byte and a threshold byte, both taking values
         * from DK_BATTERY_LOW_INFO. GET_BATTERY_REMAIN_RESULT_LEN below has the same layout.
         */
        static final int      BATTERY_LOW_INFO_LEN  = 10;
        static final int         BATTERY_LOW_INFO_PAR_ALARM_TIMING             =   1;
        static final int         BATTERY_LOW_INFO_PAR_BATTERY_THRESHOLD        =   1;

        static final int      BATTERY_LOW_INFO_RESULT_LEN  = 8;


        static final int      GET_BATTERY_REMAIN_LEN  = 8;

        static final int      GET_BATTERY_REMAIN_RESULT_LEN  = 10;
        static final int           GET_BATTERY_REMAIN_RESULT_PAR_ALARM_TIMING     =   1;
        static final int           GET_BATTERY_REMAIN_RESULT_PAR_BATTERY_THRESHOLD =   1;

        static final int      FW_TRANSFER_END_LEN  = 8;

        static final int      FW_TRANSFER_END_RESULT_LEN  = 8;

        static final int      SPHONE_STATUS_RESULT_LEN  = 8;

        static final int      SPHONE_STATUS_GET_LEN = 8;

        /**
         * A success reply is 9 bytes (8 plus a 1-byte status). A failure reply is the 8-byte base
         * with no status.
         */
        static final int         SPHONE_STATUS_GET_RESULT_LEN_SUCCESS           =   9;
        static final int           SPHONE_STATUS_GET_RESULT_PAR_SPHONE_STATUS_LEN =   1;
        static final int         SPHONE_STATUS_GET_RESULT_LEN_FAILURE           =   8;

        static final int      DATETIME_GET_LEN_MIN = 8;
        static final int      DATETIME_GET_LEN_MAX = 255;

        /**
         * On success the response holds 0 to 247 bytes. On failure it holds none, so 8 + 0 gives
         * DATA_TIME_RESULT_LEN_FAILURE.
         */
        static final int      DATETIME_RESULT_LEN_SUCCESS_MIN = 8;
        static final int      DATETIME_RESULT_LEN_SUCCESS_MAX = 255;
        static final int         DATETIME_RESULT_PAR_GET_TIME_OPE_RSP_LEN_SUCCESS_MIN=0;
        static final int         DATETIME_RESULT_PAR_GET_TIME_OPE_RSP_LEN_SUCCESS_MAX=247;

        static final int      DATETIME_RESULT_LEN_FAILURE = 8;
        static final int         DATETIME_RESULT_PAR_GET_TIME_OPE_RSP_LEN_FAILURE=0;


        /**
         * These are single-field lengths that go into the totals above.
         */
        static final int      RESULT_LEN = 1;
        static final int      DEVICE_INDEX_LEN = 1;
        static final int      FAILURE_PARTS_LEN = 1;
        static final int         CHECK_SUM_LEN  = 1;
        static final int         FACTOR_LEN = 2;
        /**
         * LEN_TO_RESULT plus RESULT_LEN gives LEN_TO_FAILURE_PARTS (5 + 1 = 6).
         */
        static final int  LEN_TO_RESULT                   = 5;   //結果までの長さ
        static final int  LEN_TO_FAILURE_PARTS            = 6;   //失敗パーツまでの長さ
        static final int  LEN_TO_FACTOR_LEN               = 8;   //ファクタまでの長さ

    }

    class DK_VEHICLE_MSG_RESULT {
        /**
         * Compare results as whole bytes. SUCCESS_LOGGET (0x11) has both the 0x01 and the 0x10
         * bits set, so a bit test for FAILURE's 0x10 also matches it. UNUSED needs the (byte) cast
         * and is stored as -1.
         */
        static final byte SUCCESS = 0x01;
        static final byte NO_DATA = 0x02;
        static final byte FAILURE = 0x10;
        static final byte SUCCESS_LOGGET = 0x11;
        static final byte UNUSED = (byte) 0xFF;
    }


    /*
     * メッセージID定義
     *
     */
    class DK_VEHICLE_MSG_ID {

        /**
         * Request and result IDs mostly come in pairs 0x20 apart: 0x13 → 0x23, 0x11 → 0x21, 0x51 →
         * 0x71 through 0x5C → 0x7C, and 0x62 → 0x82. For RC 0x80 → 0x60, SPHONE_STATUS 0x83 →
         * 0x63, BATTERY_LOW_INFO 0x84 → 0x64 and FW_VERSION_CHECK 0x85 → 0x65, the result ID is
         * 0x20 lower. NEW_REGIST_END (0x12) and BLE_DISCONNECT_REQ (0x24) have no paired ID here.
         */
        static final byte MTU_SIZE               = 0x13; // 鍵登録メッセージMTU Size
        static final byte MTU_SIZE_COMP          = 0x23; // 鍵登録メッセージMTU Size完了
        static final byte NEW_REGISTRATION       = 0x11; // 鍵登録メッセージ
        static final byte NEW_REGIST_RESULT      = 0x21; // 鍵登録メッセージ
        static final byte RC_RESULT              = 0x60;
        static final byte NEW_REGIST_END         = 0x12; // 鍵登録メッセージ
        static final byte BLE_DISCONNECT_REQ     = 0x24; // BLE切断要求

        static final byte VEHICLE_INFO_SEND      = 0x5A; // 車両情報送信


        static final byte ACTIVATE_PKG_CHECK        = 0x54; // REQ:0x54,RSP:0x74
        static final byte ACTIVATE_PKG_CHECK_RESULT = 0x74; // REQ:0x54,RSP:0x74
        static final byte ADVICE_NOTIFICATION     = 0x62;
        /**
         * IDs of 0x80 and above need the (byte) cast and are stored as negatives; 0x82 becomes
         * -126. Compare a received byte with these constants directly, or mask it with & 0xFF and
         * compare it with the int value.
         */
        static final byte ADVICE_NOTIFICATION_RESULT = (byte)0x82;
        static final byte BATTERY_LOW_INFO        = (byte)0x84;
        static final byte BATTERY_LOW_INFO_RESULT = 0x64;
        static final byte COLLATE_INFO            = 0x52; // デジタルキー認証
        static final byte COLLATE_INFO_RESULT     = 0x72; // デジタルキー認証結果
        static final byte DATA_PKG                = 0x73; // REQ:0x53,RSP:0x73
        static final byte DATA_PKG_REQUEST        = 0x53; // REQ:0x53,RSP:0x73
        static final byte DATETIME_GET            = 0x51; // 日時取得
        static final byte DATETIME_RESULT         = 0x71; // 日時取得結果
        static final byte DEACTIVATE_PKG_CHECK    = 0x55; // REQ:0x55,RSP:0x75
        static final byte DEACTIVATE_PKG_CHECK_RESULT   = 0x75; // REQ:0x55,RSP:0x75
        static final byte ENC_VEHICLE_SDATA             = 0x58; // ENCRYPTED
        static final byte ENC_VEHICLE_SDATA_CHECK       = 0x57; // DECRYPTED
        static final byte ENC_VEHICLE_SDATA_CHECK_RESULT= 0x77; // DECRYPTED
        static final byte ENC_VEHICLE_SDATA_RESULT      = 0x78; // ENCRYPTED
        static final byte FW_TRANSFER_END               = 0x5B;
        static final byte FW_TRANSFER_END_RESULT        = 0x7B;
        static final byte FW_VERSION_CHECK              = (byte)0x85;
        static final byte FW_VERSION_CHECK_RESULT       = 0x65;
        /**
         * Neither general data ID has a result ID defined.
         */
        static final byte GENERAL_SPHONE_SDATA   = (byte)0xB0; // REQ:0xB0
        static final byte GENERAL_VEHICLE_SDATA  = (byte)0xA0; // REQ:0xA0
        static final byte GET_BATTERY_REMAIN            = 0x5C;
        static final byte GET_BATTERY_REMAIN_RESULT     = 0x7C;
        static final byte RC                            = (byte)0x80;
        static final byte RECOVERY_PKG_CHECK            = 0x56;
        static final byte RECOVERY_PKG_CHECK_RESULT     = 0x76;
        static final byte SPHONE_STATUS                 = (byte)0x83; // スマホ状態
        static final byte SPHONE_STATUS_GET             = 0x59;
        static final byte SPHONE_STATUS_GET_RESULT      = 0x79;
        static final byte SPHONE_STATUS_RESULT          = 0x63; // スマホ状態結果
        static final byte VEHICLE_INFO_SEND_RESULT      = 0x7A;

        /**
         * 0xFF is stored as -1, the same value as DK_VEHICLE_MSG_RESULT.UNUSED and
         * DK_LIB_DEVICE_STATUS.INDEFINITE.
         */
        static final byte UNKNOWN = (byte)0xFF;
    }

    class DK_BLE {
        /**
         * This is the same UUID string as DK_BEACON.IBEACON_SERVIEC_UUID, kept as a separate
         * constant.
         */
        static final String SERVICE_UUID = "DBC6B52C-810F-40E1-B316-BB5D94C275F7";
        static final String CHAR_UUID_TO_CAR = "8FB625F6-6356-45DD-B9FF-000B498C9DA3";
        static final String CHAR_UUID_FROM_CAR = "19653121-E848-4398-8D3C-0EC53FE0F1D5";
        /**
         * This is the 16-bit UUID 0x2902 in the Bluetooth base UUID form. It is the standard
         * Client Characteristic Configuration descriptor, the one written to turn on
         * notifications.
         */
        static final String CLIENT_CHAR_CONFIG = "00002902-0000-1000-8000-00805F9B34FB";
        static final String ADV_NAME_PASSIVE = "Passive";
        static final int CONNECT_COUNT_MAX = 4;        // BLE最大接続数
        static final int ADVERTISE_RETRY_COUNTER = 1;                   // 広域通知リトライ回数
        static final int ADVERTISE_RETRY_TIMER = 100;                   // 広域通知リトライ回数時のタイマ (ms)
        /**
         * A 250-byte message split at this size needs 12 sends: 11 full pieces of 22 bytes (242
         * bytes) plus one of 8.
         */
        static final int BLE_MSG_SPRIT_SIZE = 22;        // Sendサイズ

        /**
         * This has the same value, 3000, as several DK_LIB_TIMER waits, but it is a separate
         * constant.
         */
        static final int NOTIFICATION_READ_TIMEOUT = 3000;

    }
}
