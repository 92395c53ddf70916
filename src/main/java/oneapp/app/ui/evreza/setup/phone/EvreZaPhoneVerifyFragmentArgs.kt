/*
 * Rebuilds the phone-verify screen's navigation arguments from a Bundle. It checks in turn that
 * the "args" key exists, that EvreZaSetupArgs is Parcelable or Serializable, and that the stored
 * value is not null. Each failed check throws.
 */
package oneapp.app.ui.evreza.setup.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs

internal data class EvreZaPhoneVerifyFragmentArgs(
    val args: EvreZaSetupArgs,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaPhoneVerifyFragmentArgs {
            // The class loader must be set before reading so the parcelled EvreZaSetupArgs can
            // be rebuilt with this module's classes.
            bundle.setClassLoader(EvreZaPhoneVerifyFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null are reported apart: this check throws first,
            // and the null check below runs only once the key is present.
            if (!bundle.containsKey("args")) {
                throw IllegalArgumentException(
                    "Required argument \"args\" is missing and does not have an android:defaultValue",
                )
            }
            // The check is on the class, not on the stored value, so when it fails it fails the
            // same way for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    EvreZaSetupArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            val args = bundle.get("args") as EvreZaSetupArgs?
                ?: throw IllegalArgumentException(
                    "Argument \"args\" is marked as non-null but was passed a null value.",
                )
            return EvreZaPhoneVerifyFragmentArgs(args)
        }
    }
}
