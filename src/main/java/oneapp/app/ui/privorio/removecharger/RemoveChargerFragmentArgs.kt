/*
 * Typed navigation argument holder for the remove-charger screen, built from a Bundle.
 */
package oneapp.app.ui.privorio.removecharger

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoveChargerFragmentArgs(
    val dataJson: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveChargerFragmentArgs {
            bundle.classLoader = RemoveChargerFragmentArgs::class.java.classLoader
            // The key must be present, though its value may still be null.
            if (!bundle.containsKey("dataJson")) throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            return RemoveChargerFragmentArgs(bundle.getString("dataJson"))
        }
    }
}
