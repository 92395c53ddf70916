/*
 * Implements the string codec with Android Base64: encode turns the key's UTF-8 bytes into Base64
 * text, and decode reverses this.
 */
package app.codec3

import android.util.Base64
import app.locale.StringCodec as StringEncryptor
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class Base64Codec : StringEncryptor {

    companion object {
        private val defaultCharset: Charset = StandardCharsets.UTF_8
    }

    override fun encode(key: String, flags: Int?): String {
        return Base64.encodeToString(
            key.encodeToByteArray(),
            flags ?: 0
        )
    }

    /**
     * Null flags fall back to 0 (Base64.DEFAULT), and null charset falls back to UTF-8.
     */
    override fun decode(key: String, flags: Int?, charset: Charset?): String {
        return String(
            Base64.decode(
                key,
                flags ?: 0,
            ),
            charset ?: defaultCharset
        )
    }
}
