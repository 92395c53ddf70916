/*
 * Underlines a whole Spannable in place and returns it; null passes through.
 */
package oneapp.design.widgets.extensions

import android.text.Spannable
import android.text.style.UnderlineSpan

fun Spannable?.underline() = this?.also {
    it.setSpan(UnderlineSpan(), 0, it.length, 0)
}
