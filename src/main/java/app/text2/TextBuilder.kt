/*
 * Wraps a replaceable StringBuilder and exposes it as both an Appendable and a CharSequence.
 * Appends write into the current builder and hand that builder back. removeRange and replaceRange
 * instead swap in a new builder made from the edited text, so a builder returned earlier stops
 * reflecting later changes.
 */
package app.text2

class TextBuilder(private var builder: StringBuilder) : Appendable, CharSequence {

    constructor(charSequence: CharSequence) : this(StringBuilder(charSequence))

    constructor(text: String) : this(StringBuilder(text))

    constructor(capacity: Int) : this(StringBuilder(capacity))

    constructor() : this(StringBuilder())

    /**
     * Returns the backing StringBuilder rather than this wrapper, so chained calls continue on the
     * builder directly.
     */
    override fun append(value: Char): StringBuilder {
        builder.append(value)
        return builder
    }

    override fun append(value: CharSequence?): StringBuilder {
        builder.append(value)
        return builder
    }

    override fun append(value: CharSequence?, startIndex: Int, endIndex: Int): StringBuilder {
        builder.append(value, startIndex, endIndex)
        return builder
    }

    override fun get(index: Int): Char = charAtIndex(index = index)

    fun appendObject(value: Any?): StringBuilder {
        builder.append(value)
        return builder
    }

    fun appendString(value: String?): StringBuilder {
        builder.append(value)
        return builder
    }

    fun appendChars(value: CharArray): StringBuilder {
        builder.append(value)
        return builder
    }

    fun charAtIndex(index: Int): Char = builder[index]

    fun currentLength(): Int = builder.length

    // Replaces the backing builder with a copy that lacks the given range.
    fun removeRange(startIndex: Int, endIndex: Int): CharSequence {
        // For "abcdef", removeRange(1, 3) drops indices 1 and 2 and leaves "adef", because
        // endIndex is exclusive.
        builder = StringBuilder(builder.removeRange(startIndex, endIndex))
        return builder
    }

    // Replaces the backing builder with a copy in which the given range is replaced.
    fun replaceRange(startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence {
        // For "abcdef", replaceRange(1, 3, "XY") gives "aXYdef".
        builder = StringBuilder(builder.replaceRange(startIndex, endIndex, replacement))
        return builder
    }

    override val length: Int
        get() = currentLength()

    /**
     * StringBuilder returns a String copy of the range, so later appends do not change the result.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        builder.subSequence(startIndex, endIndex)

    override fun toString(): String {
        return builder.toString()
    }
}
