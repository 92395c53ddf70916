/*
 * Builds the navigation action from serial code entry to PIN code entry, packing the serial code
 * and country code into the argument bundle under fixed keys.
 */
package oneapp.app.ui.privorio.add.serial

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

class EnterPrivoRioSerialCodeDirections private constructor() {
    companion object {
        fun toPinCode(serialCode: String?, countryCode: String?): NavDirections =
            ActionEnterPrivoRioSerialCodeFragmentToEnterPrivoRioPinCodeFragment(serialCode, countryCode)
    }

    private data class ActionEnterPrivoRioSerialCodeFragmentToEnterPrivoRioPinCodeFragment(
        val serialCode: String?, val countryCode: String?
    ) : NavDirections {
        override val actionId = ViewIds.action_enterPrivoRioSerialCodeFragment_to_enterPrivoRioPinCodeFragment

        /**
         * A new Bundle is built on every read, and null values are stored as null under their
         * keys.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("serial_code", serialCode)
            putString("country_code", countryCode)
        }
    }
}
