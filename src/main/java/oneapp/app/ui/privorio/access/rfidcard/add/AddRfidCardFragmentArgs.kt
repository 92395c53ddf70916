/*
 * Carries the single required navigation argument for the fragment, the serial number. fromBundle
 * builds it from a Bundle and rejects a missing or null value.
 */
package oneapp.app.ui.privorio.access.rfidcard.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddRfidCardFragmentArgs(
    val privorioSerialNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): AddRfidCardFragmentArgs {
            // The class loader is set before reading, so values unparceled from the bundle resolve
            // with this class's loader.
            bundle.setClassLoader(AddRfidCardFragmentArgs::class.java.classLoader)
            val privorioSerialNumber : String?
            if (bundle.containsKey("privorioSerialNumber")) {
                privorioSerialNumber = bundle.getString("privorioSerialNumber")
                if (privorioSerialNumber == null) {
                    throw IllegalArgumentException("Argument \"privorioSerialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"privorioSerialNumber\" is missing and does not have an android:defaultValue")
            }
            return AddRfidCardFragmentArgs(privorioSerialNumber = privorioSerialNumber)
        }

    }
}
