/*
 * Reads the fragment's single "dataJson" argument from a Bundle; the key must be present, but its
 * value may still be null.
 */
package oneapp.app.ui.privorio.removewallbox

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoveTransferPrivoRioFragmentArgs(
    val dataJson: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveTransferPrivoRioFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = RemoveTransferPrivoRioFragmentArgs::class.java.classLoader

            val dataJson: String?
            if (bundle.containsKey("dataJson")) {
                dataJson = bundle.getString("dataJson")
            } else {
                // A missing key throws, while a key stored with a null value passes through as
                // null.
                throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            }

            return RemoveTransferPrivoRioFragmentArgs(dataJson)
        }
    }
}
