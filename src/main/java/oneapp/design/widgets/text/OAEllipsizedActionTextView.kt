/*
 * A text view that, when the end action is enabled, cuts text that overflows maxLines and appends
 * a clickable action label. Attributes or setEndActionConfig set the flag, the label and the
 * callback. On each measure pass, onMeasure lays the text out twice, once in full and once
 * ellipsized, and compares their summed line widths. If text was cut, it rebuilds the text as the
 * shortened original plus the label, with EndActionSpan covering the label, before the normal
 * measure runs.
 */
package oneapp.design.widgets.text

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.res.StyleableIds
import app.ui.endaction.EndActionConfig
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

open class OAEllipsizedActionTextView : AppCompatTextView {

    var endAction: (() -> Unit)? = null
    /**
     * One span instance is reused, so onMeasure can detect whether the current text already
     * carries it.
     */
    private val clickSpan = EndActionSpan(this)
    private var endActionText: String = String.empty
    private var endActionEnabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyledAttributes(context, attrs, 0, 0)
    }

    /**
     * Does nothing when attrs is null, which leaves the action disabled with an empty label. The
     * TypedArray is recycled after being read.
     */
    private fun readStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                StyleableIds.OATextView,
                defStyleAttr,
                defStyleRes
            )
            applyStyledAttributes(a)
            a.recycle()
        }
    }

    private fun applyStyledAttributes(attrs: TypedArray) {
        with(attrs) {
            endActionEnabled = getBooleanOrDefault(
                StyleableIds.OATextView_enableEndAction, false
            )
            endActionText = getStringOrNull(
                context, StyleableIds.OATextView_endActionText
            ).orEmpty()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width that text can use inside compound padding, clamped at zero.
        val fullWidth = (View.MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingStart - compoundPaddingEnd)
            .coerceAtLeast(0)

        if (endActionEnabled) {
            val measuredWidth = measureEllipsizedWidth(fullWidth)
            val fullTextWidth = measureFullWidth(fullWidth)
            // getSpanStart returns -1 when clickSpan is not in the text. Text that has already
            // been rewritten is therefore not shortened again, while newly set plain text is
            // checked afresh.
            if (measuredWidth < fullTextWidth && ((text as? Spanned)?.getSpanStart(clickSpan) ?: -1) < 0) {
                // This runs before super.onMeasure, so the rewritten text is the text that gets
                // measured.
                setNewText(measuredWidth)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sums every line's width with no line limit. For example, three lines of 280, 290 and 150 px
     * give 720.
     */
    private fun measureFullWidth(fullWidth: Int): Int {
        val source = text
        val paint = paint
        val layout = StaticLayout.Builder.obtain(source, 0, source.length, paint, fullWidth)
            .setIncludePad(false)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()

        var fullTextWidth = 0
        for (lineNumber in 0 until layout.lineCount) {
            fullTextWidth += layout.getLineWidth(lineNumber).toInt()
        }
        return fullTextWidth
    }

    /**
     * Same as measureFullWidth, but limited to maxLines with an end ellipsis. With maxLines 2, the
     * example above could give 280 + 270 = 550, which is below 720 and so triggers the label.
     */
    private fun measureEllipsizedWidth(fullWidth: Int): Int {
        val source = text
        val paint = paint
        val layout = StaticLayout.Builder.obtain(source, 0, source.length, paint, fullWidth)
            .setMaxLines(maxLines)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()

        var ellipsizedWidth = 0
        for (lineNumber in 0 until layout.lineCount) {
            ellipsizedWidth += layout.getLineWidth(lineNumber).toInt()
        }
        return ellipsizedWidth
    }

    private fun setNewText(ellipsizedWidth: Int) {
        // Room left for the original text once the label is reserved. For example, 550 − 60 px of
        // label leaves 490 px. TextUtils.ellipsize then cuts to that width and adds its own
        // ellipsis.
        val availableWidth = ellipsizedWidth - paint.measureText(endActionText)
        val ellipsizedOriginalText = TextUtils.ellipsize(
            text,
            paint,
            availableWidth,
            TextUtils.TruncateAt.END
        )

        val newText = "$ellipsizedOriginalText$endActionText"

        val spannable = SpannableStringBuilder()
        spannable.append(newText)
        try {
            // The span covers only the trailing characters that were appended from endActionText.
            spannable.setSpan(
                clickSpan,
                newText.length - endActionText.length,
                newText.length,
                0
            )
        } catch (_: Throwable) {
            // The text is shown without the clickable span.
        }
        text = spannable
    }

    fun setEnableEndAction(enableEndAction: Boolean) {
        endActionEnabled = enableEndAction
    }

    /**
     * A null config changes nothing, but requestLayout still runs, so onMeasure re-evaluates the
     * current text. A null maxLines keeps the existing limit.
     */
    fun setEndActionConfig(endActionConfig: EndActionConfig?) {
        endActionConfig?.let {
            setEnableEndAction(it.enableEndAction)
            setEndActionText(it.endActionText)
            endAction = it.ellipsizedTextCallback
            it.maxLines?.let { maxLines ->  this.maxLines = maxLines}
        }
        requestLayout()
    }

    /**
     * A null label is ignored and keeps the previous one.
     */
    fun setEndActionText(endActionText: String?) {
        endActionText?.let {
            this.endActionText = it
        }
    }
}
