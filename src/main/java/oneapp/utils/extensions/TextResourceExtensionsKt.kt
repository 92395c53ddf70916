package oneapp.utils.extensions

import android.content.Context

import oneapp.utilsnative.extensions.empty

import text.TextSource

/**
 * Resolves the text content of a [TextSource] object based on different sources.
 * Returns the provided message if available, otherwise resolves the text from a resource ID.
 *
 * @param context The [Context] for accessing resources and strings.
 * @return The resolved text content as a [String].
 */
fun <T : TextSource> T.resolveText(context: Context): String {
    // A non-null msg always wins, even when it is empty, so an empty msg never falls back to
    // msgResId.
    return if (this.msg != null) this.msg!! else this.resolveResourceText(context)
}

/**
 * Extension function to resolve the text associated with a [TextSource] object
 * from its resource ID.
 *
 * @param context The [Context] used to retrieve the localized string.
 * @return The resolved text based on the resource ID, or an empty string if the resource ID is null or 0.
 */
fun <T : TextSource> T.resolveResourceText(context: Context): String {
    // 0 is treated as absent because Android never assigns 0 as a valid resource ID.
    return if (this.msgResId != null && this.msgResId != 0) {
        context.getStringById(this.msgResId!!)
    } else {
        String.empty()
    }
}
