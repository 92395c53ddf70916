/*
 * Wraps the fragment's one required integer argument as NavArgs, rebuilt from a Bundle by
 * fromBundle.
 */
package oneapp.app.ui.brilelix.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrileLixFragmentArgs(
  val statusType: Int
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BrileLixFragmentArgs {
      bundle.classLoader = BrileLixFragmentArgs::class.java.classLoader
      val __statusType : Int
      // A missing key throws instead of defaulting, so every bundle passed in must carry
      // "statusType".
      if (bundle.containsKey("statusType")) {
        __statusType = bundle.getInt("statusType")
      } else {
        throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
      }
      return BrileLixFragmentArgs(__statusType)
    }
  }
}
