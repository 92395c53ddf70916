/*
 * Checks that a field holds at most ten characters and shows or clears the invalid-zip error on
 * the layout, but only when showError is true.
 */
package app.validation

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import app.resources3.StringResourceIds
import oneapp.utils.bases.getStringProvider
import java.util.regex.Pattern

class ZipCodeValidator constructor(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText,
    callback: Validator.Callback?,
) : ValidatorTextWatcher(textInputLayout, callback) {

    companion object {
        // Any text of at most 10 characters.
        private val ZIP_PATTERN = Pattern.compile("^.{0,10}$")
    }

    override fun validate(showError: Boolean): Boolean {
        // Empty text matches. "12345-6789" (10 characters) passes, while an 11-character entry
        // fails. A line break also fails, because . excludes line terminators.
        val matches = ZIP_PATTERN.matcher(editText.text).matches()

        // When showError is false, the current error display is left untouched.
        if (showError) {
            textInputLayout.error = if (matches) {
                textInputLayout.isErrorEnabled = false
                null
            } else {
                textInputLayout.isErrorEnabled = true
                textInputLayout.context.getStringProvider()
                    .getString(StringResourceIds.homeAddress_invalidzipcode_error)
            }
        }
        return matches
    }
}
