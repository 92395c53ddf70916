/*
 * Reads the three required string arguments of the energy-contract screen from a Bundle into a
 * NavArgs data class. The keys match the extras that EnergyContractActivity.newIntent writes.
 */
package oneapp.app.ui.privorio.settings.energycontract

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EnergyContractFragmentArgs(
    val serialNumber: String,
    val countryIso: String,
    val dataJson: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnergyContractFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EnergyContractFragmentArgs::class.java.classLoader
            // Each key must be present and non-null, and the two failures give different
            // IllegalArgumentException messages. For example, a bundle that has serialNumber and
            // countryIso but no dataJson reads the first two values and then throws at the third
            // check.
            val serialNumber = if (bundle.containsKey("serialNumber")) {
                bundle.getString("serialNumber") ?: throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            val countryIso = if (bundle.containsKey("countryIso")) {
                bundle.getString("countryIso") ?: throw IllegalArgumentException("Argument \"countryIso\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"countryIso\" is missing and does not have an android:defaultValue")
            }
            val dataJson = if (bundle.containsKey("dataJson")) {
                bundle.getString("dataJson") ?: throw IllegalArgumentException("Argument \"dataJson\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dataJson\" is missing and does not have an android:defaultValue")
            }

            // The constructor is reached only when all three values were found.
            return EnergyContractFragmentArgs(serialNumber, countryIso, dataJson)
        }
    }
}
