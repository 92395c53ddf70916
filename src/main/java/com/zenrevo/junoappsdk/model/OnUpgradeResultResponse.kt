package com.zenrevo.junoappsdk.model

class OnUpgradeResultResponse {

    enum class UpgradeResult(val value: Byte) {
        //--升级执行结果
        SUCCESS(0),//升级成功

        CHARGER_IS_PLUGGED(1),//升级失败: 充电枪已插入
        CHECKSUM_FAILED(2),//升级失败: 校验文件 checksum 失败
        CRC32_FAILED(3),//升级失败: 校验 crc32 失败
        FAULT_BETWEEN_C_P(4),//升级失败: C 板与 P 板之间故障
        P_BOARD_TIMEOUT(5),//升级失败: P 板升级超时
        P_BOARD_CHECKSUM_FAILED(6),//升级失败: P 板校验失败
        TIMEOUT(7),//升级失败: 超时
        /**
         * -1 lies outside the 0 to 7 range used by the other results, so it cannot match a listed
         * code.
         */
        UNKNOWN(-1);

        companion object

    }
}
