package elbenex.commonlib.customtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text for a PIN: once as many characters as the PIN has are typed, the listener gets them.
 * The PIN length is the view's android:maxLength, 4 when the layout sets none.
 */
class PinEntryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }

    private val pinLength: Int = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_PIN_LENGTH)
        ?: DEFAULT_PIN_LENGTH

    private var onPinEnteredListener: OnPinEnteredListener? = null

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        onPinEnteredListener = listener
    }

    /**
     * Also runs from the TextView constructor, before the fields above are set; the listener is
     * still null then, so nothing is reported.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == pinLength) {
            onPinEnteredListener?.onPinEntered(text)
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_PIN_LENGTH = 4
    }
}
