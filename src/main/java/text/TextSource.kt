/*
 * Holds message text as a resource id or literal string, plus HTML and colour flags.
 */
package text

import oneapp.utilsnative.extensions.isNotBlank

public open class TextSource(
    open val msgResId: Int?,
    open val msg: String?,
    private val withHtml: Boolean,
    private val textColor: Int?
) {
    /**
     * A resource id of 0 counts as no content, so a source with id 0 relies on msg alone.
     */
    public fun hasContent(): Boolean {
        return (msgResId != null && msgResId != 0) || msg.isNotBlank()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality compares only msgResId and msg and requires the exact same class; withHtml and
        // textColor are ignored.
        if (javaClass != other?.javaClass) return false

        other as TextSource

        if (msgResId != other.msgResId) return false
        if (msg != other.msg) return false

        return true
    }

    public override fun hashCode(): Int {
        // Hashes the same two fields as equals, with null counted as 0.
        var result = msgResId ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "TextSource(msgResId=$msgResId, msg=$msg)"
}
