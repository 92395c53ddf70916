/*
 * Rebuilds the loading screen's navigation arguments from a Bundle. Each of the three keys must be
 * present, or fromBundle throws IllegalArgumentException naming the missing one. A key that is
 * present may still hold null, so every field is nullable.
 */
package oneapp.app.ui.privorio.add.bluetoothconnect

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPrivorioLoadingFragmentArgs(
    val serialCode: String?,
    val countryCode: String?,
    val pin: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPrivorioLoadingFragmentArgs {
            // The bundle is given this class's class loader before any value is read from it.
            bundle.classLoader = AddPrivorioLoadingFragmentArgs::class.java.classLoader
            val __serialCode : String?
            if (bundle.containsKey("serial_code")) {
                __serialCode = bundle.getString("serial_code")
            } else {
                throw IllegalArgumentException("Required argument \"serial_code\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("country_code")) {
                __countryCode = bundle.getString("country_code")
            } else {
                throw IllegalArgumentException("Required argument \"country_code\" is missing and does not have an android:defaultValue")
            }
            val __pin : String?
            if (bundle.containsKey("pin")) {
                __pin = bundle.getString("pin")
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            return AddPrivorioLoadingFragmentArgs(__serialCode, __countryCode, __pin)
        }
    }
}
