/*
 * Builds navigation directions to the manage-cards screen with one boolean flag in the arguments.
 * The private constructor and private action class leave the companion factory as the only way to
 * get an instance.
 */
package oneapp.app.ui.privorio.access.rfidcard.details

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

class AddRfidCardDetailsDirections private constructor() {

  private data class ActionAddRfidCardDetailsFragmentToManageRfidCardsAccessFragment(
    private val newRfidCardAdded: Boolean
  ) : NavDirections {
    override val actionId: Int =
        ViewIds.action_addRfidCardDetailsFragment_to_manageRfidCardsAccessFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, so no two callers share one instance.
        val result = Bundle()
        result.putBoolean("newRfidCardAdded", this.newRfidCardAdded)
        return result
      }
  }

  companion object {
    fun actionToManageRfidCardsAccess(newRfidCardAdded: Boolean): NavDirections =
        ActionAddRfidCardDetailsFragmentToManageRfidCardsAccessFragment(newRfidCardAdded)
  }
}
