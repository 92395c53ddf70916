package oneapp.app.ui.privorio.peakhours

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * NavArgs for the UK peak hours configuration fragment.
 * It is passed through the intent extras,
 * equivalent of what the safe-args navigation plugin generates.
 */
data class UkPeakHoursConfigurationFragmentArgs(
    val dataJson: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UkPeakHoursConfigurationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = UkPeakHoursConfigurationFragmentArgs::class.java.classLoader
            // The key must exist, but its value may be null. A missing key throws
            // IllegalArgumentException, and resolveArgs does not catch it.
            if (bundle.containsKey("dataJson")) {
                val dataJson: String? = bundle.getString("dataJson")
                return UkPeakHoursConfigurationFragmentArgs(dataJson)
            } else {
                throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            }
        }

    }

}
