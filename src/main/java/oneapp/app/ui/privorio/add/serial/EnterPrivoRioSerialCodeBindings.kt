/*
 * Declares what a serial-code entry screen binds to: the continue state, country spinner data,
 * help text resource and serial field, plus an input callback and back and continue handlers.
 */
package oneapp.app.ui.privorio.add.serial

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.utils.bases.binding.ObservableFieldKt

interface EnterPrivoRioSerialCodeBindings {
    val continueEnabled: ObservableBoolean
    val countrySpinnerDataAccessor: ObservableFieldKt<SpinnerData<String>>
    val helpTextId: ObservableInt
    val serialCodeListener: (String) -> Unit
    val serialCodeField: ObservableField<String>

    fun onBackPressed()
    fun onContinueClick()
}
