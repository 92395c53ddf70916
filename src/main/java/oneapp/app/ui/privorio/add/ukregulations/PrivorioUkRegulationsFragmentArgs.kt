/*
 * Holds the navigation argument for the regulations screen. Restoring from a Bundle requires the
 * serialNumber key to exist, but its value may still be null.
 */
package oneapp.app.ui.privorio.add.ukregulations

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivorioUkRegulationsFragmentArgs(
    val serialNumber: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivorioUkRegulationsFragmentArgs {
            // Points the bundle at this class's loader before values are read from it.
            bundle.classLoader = PrivorioUkRegulationsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("serialNumber")) {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return PrivorioUkRegulationsFragmentArgs(bundle.getString("serialNumber"))
        }
    }
}
