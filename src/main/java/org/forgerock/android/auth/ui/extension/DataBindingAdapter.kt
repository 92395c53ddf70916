/*
 * Registers data-binding adapters that let layout XML set the cursor position, error text,
 * floating hint and an error colour on MaterialEditText and Material text fields. The two
 * edittextCursor adapters share one attribute name, and data binding picks between them by the
 * view's type.
 */
package org.forgerock.android.auth.ui.extension

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.resources2.ColorResources

import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText

object DataBindingAdapter {

    @BindingAdapter("edittextCursor")
    @JvmStatic
    fun loadEdittextCursor(view: TextInputEditText, place: Int?) {
        // A null place leaves the cursor where it is.
        if (place != null) {
            view.setSelection(place)
        }
    }

    @BindingAdapter("edittextCursor")
    @JvmStatic
    fun loadEdittextCursor(view: MaterialEditText, place: Int?) {
        if (place != null) {
            view.setSelection(place)
        }
    }

    @BindingAdapter("editTextError")
    @JvmStatic
    fun loadEditTextError(view: MaterialEditText, errorMessage: String?) {
        // Null and empty strings both clear the error, so an empty message never shows an error
        // state.
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            view.error = errorMessage
        } else {
            view.error = null
        }
    }

    @BindingAdapter("editTextFloatingHint")
    @JvmStatic
    fun loadEditTextFloatingHint(view: MaterialEditText, hint: String?) {
        // A null hint keeps the existing label instead of clearing it.
        if (hint != null) {
            view.floatingLabelText = hint
        }
    }

    @BindingAdapter("inputLayoutError")
    @JvmStatic
    fun loadInputLayoutError(view: TextInputLayout, errorMessage: String?) {
        // Unlike the MaterialEditText adapter, this one passes an empty string straight through.
        view.error = errorMessage
    }

    /**
     * Both attributes must be bound in the layout for this adapter to apply.
     */
    @BindingAdapter("verifyLength", "verifyField")
    @JvmStatic
    fun loadPasswordEdittextPrimary(view: MaterialEditText,
                                    lengthCorrect: Boolean, fieldCorrect: Boolean) {
        val context = view.context
        // The colour is only ever set here; when both checks pass, the primary colour keeps
        // whatever value it had.
        if (!lengthCorrect || !fieldCorrect) {
            view.primaryColor = ContextCompat.getColor(context, ColorResources.OA_blackMedium)
        }
    }
}
