/*
 * Holds the one required navigation argument, serialNumber, and rebuilds it from a Bundle,
 * rejecting a missing key or a null value.
 */
package oneapp.app.ui.privorio.welvivia

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivorioWelviViaFragmentArgs(
        val serialNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivorioWelviViaFragmentArgs {
            bundle.setClassLoader(PrivorioWelviViaFragmentArgs::class.java.classLoader)
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                // getString also returns null when the key holds a non-String value, so that case
                // is rejected by the null check below.
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key fails here instead of leaving
                // serialNumber unset.
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return PrivorioWelviViaFragmentArgs(__serialNumber)
        }
    }
}
