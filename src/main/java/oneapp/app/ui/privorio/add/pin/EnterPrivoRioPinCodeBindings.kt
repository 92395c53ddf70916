/*
 * Exposes the PIN screen's bindable help text, submit state, per-change validator and submit
 * action.
 */
package oneapp.app.ui.privorio.add.pin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

interface EnterPrivoRioPinCodeBindings {

    val helpText: ObservableInt
    val submitEnabled: ObservableBoolean
    val pinValidator: (value: String) -> Unit

    fun submit()
}
