/*
 * Wraps a profile with an expiry in seconds, checked against the clock on every read.
 */
package sdk

import com.zenrevo.junoappsdk.model.TokenProfile
import com.zenrevo.junoappsdk.utils.currentTimeSeconds

/**
 * token 结构
 * exp	过期时间戳，与当前时间比较
 */
public data class TokenProfileInfo(
    val exp: Long,
    val profile: TokenProfile
) {
    /**
     * A token whose exp equals the current second already counts as expired.
     */
    val isValid: Boolean
        get() = exp > currentTimeSeconds()

    val isExpired: Boolean
        get() = !isValid
}
