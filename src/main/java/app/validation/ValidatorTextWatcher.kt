/*
 * Base for field validators. It clears the layout's error whenever text is about to change,
 * notifies the callback after each change, and runs validate(true) when the field loses focus.
 */
package app.validation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.CallSuper
import com.google.android.material.textfield.TextInputLayout

abstract class ValidatorTextWatcher(
    private val textInputLayout: TextInputLayout,
    private val callback: Validator.Callback?,
) : Validator, TextWatcher, View.OnFocusChangeListener {

    /**
     * Subclasses that override this must call super, or the callback stops firing.
     */
    @CallSuper
    override fun afterTextChanged(s: Editable?) {
        callback?.onChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textInputLayout.error = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //nothing
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validate(true)
        }
    }
}
