/*
 * Rebuilds the introduction fragment's navigation arguments from a Bundle. It accepts only a
 * non-null "args" entry of EvreZaSetupArgs and throws for anything else.
 */
package oneapp.app.ui.evreza.setup.introduction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs

data class EvreZaIntroductionFragmentArgs(
    val args: EvreZaSetupArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaIntroductionFragmentArgs {
            // Lets unparcelling resolve EvreZaSetupArgs with this module's class loader.
            bundle.classLoader = EvreZaIntroductionFragmentArgs::class.java.classLoader
            val __args: EvreZaSetupArgs
            if (bundle.containsKey("args")) {
                // Runtime check that the type can live in a Bundle; if it is neither Parcelable
                // nor Serializable, every call fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)
                ) {
                    // The key may be present but hold null; that is rejected here because the
                    // property is non-null.
                    __args = bundle.get("args") as EvreZaSetupArgs?
                        ?: throw IllegalArgumentException(
                            "Argument \"args\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        EvreZaSetupArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return EvreZaIntroductionFragmentArgs(__args)
        }
    }
}
