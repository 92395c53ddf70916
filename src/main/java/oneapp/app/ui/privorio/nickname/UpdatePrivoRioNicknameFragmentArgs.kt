/*
 * Turns the nickname screen's Bundle into a data class. The key must be present, but its value may
 * be null.
 */
package oneapp.app.ui.privorio.nickname

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdatePrivoRioNicknameFragmentArgs(
    val dataJson: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePrivoRioNicknameFragmentArgs {
            bundle.setClassLoader(UpdatePrivoRioNicknameFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("dataJson")) {
                throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            }
            // getString yields null when the stored value is null or is not a String.
            val dataJson = bundle.getString("dataJson")
            return UpdatePrivoRioNicknameFragmentArgs(dataJson)
        }
    }
}
