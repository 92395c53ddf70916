/*
 * Holds the prefix, suffix and separator that wrap joined payload entries, encoded once to UTF-8
 * in init so callers reuse the byte arrays. JSON_ARRAY gives "[a,b]" framing and LINES gives
 * newline-separated entries with no wrapping.
 */
package app.batch

data class PayloadDecoration(
    private val prefix: CharSequence,
    private val suffix: CharSequence,
    private val separator: CharSequence
) {

    val separatorBytes: ByteArray
    val prefixBytes: ByteArray
    val suffixBytes: ByteArray

    init {
        separatorBytes = separator.toString().toByteArray(Charsets.UTF_8)
        prefixBytes = prefix.toString().toByteArray(Charsets.UTF_8)
        suffixBytes = suffix.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        val JSON_ARRAY = PayloadDecoration("[", "]", ",")
        val LINES = PayloadDecoration("", "", "\n")
    }
}
