/*
 * Builds the navigation action from the add-card screen to the card details screen, packing the
 * card number and serial number into a Bundle.
 */
package oneapp.app.ui.privorio.access.rfidcard.add

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

class AddRfidCardDirections {
    private data class ActionAddRfidCardFragmentToAddRfidCardDetailsFragment(
        val rfidCardNumber: String,
        val privorioSerialNumber: String
    ) : NavDirections {
        override val actionId = ViewIds.action_addRfidCardFragment_to_addRfidCardDetailsFragment
        /**
         * A new Bundle is built on each read. The key names must stay equal to those read in
         * AddRfidCardDetailsFragmentArgs.fromBundle, or the details screen throws when it reads
         * its arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rfidCardNumber", this.rfidCardNumber)
                result.putString("privorioSerialNumber", this.privorioSerialNumber)
                return result
            }
    }

    companion object {
        fun toAddRfidCardDetails(rfidCardNumber: String, privorioSerialNumber: String):
                NavDirections = ActionAddRfidCardFragmentToAddRfidCardDetailsFragment(rfidCardNumber, privorioSerialNumber)
    }
}
