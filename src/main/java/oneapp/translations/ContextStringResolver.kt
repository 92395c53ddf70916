/*
 * Formats Android string resources through a Context, spreading the argument list into getString's
 * varargs and wrapping the text in a StringKey.
 */
package oneapp.translations

import android.content.Context
import androidx.annotation.StringRes
import app.strings.ResourceFormatter
import text.StringKey

class ContextStringResolver(private val context: Context) : ResourceFormatter {
    override fun formatResource(@StringRes resId: Int, formatArgs: List<Any>): StringKey =
        StringKey(context.getString(resId, *formatArgs.toTypedArray()))
}
