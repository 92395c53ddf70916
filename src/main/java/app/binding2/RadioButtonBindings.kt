/*
 * Binding adapters for OARadioButton that set its click callback, its enabled state and a title
 * taken from a string resource id.
 */
package app.binding2

import android.view.View
import androidx.databinding.BindingAdapter
import oneapp.design.widgets.radiobutton.OARadioButton
import oneapp.utils.extensions.getContextString

object RadioButtonBindings {

    @JvmStatic
    @BindingAdapter("onClick", requireAll = false)
    fun OARadioButton.bindOnClick(callback: View.OnClickListener?) {
        // The property is assigned directly, so a null callback replaces any earlier one.
        this.clickListener = callback
    }

    @JvmStatic
    @BindingAdapter("android:enabled")
    fun OARadioButton.bindEnabled(value: Boolean?) {
        // A null value leaves the state unchanged. Only the inner radioButton is enabled or
        // disabled.
        if (value != null) {
            this.radioButton.isEnabled = value
        }
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun OARadioButton.bindTitle(value: Int) {
        this.setTitle(this.context.getContextString(value))
    }
}
