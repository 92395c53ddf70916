package elbenex.commonlib.customtextview

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text for a code typed by hand. After each change the listener gets the text and whether
 * the code is complete, that is as long as the view's android:maxLength (8 when the layout sets
 * none).
 */
class CodeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val codeLength: Int = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_CODE_LENGTH)
        ?: DEFAULT_CODE_LENGTH

    private var onCodeChangedListener: ((Pair<String, Boolean>) -> Unit)? = null

    /**
     * True shows the typed characters masked, as in a password field.
     */
    var maskTheCode: Boolean = false
        set(value) {
            field = value
            transformationMethod = if (value) PasswordTransformationMethod.getInstance() else null
        }

    /**
     * Text shown in place of a code that was rejected; a listener ignores a code equal to it.
     */
    var codeErrorChar: String = ""

    fun setOnCodeChangedListener(listener: ((Pair<String, Boolean>) -> Unit)?) {
        onCodeChangedListener = listener
    }

    /**
     * Also runs from the TextView constructor, before the fields above are set; the listener is
     * still null then, so nothing is reported.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val code = text?.toString().orEmpty()
        onCodeChangedListener?.invoke(Pair(code, code.length == codeLength))
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_CODE_LENGTH = 8
    }
}
