/*
 * Holds the single nullable "dataJson" navigation argument for the add-user fragment and builds it
 * from a Bundle.
 */
package oneapp.app.ui.privorio.access.mytuseraccess

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AddMyTUserFragmentArgs(
    public val dataJson: String?
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddMyTUserFragmentArgs {
            bundle.classLoader = AddMyTUserFragmentArgs::class.java.classLoader
            val __dataJson : String?
            if (bundle.containsKey("dataJson")) {
                __dataJson = bundle.getString("dataJson")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"dataJson\" is missing and does not have an android:defaultValue"
                )
            }
            return AddMyTUserFragmentArgs(__dataJson)
        }
    }
}
