/*
 * Holds the navigation arguments for the enter-vehicle screen. fromBundle rebuilds them from a
 * Bundle and requires both values. A missing key, a null value, or a declared type that is neither
 * Parcelable nor Serializable fails with an exception instead of producing a partial object.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

data class EvreZaPairEnterVehicleFragmentArgs(
    val args: EvreZaSetupArgs,
    val setupMode: EvreZaSetupMode
    ) : NavArgs {

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaPairEnterVehicleFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the app's
            // own Parcelable or Serializable argument types.
            bundle.classLoader = EvreZaPairEnterVehicleFragmentArgs::class.java.classLoader
            val __args : EvreZaSetupArgs?
            if (bundle.containsKey("args")) {
                // The check runs against the declared class, not the stored value. A stored value
                // of another type still gets past it and then fails the cast with a
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)
                ) {
                    __args = bundle.get("args") as EvreZaSetupArgs?
                } else {
                    throw UnsupportedOperationException(
                        EvreZaSetupArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            // A present key whose value is null counts as an error, the same as an absent key.
            if (__args == null) {
                throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            }

            val __setupMode: EvreZaSetupMode?
            if (bundle.containsKey("setupMode")) {
                if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)
                ) {
                    // The key checks run in order. For example, a bundle that holds a valid "args"
                    // but no "setupMode" reads args successfully and then throws the
                    // missing-setupMode error.
                    __setupMode = bundle.get("setupMode") as EvreZaSetupMode?
                } else {
                    throw UnsupportedOperationException(
                        EvreZaSetupMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"setupMode\" is missing and does not have an android:defaultValue")
            }
            if (__setupMode == null) {
                throw IllegalArgumentException("Argument \"setupMode\" is marked as non-null but was passed a null value.")
            }
            return EvreZaPairEnterVehicleFragmentArgs(__args, __setupMode)
        }
    }
}
