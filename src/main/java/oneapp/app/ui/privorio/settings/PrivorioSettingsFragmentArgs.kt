/*
 * Reads the required serialNumber argument from a Bundle and throws IllegalArgumentException when
 * the key is missing or its value is null.
 */
package oneapp.app.ui.privorio.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivorioSettingsFragmentArgs(
  val serialNumber: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrivorioSettingsFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel values using this
      // module's classes.
      bundle.classLoader = PrivorioSettingsFragmentArgs::class.java.classLoader
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      return PrivorioSettingsFragmentArgs(__serialNumber)
    }
  }
}
