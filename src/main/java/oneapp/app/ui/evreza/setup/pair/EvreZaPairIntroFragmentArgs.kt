/*
 * Rebuilds the pair-intro screen's two required navigation arguments from a Bundle. fromBundle
 * reads "args" and then "setupMode", checks at runtime that each type can be stored in a Bundle,
 * and returns both as one value object. A missing key, a null value or an unstorable type throws
 * an exception instead of giving a partial result. Because args is read first, a bundle lacking
 * both keys reports args.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

data class EvreZaPairIntroFragmentArgs(
    val args: EvreZaSetupArgs, val setupMode: EvreZaSetupMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : EvreZaPairIntroFragmentArgs {
            // Must be set before any read so a Parcelable value is unparcelled with the app's
            // class loader, which can resolve EvreZaSetupArgs.
            bundle.classLoader = EvreZaPairIntroFragmentArgs::class.java.classLoader
            val __args : EvreZaSetupArgs
            if(bundle.containsKey("args")) {
                // An enum passes through the Serializable branch, since every Java enum implements
                // Serializable.
                if(Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
                    // When the key is present but holds null, get returns null and this throws. A
                    // value of another type fails the cast with ClassCastException instead.
                    __args = bundle.get("args") as EvreZaSetupArgs? ?:
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but" +
                        " was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name + "" +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so an absent key always fails rather than falling
                // back.
                throw IllegalArgumentException("Required argument \"args\" is missing and does" +
                    " not have an android:defaultValue")
            }
            val __setupMode : EvreZaSetupMode
            if(bundle.containsKey("setupMode")) {
                if(Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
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
            // Reached only when both keys held non-null values of the right types.
            return EvreZaPairIntroFragmentArgs(__args, __setupMode)
        }
    }
}
