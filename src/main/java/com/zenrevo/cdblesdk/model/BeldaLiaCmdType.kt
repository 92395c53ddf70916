/*
 * Lists the device command codes, each constant's value being its command byte. Companion sets
 * mark which commands need a raw response and which are persisted, and fromValue maps a received
 * byte back to its constant.
 */
package com.zenrevo.cdblesdk.model

enum class BeldaLiaCmdType(val value: Int) {

    START_CHARGE(0xB4),

    //充电控制
    QUERY_CHARGE_STATUS(0XB5),
    STOP_CHARGE(0xB6),
    IDENTITY_AUTHENTICATION(0xFE),

    //工具指令
    UPLOAD_SECRET(0xEA),
    TIME_SYNC(0XB0),
    QUERY_SYSTEM_INFO(0xB1),
    QUERY_DEVICE_LOG_STATISTICS_INFO(0xBC),
    QUERY_DEVICE_LOG(0xBD),
    START_REMOTE_UPGRADE(0xB9),
    UPLOAD_UPGRADE_PACKAGE(0xBA),
    UPLOAD_UPGRADE_PACKAGE_COMPLETE(0xBB),

    CONFIGURE_DEVICE(0xCE),
    QUERY_DEVICE_NETWORK_STATE(0xD3),
    CONFIGURE_WIFI(0xD2),
    CONFIGURE_APN(0xDE),
    QUERY_WIFI_CONFIGURATION(0xE4),
    QUERY_APN_CONFIGURATION(0xDF),
    QUERY_CHARGER_CONFIGURATION_PARAMETER(0xF0),
    SET_VOUCHER(0xFC),
    CONFIGURE_VIN_CODE(0xFB),
    SET_DEVICE_CONFIG_CAPACITATE(0xDC),
    QUERY_DEVICE_CONFIG_CAPACITATE(0xDD),
    START_ADD_RFID_CARD_MODE(0xD0),
    CARD_WHITE_LIST(0xCA),

    //充电计划
    QUERY_SCHEDULE(0xE6),
    CONFIGURE_SCHEDULE(0xB3),

    //历史充电列表
    QUERY_HISTORY_CHARGING_LIST(0xB7),

    //定时限电计划
    SCHEDULED_LIMIT(0xA4),
    ;

    /**
     * needRawResponseCommands is empty, so this is false for every constant.
     */
    val needRawResponse: Boolean
        get() = needRawResponseCommands.contains(this)

    /**
     * True only for the three remote-upgrade commands: start, package upload and upload complete.
     */
    fun isPersistCommand() = persistCommands.contains(this)

    companion object {
        private const val INTERNAL = 0x00

        private val needRawResponseCommands: List<BeldaLiaCmdType> = listOf()

        private val persistCommands: List<BeldaLiaCmdType> = listOf(
                START_REMOTE_UPGRADE,
                UPLOAD_UPGRADE_PACKAGE,
                UPLOAD_UPGRADE_PACKAGE_COMPLETE
        )

        // Linear search over all constants, e.g. 0xB4 gives START_CHARGE and 0x00 gives null, so
        // callers must handle unknown codes.
        fun fromValue(value: Int): BeldaLiaCmdType? {
            return values().find { it.value == value }
        }
    }
}
