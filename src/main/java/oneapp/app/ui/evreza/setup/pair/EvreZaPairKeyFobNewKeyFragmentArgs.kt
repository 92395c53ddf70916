/*
 * Rebuilds the key-fob new-key screen's navigation arguments from a Bundle under the same "args"
 * and "setupMode" keys as the intro screen, with the same checks. Each key must be present, must
 * hold a non-null value and must have a Parcelable or Serializable type. A failure throws
 * IllegalArgumentException or UnsupportedOperationException, and args is checked before setupMode.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

data class EvreZaPairKeyFobNewKeyFragmentArgs(
    val args: EvreZaSetupArgs, val setupMode: EvreZaSetupMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : EvreZaPairKeyFobNewKeyFragmentArgs {
            // This is the same class-loader step as in the intro arguments, and it must come
            // before every read from the bundle.
            bundle.classLoader = EvreZaPairKeyFobNewKeyFragmentArgs::class.java.classLoader
            val __args : EvreZaSetupArgs
            if(bundle.containsKey("args")) {
                if(Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
                    __args = bundle.get("args") as EvreZaSetupArgs? ?:
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but" +
                        " was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name + "" +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does" +
                    " not have an android:defaultValue")
            }
            val __setupMode : EvreZaSetupMode
            if(bundle.containsKey("setupMode")) {
                // An enum mode passes through the Serializable check, while a type that is neither
                // Parcelable nor Serializable falls into the UnsupportedOperationException branch.
                if(Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
                    // A null stored under the key throws here, and a value of another type fails
                    // the cast with ClassCastException.
                    __setupMode = bundle.get("setupMode") as EvreZaSetupMode? ?:
                    throw IllegalArgumentException("Argument \"setupMode\" is marked as non-null but" +
                        " was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EvreZaSetupMode::class.java.name + "" +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setupMode\" is missing and does" +
                    " not have an android:defaultValue")
            }
            // Both values are non-null at this point, matching the non-null constructor
            // parameters.
            return EvreZaPairKeyFobNewKeyFragmentArgs(__args, __setupMode)
        }
    }
}
