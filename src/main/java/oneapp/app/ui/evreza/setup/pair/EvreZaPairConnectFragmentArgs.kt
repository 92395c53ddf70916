/*
 * Holds the two navigation arguments of the pair-connect screen and rebuilds them from a Bundle.
 * fromBundle reads the args key before the setupMode key. It throws an exception instead of using
 * a default when a key is absent, when the key holds null, or when the argument type implements
 * neither Parcelable nor Serializable.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

data class EvreZaPairConnectFragmentArgs(
    val args: EvreZaSetupArgs,
    val setupMode: EvreZaSetupMode,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaPairConnectFragmentArgs {
            // The class loader is set before any read so that bundled Parcelable values of these
            // types can be unmarshalled.
            bundle.classLoader = EvreZaPairConnectFragmentArgs::class.java.classLoader
            return EvreZaPairConnectFragmentArgs(
                args = if (!bundle.containsKey("args")) {
                    throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)
                ) {
                    // The cast accepts only a stored EvreZaSetupArgs, failing with
                    // ClassCastException for another type, while a stored null falls through to
                    // the elvis and throws.
                    bundle.get("args") as EvreZaSetupArgs?
                        ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when EvreZaSetupArgs implements neither interface, in which
                    // case no bundle, however filled, yields the arguments.
                    throw UnsupportedOperationException(
                        EvreZaSetupArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                },
                setupMode = if (!bundle.containsKey("setupMode")) {
                    // setupMode goes through the same checks, so any error for args always
                    // surfaces before one for setupMode.
                    throw IllegalArgumentException("Required argument \"setupMode\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)
                ) {
                    bundle.get("setupMode") as EvreZaSetupMode?
                        ?: throw IllegalArgumentException("Argument \"setupMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        EvreZaSetupMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                },
            )
        }
    }
}
