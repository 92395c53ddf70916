package sdk

import kotlin.time.Duration

/**
 * @param estimateExpireTimeMillis App 为当前登录会话分配的本地基准时间。
 */
public data class SdkBluetoothSessionKey(
    val secretKey: String,
    val secretInfo: String,
    val expireTimeAmount: Duration,
    val estimateExpireTimeMillis: Long,
)
