/*
 * Builds the arguments from a Bundle. It requires an int under "brileLixType" and throws
 * IllegalArgumentException when that key is absent.
 */
package oneapp.app.ui.privorio.tormevik

import android.os.Bundle
import androidx.navigation.NavArgs

data class TormeVikFragmentArgs(
  val brileLixType: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TormeVikFragmentArgs {
      bundle.classLoader = TormeVikFragmentArgs::class.java.classLoader
      val __brileLixType : Int
      // The key is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a stored 0.
      if (bundle.containsKey("brileLixType")) {
        __brileLixType = bundle.getInt("brileLixType")
      } else {
        throw IllegalArgumentException("Required argument \"brileLixType\" is missing and does not have an android:defaultValue")
      }
      return TormeVikFragmentArgs(__brileLixType)
    }
  }
}
