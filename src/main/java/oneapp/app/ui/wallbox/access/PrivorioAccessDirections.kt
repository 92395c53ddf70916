/*
 * Builds the navigation directions that lead from the privorio access screen to its two management
 * screens. The user access route carries no arguments, while the RFID cards route passes one
 * boolean in a Bundle under the key newRfidCardAdded. Callers go through the companion factory
 * functions, so the argument class stays private to this file.
 */
package oneapp.app.ui.wallbox.access

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

private class ToManageRfidCardsDirections(
    private val newRfidCardAdded: Boolean
) : NavDirections {
    override val actionId: Int = ViewIds.action_privorioAccessFragment_to_manageRfidCardsAccessFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("newRfidCardAdded", this.newRfidCardAdded)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToManageRfidCardsDirections) {
            return false
        }
        // Equality and the hash depend only on the flag, because every instance shares the same
        // action id.
        return this.newRfidCardAdded == other.newRfidCardAdded
    }

    override fun hashCode(): Int = newRfidCardAdded.hashCode()

    override fun toString(): String =
        "ActionPrivorioAccessFragmentToManageRfidCardsAccessFragment(newRfidCardAdded=${this.newRfidCardAdded})"
}

class PrivorioAccessDirections {
    companion object {
        fun toManageMyTUserAccess(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_privorioAccessFragment_to_manageMyTUserAccessFragment)

        fun toManageRfidCards(newRfidCardAdded: Boolean = false): NavDirections =
            ToManageRfidCardsDirections(newRfidCardAdded)
    }
}
