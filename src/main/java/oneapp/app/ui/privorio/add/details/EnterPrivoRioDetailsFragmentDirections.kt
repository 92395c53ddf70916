/*
 * Builds the navigation action from the details screen to the UK regulations screen, carrying the
 * serial number as its only argument.
 */
package oneapp.app.ui.privorio.add.details

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.R

class EnterPrivoRioDetailsFragmentDirections {
  private data class ToUkRegulationsAction(
    val serialNumber: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_enterPrivoRioDetailsFragment_to_privorioUkRegulationsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read, and a null serial is stored as null.
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  companion object {
    public fun toUkRegulations(serialNumber: String?): NavDirections =
        ToUkRegulationsAction(serialNumber)
  }
}
