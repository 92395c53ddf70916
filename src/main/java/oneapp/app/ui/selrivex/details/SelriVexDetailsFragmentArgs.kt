/*
 * Holds the single dealerJson navigation argument and rebuilds it from a Bundle, rejecting a
 * missing key or a null value with IllegalArgumentException.
 */
package oneapp.app.ui.selrivex.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelriVexDetailsFragmentArgs(
    val dealerJson: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelriVexDetailsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(SelriVexDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("dealerJson")) {
                throw IllegalArgumentException(
                    "Required argument \"dealerJson\" is missing and does not have an android:defaultValue"
                )
            }
            return SelriVexDetailsFragmentArgs(
                dealerJson = bundle.getString("dealerJson") ?: throw IllegalArgumentException(
                    "Argument \"dealerJson\" is marked as non-null but was passed a null value."
                )
            )
        }
    }
}
