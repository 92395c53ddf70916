/*
 * Holds the one navigation argument, a JSON string, and rebuilds it from a Bundle; it throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package oneapp.app.ui.privorio.access.rfidcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdateRfidCardNicknameFragmentArgs(
    val dataJson: String
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): UpdateRfidCardNicknameFragmentArgs {
            bundle.setClassLoader(UpdateRfidCardNicknameFragmentArgs::class.java.classLoader)
            val __dataJson : String?
            if (bundle.containsKey("dataJson")) {
                __dataJson = bundle.getString("dataJson")
                // A key that is present but holds null is rejected the same way as a missing key,
                // because dataJson is non-null.
                if (__dataJson == null) {
                    throw IllegalArgumentException("Argument \"dataJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            }
            return UpdateRfidCardNicknameFragmentArgs(__dataJson)
        }
    }
}
