/*
 * Reads the fragment's one required argument, an EvreZaManageArgs under the key args, out of a
 * navigation Bundle. A missing, null or unsupported value throws instead of returning.
 */
package oneapp.app.ui.evreza.manage.calibration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.manage.EvreZaManageArgs

data class EvreZaCalibrationFragmentArgs(
    val args: EvreZaManageArgs
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EvreZaCalibrationFragmentArgs {
      // Set before reading so the stored object can be rebuilt with this app's classes.
      bundle.classLoader = EvreZaCalibrationFragmentArgs::class.java.classLoader
      val __args : EvreZaManageArgs?
      if (bundle.containsKey("args")) {
        // Only Parcelable or Serializable types can be read back through bundle.get.
        if (Parcelable::class.java.isAssignableFrom(EvreZaManageArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(EvreZaManageArgs::class.java)) {
          __args = bundle.get("args") as EvreZaManageArgs?
        } else {
          throw UnsupportedOperationException(EvreZaManageArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return EvreZaCalibrationFragmentArgs(__args)
    }
  }
}
