/*
 * Holds the PIN screen state. Each text change runs the validator, which stores the PIN and sets
 * the help text and the submit flag. Submit then emits a RequestPermissions event with the stored
 * serial code. setSerialAndCountry must run before submit, or the serial code is sent empty.
 */
package oneapp.app.ui.privorio.add.pin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.empty
import app.resources3.StringResourceIds

internal class EnterPrivoRioPinCodeVM : UIViewModel(), EnterPrivoRioPinCodeBindings {

    companion object {
        const val PIN_LENGTH = 8
    }

    override val helpText: ObservableInt = ObservableInt()
    override val submitEnabled: ObservableBoolean = ObservableBoolean(false)
    val pinCode = ObservableFieldKt<String>()

    private var serialCode = String.empty
    private var countryCode = String.empty

    val navigationEvent = SingleLiveEvent<EnterPrivoRioPinCodeEvent>()
    private val events = SingleLiveEvent<Any>()
    override val pinValidator: (value: String) -> Unit = ::onPinChanged

    override fun submit() {
        // A PIN that is still null, before any change, is sent as an empty string.
        navigationEvent.value = EnterPrivoRioPinCodeEvent.RequestPermissions(serialCode, pinCode.get() ?: String.empty)
    }

    fun setSerialAndCountry(serialCode: String, countryCode: String) {
        this.serialCode = serialCode
        this.countryCode = countryCode
    }

    // An empty input or an alphanumeric PIN of PIN_LENGTH characters clears the hint; only the PIN allows submitting.
    private fun onPinChanged(pin: String) {
        pinCode.set(pin)
        // For example, "AB12cd34" matches and enables submit. "AB12" is too short and "AB12-cd3"
        // has a hyphen, so both show the help text and disable submit.
        if (pin.isEmpty() || "^[a-zA-Z0-9]{$PIN_LENGTH}$".toRegex() matches pin) {
            helpText.set(0)
            submitEnabled.set(pin.isNotEmpty())
        } else {
            helpText.set(StringResourceIds.calmelio_claim_pin_helptext)
            submitEnabled.set(false)
        }
    }
}
