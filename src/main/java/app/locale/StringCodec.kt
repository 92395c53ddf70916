/*
 * Two-way string conversion; the flags and charset arguments default to null.
 */
package app.locale

import java.nio.charset.Charset

/**
 * Abstraction for encoding/decoding strings.
 */
interface StringCodec {
    fun encode(key: String, flags: Int? = null): String
    fun decode(key: String, flags: Int? = null, charset: Charset? = null): String
}
