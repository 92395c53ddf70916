/*
 * Pairs a string key with the parameter strings meant for it.
 */
package text

public data class RawTextSource(
    val stringKey: StringKey,
    val parameters: List<String>,
)
