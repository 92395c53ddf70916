/*
 * Clickable span for the appended action text. A click runs the owner's endAction at that moment,
 * if one is set, and the text is drawn underlined.
 */
package oneapp.design.widgets.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class EndActionSpan(
    private val owner: OAEllipsizedActionTextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        owner.endAction?.let { it() }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
    }
}
