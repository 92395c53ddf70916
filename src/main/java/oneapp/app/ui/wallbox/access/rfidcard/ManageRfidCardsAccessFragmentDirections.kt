/*
 * Builds the navigation actions that leave the RFID-card management screen. Each companion
 * function wraps its string in a private NavDirections data class. That class's actionId picks the
 * navigation action, and its arguments getter packs the string into a fresh Bundle on every read,
 * so callers only ever see NavDirections.
 */
package oneapp.app.ui.wallbox.access.rfidcard

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

class ManageRfidCardsAccessFragmentDirections private constructor() {
  private data class ActionManageRfidCardsAccessFragmentToAddRfidCardFragment(
    public val privorioSerialNumber: String
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_manageRfidCardsAccessFragment_to_addRfidCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key is the name under which the destination reads this value, so renaming
        // either side breaks the hand-off.
        result.putString("privorioSerialNumber", this.privorioSerialNumber)
        return result
      }
  }

  private data class ActionManageRfidCardsAccessFragmentToUpdateRfidCardNicknameFragment(
    public val dataJson: String
  ) : NavDirections {
    override val actionId: Int =
        ViewIds.action_manageRfidCardsAccessFragment_to_updateRfidCardNicknameFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dataJson", this.dataJson)
        return result
      }
  }

  companion object {
    public fun actionToAddRfidCard(privorioSerialNumber: String): NavDirections =
        ActionManageRfidCardsAccessFragmentToAddRfidCardFragment(privorioSerialNumber)

    public fun actionToUpdateRfidCardNickname(dataJson: String): NavDirections =
        ActionManageRfidCardsAccessFragmentToUpdateRfidCardNicknameFragment(dataJson)
  }
}
