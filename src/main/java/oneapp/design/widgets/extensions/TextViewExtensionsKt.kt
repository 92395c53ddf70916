/*
 * Extension functions for TextView. One measures a string with the view's own paint. The others
 * show a value, or hide the view when the value is absent. Each show-or-hide helper sets the
 * visibility before the text. On absent input it returns early, so the old text stays.
 */
package oneapp.design.widgets.extensions

import android.graphics.Rect
import android.text.Spannable
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.isNullOrZero

/**
 * Returns width, then height, of the tight ink bounds at the paint's current size and typeface,
 * not the laid-out view size.
 */
fun TextView.measureTextBounds(text: String): Array<Int> {
    val paint = this.paint
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return arrayOf(bounds.width(), bounds.height())
}

fun <T : TextView> T.setSpannableOrHide(text: Spannable?, hideFlag: Int = View.GONE) {
    if (text.isNullOrBlank()) {
        this.visibility = hideFlag
        return
    }
    this.visibility = View.VISIBLE
    this.text = text
}

fun <T : TextView> T.setTextOrHide(text: CharSequence?, hideFlag: Int = View.GONE) {
    if (text.isNullOrBlank()) {
        this.visibility = hideFlag
        return
    }

    this.visibility = View.VISIBLE
    this.text = text
}

fun <T : TextView> T.setResIdOrHide(@StringRes resId: Int?, hideFlag: Int = View.GONE) {
    // Hides whenever isNullOrZero reports the id as absent; otherwise the string is resolved
    // through the view's context.
    if (resId.isNullOrZero()) {
        this.visibility = hideFlag
        return
    }

    this.visibility = View.VISIBLE
    this.setText(context.getContextString(resId))
}

fun <T : TextView> T.setStringOrHide(text: String?, hideFlag: Int = View.GONE) {
    if (text.isNullOrBlank()) {
        this.visibility = hideFlag
        return
    }
    this.visibility = View.VISIBLE
    this.text = text
}
