package oneapp.design.widgets.button.base

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.res.ViewIds
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNullOrZero

abstract class OABaseTextButton(
    context: Context,
    attrs: AttributeSet?
) : OABaseButton(context, attrs) {
    open var text: CharSequence?
        get() = oaTextView.text.toString()
        set(value) {
            oaTextView.text = value
        }

    /**
     * A null or 0 id gives empty text. This overload writes the view directly, so overrides of
     * text are not applied.
     */
    fun setText(@StringRes textResId: Int?) {
        oaTextView.text = if (textResId.isNullOrZero()) {
            String.empty()
        } else {
            context.getContextString(textResId)
        }
    }

    internal val oaTextView: OATextView
        get() = findViewById(ViewIds.OA_Button_Text)
}
