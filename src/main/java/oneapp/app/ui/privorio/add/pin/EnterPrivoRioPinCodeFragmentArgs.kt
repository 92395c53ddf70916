/*
 * Rebuilds the PIN screen's navigation arguments from a Bundle. Each key must be present, or
 * fromBundle throws IllegalArgumentException. A present key can still yield null, so both fields
 * stay nullable.
 */
package oneapp.app.ui.privorio.add.pin

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterPrivoRioPinCodeFragmentArgs(
    val serialCode: String?,
    val countryCode: String?
) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPrivoRioPinCodeFragmentArgs
        {
            // The class loader is set on the bundle before any value is read.
            bundle.classLoader = EnterPrivoRioPinCodeFragmentArgs::class.java.classLoader
            val __serialCode : String?
            if (bundle.containsKey("serial_code")) {
                // getString returns null when the key maps to null or to a non-String value, so
                // presence does not guarantee a value.
                __serialCode = bundle.getString("serial_code")
            } else {
                throw IllegalArgumentException("Required argument \"serial_code\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("country_code")) {
                __countryCode = bundle.getString("country_code")
            } else {
                throw IllegalArgumentException("Required argument \"country_code\" is missing and does not have an android:defaultValue")
            }
            return EnterPrivoRioPinCodeFragmentArgs(__serialCode, __countryCode)
        }
    }

}
