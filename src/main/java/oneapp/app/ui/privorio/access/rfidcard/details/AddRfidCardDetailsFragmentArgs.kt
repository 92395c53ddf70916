/*
 * Reads the two string arguments of the card details screen from a Bundle. A missing key or a null
 * value is rejected with IllegalArgumentException.
 */
package oneapp.app.ui.privorio.access.rfidcard.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddRfidCardDetailsFragmentArgs(
    val rfidCardNumber: String,
    val privorioSerialNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRfidCardDetailsFragmentArgs {
            bundle.classLoader = AddRfidCardDetailsFragmentArgs::class.java.classLoader
            
            if (!bundle.containsKey("rfidCardNumber")) {
                throw IllegalArgumentException("Required argument \"rfidCardNumber\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone lets through a key stored with a null value, so the value is
            // checked separately. For example, a bundle holding rfidCardNumber = null passes the
            // first test and fails here.
            val rfidCardNumber : String?
            rfidCardNumber = bundle.getString("rfidCardNumber")
            if (rfidCardNumber == null) {
                throw IllegalArgumentException("Argument \"rfidCardNumber\" is marked as non-null but was passed a null value.")
            }
            
            // The serial number goes through the same two checks. rfidCardNumber is checked first,
            // so when both are missing only its error is reported.
            if (!bundle.containsKey("privorioSerialNumber")) {
                throw IllegalArgumentException("Required argument \"privorioSerialNumber\" is missing and does not have an android:defaultValue")
            }
            val privorioSerialNumber : String?
            privorioSerialNumber = bundle.getString("privorioSerialNumber")
            if (privorioSerialNumber == null) {
                throw IllegalArgumentException("Argument \"privorioSerialNumber\" is marked as non-null but was passed a null value.")
            }
            
            return AddRfidCardDetailsFragmentArgs(rfidCardNumber, privorioSerialNumber)
        }
    }
}
