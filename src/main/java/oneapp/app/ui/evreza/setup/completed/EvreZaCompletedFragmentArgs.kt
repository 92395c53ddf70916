/*
 * Rebuilds the completion screen's navigation arguments from a Bundle, and requires a non-null
 * EvreZaSetupArgs stored under the "args" key.
 */
package oneapp.app.ui.evreza.setup.completed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs

/**
 * Navigation arguments of [EvreZaCompletedFragment].
 */
data class EvreZaCompletedFragmentArgs(
    val args: EvreZaSetupArgs,
) : NavArgs {
    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaCompletedFragmentArgs {
            // Sets the class loader so that the Parcelable or Serializable value stored under
            // "args" can be rebuilt with the app's classes.
            bundle.classLoader = EvreZaCompletedFragmentArgs::class.java.classLoader
            val setupArgs =
                if (bundle.containsKey("args")) {
                    // This is a reflection check made at run time; a type that is neither
                    // Parcelable nor Serializable throws UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)
                    ) {
                        // A key that is present but holds null is rejected here, just as a missing
                        // key is rejected below.
                        bundle["args"] as EvreZaSetupArgs?
                            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            EvreZaSetupArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
                }
            return EvreZaCompletedFragmentArgs(setupArgs)
        }
    }
}
