/*
 * Text paired with an optional click handler, which defaults to null.
 */
package textlink

data class TextLink (
    val text : CharSequence,
    val clickAction: (() -> Unit)? = null
)
