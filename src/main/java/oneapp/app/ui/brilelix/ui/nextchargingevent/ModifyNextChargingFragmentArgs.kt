/*
 * Holds the two navigation arguments for the next-charging edit screen and rebuilds them from a
 * Bundle. Each key must be present, or fromBundle throws IllegalArgumentException, but dataJson
 * itself may still be null.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModifyNextChargingFragmentArgs(
        val dataJson: String?,
        val statusType: Int
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyNextChargingFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ModifyNextChargingFragmentArgs::class.java.classLoader
            val __dataJson : String?
            if (bundle.containsKey("dataJson")) {
                // A key stored with a null value passes the containsKey check, and getString then
                // yields null, so dataJson can be null.
                __dataJson = bundle.getString("dataJson")
            } else {
                throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            }
            val __statusType : Int
            if (bundle.containsKey("statusType")) {
                // The Int is read only after the key check, so a missing key throws instead of
                // silently becoming 0.
                __statusType = bundle.getInt("statusType")
            } else {
                throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
            }
            return ModifyNextChargingFragmentArgs(__dataJson, __statusType)
        }
    }
}
