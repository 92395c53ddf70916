/*
 * Checks that a text field is not blank and shows a string-resource error on the wrapping
 * TextInputLayout when asked, clearing it otherwise. The base class runs it when the field loses
 * focus.
 */
package app.validation

import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import oneapp.utils.bases.getStringProvider

class RequiredFieldValidator constructor(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText,
    @StringRes private val errorRes: Int,
    callback: Validator.Callback? = null,
    private val useTranslation: Boolean = false,
) : ValidatorTextWatcher(textInputLayout, callback) {

    override fun validate(showError: Boolean): Boolean {
        // Null text and whitespace-only text both count as missing, so "  " fails.
        val content = (editText.text?.isNotBlank() == true)

        if (showError && !content) {

            textInputLayout.isErrorEnabled = true
            if (useTranslation) {
                textInputLayout.error = textInputLayout.context.getStringProvider().getString(errorRes)
            } else {
                // Context.getText keeps any styling in the resource, while the other branch goes
                // through the string provider.
                textInputLayout.error = textInputLayout.context.getText(errorRes)
            }

        } else {
            textInputLayout.isErrorEnabled = false
        }

        return content
    }
}
