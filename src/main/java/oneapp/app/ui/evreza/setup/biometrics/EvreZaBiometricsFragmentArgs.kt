/*
 * Rebuilds the biometrics fragment's arguments from a navigation Bundle, requiring a non-null
 * setup args value under the "args" key and throwing otherwise.
 */
package oneapp.app.ui.evreza.setup.biometrics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs

/**
 * Navigation Safe Args generated arguments for [EvreZaBiometricsFragment].
 */
data class EvreZaBiometricsFragmentArgs(
    val args: EvreZaSetupArgs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaBiometricsFragmentArgs {
            // Sets the class loader so the stored setup args object can be unmarshalled from the
            // bundle.
            bundle.classLoader =
                EvreZaBiometricsFragmentArgs::class.java.classLoader
            val __args: EvreZaSetupArgs?
            if (bundle.containsKey("args")) {
                // Only Parcelable or Serializable types can be read back with bundle.get; any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)
                ) {
                    __args = bundle.get("args") as EvreZaSetupArgs?
                    if (__args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        EvreZaSetupArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key has no default value to fall back on, so it fails instead of
                // building empty args.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return EvreZaBiometricsFragmentArgs(__args)
        }
    }
}
