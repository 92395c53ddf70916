/*
 * Inline string-key wrapper. stripResPrefix turns "R.string.title" into "title".
 */
package text

import kotlin.jvm.JvmInline

@JvmInline
public value class StringKey(
    val value: String
){
    public fun stripResPrefix(): String = value.removePrefix("R.string.")

    public companion object
}
