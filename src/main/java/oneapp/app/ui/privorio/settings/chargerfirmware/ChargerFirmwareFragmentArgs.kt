/*
 * Turns the intent extras bundle into typed arguments for the firmware fragment. fromBundle
 * requires both serialNumber and dataJson to be present with non-null string values, and throws
 * IllegalArgumentException otherwise. The two values are then passed to the constructor in
 * declaration order.
 */
package oneapp.app.ui.privorio.settings.chargerfirmware

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargerFirmwareFragmentArgs(
    val serialNumber: String,
    val dataJson: String,
    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargerFirmwareFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = ChargerFirmwareFragmentArgs::class.java.classLoader
            val __serialNumber: String
            if (bundle.containsKey("serialNumber")) {
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
                __serialNumber = bundle.getString("serialNumber") ?: throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"serialNumber\" is missing and does not " +
                        "have an android:defaultValue",
                )
            }
            val __dataJson: String
            if (bundle.containsKey("dataJson")) {
                __dataJson = bundle.getString("dataJson") ?: throw IllegalArgumentException("Argument \"dataJson\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"dataJson\" is missing and does not " +
                        "have an android:defaultValue",
                )
            }
            return ChargerFirmwareFragmentArgs(__serialNumber,__dataJson,)
        }
    }
}
