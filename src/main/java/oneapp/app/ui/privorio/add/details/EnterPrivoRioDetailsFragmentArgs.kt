/*
 * Rebuilds the details screen's arguments from a navigation Bundle, throwing when either key is
 * missing.
 */
package oneapp.app.ui.privorio.add.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments required for the enter privorio details screen.
 */
data class EnterPrivoRioDetailsFragmentArgs(
  val serialCode: String?,
  val countryCode: String?
): NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterPrivoRioDetailsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(EnterPrivoRioDetailsFragmentArgs::class.java.classLoader)
      // The check is for the key, not the value. A key stored with null passes, and the code is
      // then null.
      if (!bundle.containsKey("serial_code")) {
        throw IllegalArgumentException("Required argument \"serial_code\" is missing and does not have an android:defaultValue")
      }
      val serialCode = bundle.getString("serial_code")
      if (!bundle.containsKey("country_code")) {
        throw IllegalArgumentException("Required argument \"country_code\" is missing and does not have an android:defaultValue")
      }
      val countryCode = bundle.getString("country_code")
      return EnterPrivoRioDetailsFragmentArgs(serialCode, countryCode)
    }
  }
}
