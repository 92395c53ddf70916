/*
 * Rebuilds this screen's navigation arguments from a Bundle. The one required "args" entry holds
 * the EvreZaManageArgs that the fragment reads for its flow and vehicle VIN.
 */
package oneapp.app.ui.evreza.manage.howto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.manage.EvreZaManageArgs

data class EvreZaHowToFragmentArgs(
    val args: EvreZaManageArgs
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaHowToFragmentArgs {
            // The bundle needs this class loader to unmarshal EvreZaManageArgs.
            bundle.classLoader = EvreZaHowToFragmentArgs::class.java.classLoader
            // A missing key fails at once with IllegalArgumentException, because the argument has
            // no default.
            if (!bundle.containsKey("args")) {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            // The check is on the class, not the value, so for EvreZaManageArgs it gives the same
            // result on every call. A present key with a null value throws
            // IllegalArgumentException.
            @Suppress("DEPRECATION")
            val args =
                if (Parcelable::class.java.isAssignableFrom(EvreZaManageArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaManageArgs::class.java)
                ) {
                    bundle["args"] as EvreZaManageArgs?
                        ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EvreZaManageArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            return EvreZaHowToFragmentArgs(args)
        }

    }

}
