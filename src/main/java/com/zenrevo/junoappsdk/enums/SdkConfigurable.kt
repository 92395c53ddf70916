/*
 * Names configurable options by their string code, and the companion holds the string values each
 * option may take.
 */
package com.zenrevo.junoappsdk.enums

enum class SdkConfigurable(val code: String) {
    REPORT_CHARGING_SESSIONS_OPTIONS("21283756"),//记录上报配置

    UPGRADE_PACKAGE_OPTIONS("27620549");//升级包配置

    companion object {
        /**
         * Both options use "1" and "2", so a value only has meaning together with its key.
         */
        const val REPORT_CHARGING_SESSIONS_OPTIONS_UPLOAD_TO_CHARGER_SYNC = "1";//记录上传到充电桩再同步
        const val REPORT_CHARGING_SESSIONS_OPTIONS_UPLOAD_TO_CALLER = "2";//充电记录上报给调用方

        const val UPGRADE_PACKAGE_OPTIONS_INTERNAL = "1";//充电桩自助下载升级包
        const val UPGRADE_PACKAGE_OPTIONS_EXTERNAL = "2";//升级包由外部提供
    }
}
