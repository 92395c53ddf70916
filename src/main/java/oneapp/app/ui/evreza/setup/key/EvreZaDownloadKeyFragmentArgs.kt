/*
 * Carries the one required navigation argument of the download-key screen, an EvreZaSetupArgs, and
 * rebuilds it from a Bundle under the "args" key.
 */
package oneapp.app.ui.evreza.setup.key

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs

data class EvreZaDownloadKeyFragmentArgs(
  val args: EvreZaSetupArgs,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EvreZaDownloadKeyFragmentArgs {
      // The bundle needs this class loader to read a EvreZaSetupArgs stored in it.
      bundle.setClassLoader(EvreZaDownloadKeyFragmentArgs::class.java.classLoader)
      val args : EvreZaSetupArgs?
      if (bundle.containsKey("args")) {
        // The type check runs only after the key is found. If EvreZaSetupArgs is neither
        // Parcelable nor Serializable, it throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          args = bundle.get("args") as EvreZaSetupArgs?
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // below.
        if (args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return EvreZaDownloadKeyFragmentArgs(args)
    }
  }
}
