/*
 * Rebuilds the share fragment's typed arguments from a navigation bundle. It requires one
 * EvreZaManageArgs under the key "args". A missing key, a null value, or a type that is neither
 * Parcelable nor Serializable each stop creation with an exception.
 */
package oneapp.app.ui.evreza.manage.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.manage.EvreZaManageArgs

data class EvreZaShareFragmentArgs(
    val args: EvreZaManageArgs,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaShareFragmentArgs {
            // The class loader is set so that unparcelling can resolve EvreZaManageArgs.
            bundle.classLoader = EvreZaShareFragmentArgs::class.java.classLoader
            // A bundle with no "args" entry fails here. A bundle that maps "args" to null passes
            // this check and fails further down.
            if (!bundle.containsKey("args")) {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            // This checks the class itself, not the stored value, so it gives the same result for
            // every bundle.
            if (!Parcelable::class.java.isAssignableFrom(EvreZaManageArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(EvreZaManageArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    EvreZaManageArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A value of the wrong type fails the cast with ClassCastException rather than with
            // one of the messages here.
            val args =
                bundle.get("args") as EvreZaManageArgs?
                    ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            return EvreZaShareFragmentArgs(args)
        }
    }
}
