/*
 * Lists result codes with English messages for charger operations: upgrade package download
 * progress in the 41X0 series, and success or failure for PIN checks, session export and network
 * configuration.
 */
package com.zenrevo.junoappsdk.model

enum class SdkResultCode(val code: Int, val msg: String) {

    //41X0：升级包下载结果
    RESULT_CODE_REMOTE_UPGRADE_UPGRADE_PACKAGE_DOWNLOADING(4110, "Upgrade package downloading"),//升级包下载中
    RESULT_CODE_REMOTE_UPGRADE_UPGRADE_PACKAGE_DOWNLOAD_SUCCESSED(
        4120,
        "Upgrade package download successful"
    ),//升级包下载成功
    RESULT_CODE_REMOTE_UPGRADE_UPGRADE_PACKAGE_DOWNLOAD_FAILED(
        4130,
        "Upgrade package download failed"
    ),//升级包下载失败
    RESULT_CODE_REMOTE_NO_AVAILABLE_UPGRADE_UPGRADE_PACKAGE(
        4140,
        "No available upgrade package"
    ),//没有可用的升级包

    //2000-2019
    RESULT_CODE_CHECK_PIN_CODE_SUCCESS(2000, "Verification successful"),//验证码-验证成功
    /**
     * The values 2000 and 2010 repeat across groups, and five constants share 2010, so a code
     * alone cannot pick a constant; the operation that produced it decides which one applies.
     */
    RESULT_CODE_CHECK_PIN_CODE_FAILED(2010, "Verification failed"),//验证码-验证失败


    //2000-2019
    RESULT_CODE_EXPORT_CHARGING_SESSIONS_SUCCESS(2000, "export charging sessions succussed."),//充电记录导出-导出成功
    RESULT_CODE_EXPORT_CHARGING_SESSIONS_FAILED(2010, "export charging sessions failed."),//充电记录导出-导出失败

    //网络配置
    RESULT_CODE_CONFIGURATION_CHARGER_NETWORK_MODE_FAILED(2010, "failed."),//配置充电机网络模式-配置失败
    RESULT_CODE_CONFIGURATION_CHARGER_APN_FAILED(2010, "failed."),//配置充电机APN信息-配置失败
    RESULT_CODE_CONFIGURATION_CHARGER_WIFI_FAILED(2010, "failed."),//配置充电机WiFi信息-配置失败

    ;
}
