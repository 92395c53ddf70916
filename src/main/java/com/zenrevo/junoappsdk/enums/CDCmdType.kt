/*
 * Enumerates the numeric command types the SDK exchanges with the charger, with each constant's
 * wire code in value. Codes start at 10000 with CDCmdTypeNor and rise with gaps, so a lookup from
 * a code must search by value, not by ordinal.
 */
package com.zenrevo.junoappsdk.enums

enum class CDCmdType(val value: Int) {
    CDCmdTypeNor(10000),
    CDCmdTypeIdentityAuthorization(10001), //身份验证
    CDCmdTypeStartCharging(10002), //开始充电
    CDCmdTypeStopCharging(10003), //结束充电
    CDCmdTypeQueryChargingState(10004), //查询充电状态
    CDCmdTypeStartRemoteUpgrade(10005), //启动远程升级
    /**
     * The codes jump here from 10005 to 10008. No constant holds 10006, 10007, 10022 or 10024, so
     * a search by value for those codes finds nothing.
     */
    CDCmdTypeVinCodeManagement(10008), //Vin码管理
    CDCmdTypeQueryDeviceConfigParams(10009), //查询充电机配置参数
    CDCmdTypeQuerySystemInfo(10010), //查询系统信息
    CDCmdTypeQueryDeviceEnable(10011), //查询充电机是否可用
    CDCmdTypeDeviceEnableConfig(10012), //配置充电机是否可用
    CDCmdTypeStartAddRFIDCardMode(10013), //开启添加RFID卡模式
    CDCmdTypeRFIDCardManager(10014), //RFID卡管理
    CDCmdTypeQuerySchedule(10015), //查询任务列表
    CDCmdTypeConfigurationSchedule(10016), //任务配置
    CDCmdTypeStartSynchronizingChargingSessions(10017), //开始同步充电记录
    CDCmdTypeStopSynchronizingChargingSessions(10018), //停止同步充电记录
    CDCmdTypeQueryWelviViaSession(10019), //查询充电历史记录
    CDCmdTypeCheckPincode(10020), //验证Pincode
    CDCmdTypeExportChargingSessions(10021), //导出充电记录
    CDCmdTypeCheckAvailableUpgradePackage(10023),//检查充电桩是否有可用的升级包
    CDCmdTypeQueryChargerSupportedNetworkModes(10025), //查询充电机支持的网络模式
    CDCmdTypeQueryChargerNetworkMode(10026), //查询充电机网络模式
    CDCmdTypeConfigurationChargerNetworkMode(10027), //配置充电机网络模式

    CDCmdTypeQueryAPNConfiguration(10028), //查询APN配置信息
    CDCmdTypeConfigurationAPN(10029), //配置充电机APN信息
    CDCmdTypeQueryWiFiConfiguration(10030), //查询WiFi配置信息
    CDCmdTypeConfigurationWiFi(10031), //配置充电机WiFi信息

    CDCmdTypeUKLegislationManagement(10032), //英国法规管理
    CDCmdTypeDownloadAvailableUpgradePackage(10033)//下载可用的升级包
}
