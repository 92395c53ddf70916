/*
 * Parses a navigation Bundle into the two required arguments of the start-pairing screen, args and
 * setupMode. Each key must be present and non-null, or IllegalArgumentException is thrown. Each
 * type must implement Parcelable or Serializable, or UnsupportedOperationException is thrown. When
 * these checks pass, both values are returned in one immutable data class.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

@StabilityInferred(parameters = 1)
data class EvreZaPairStartPairingFragmentArgs(
    val args: EvreZaSetupArgs,
    val setupMode: EvreZaSetupMode
) : NavArgs {
    /**
     * JvmStatic lets Java callers use fromBundle as a plain static method.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaPairStartPairingFragmentArgs {
            // The class loader is set so that Parcelable or Serializable values in the bundle can
            // be rebuilt with this app's classes.
            bundle.setClassLoader(EvreZaPairStartPairingFragmentArgs::class.java.classLoader)
            val __args: EvreZaSetupArgs?
            if (bundle.containsKey("args")) {
                // The check runs on the declared class at runtime. Enums pass it because every
                // Java enum is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) && !Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
                    throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Bundle.get returns an untyped value, so a stored value of another type fails
                // this cast with ClassCastException.
                __args = bundle.get("args") as EvreZaSetupArgs?
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }

            // setupMode goes through the same presence, type and null checks as args.
            val __setupMode: EvreZaSetupMode?
            if (bundle.containsKey("setupMode")) {
                if (!Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java) && !Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
                    throw UnsupportedOperationException(EvreZaSetupMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __setupMode = bundle.get("setupMode") as EvreZaSetupMode?
                if (__setupMode == null) {
                    throw IllegalArgumentException("Argument \"setupMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setupMode\" is missing and does not have an android:defaultValue")
            }

            // Both locals are proven non-null by now, so they smart-cast to the constructor's
            // non-null types.
            return EvreZaPairStartPairingFragmentArgs(__args, __setupMode)
        }
    }
}
