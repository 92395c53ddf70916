/*
 * Holds this screen's navigation argument, whether a card was just added, and rebuilds it from a
 * Bundle.
 */
package oneapp.app.ui.wallbox.access.rfidcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageRfidCardsAccessFragmentArgs(
  val newRfidCardAdded: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManageRfidCardsAccessFragmentArgs {
      bundle.setClassLoader(ManageRfidCardsAccessFragmentArgs::class.java.classLoader)
      val __newRfidCardAdded : Boolean
      // A missing key yields false, matching the constructor default, so arriving without the
      // argument means no new card.
      if (bundle.containsKey("newRfidCardAdded")) {
        __newRfidCardAdded = bundle.getBoolean("newRfidCardAdded")
      } else {
        __newRfidCardAdded = false
      }
      return ManageRfidCardsAccessFragmentArgs(__newRfidCardAdded)
    }
  }
}
