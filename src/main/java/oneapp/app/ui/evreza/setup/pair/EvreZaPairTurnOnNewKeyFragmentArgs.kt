/*
 * Parses and holds this screen's two required navigation arguments. fromBundle validates args
 * completely before it looks at setupMode, so a bundle that lacks both reports args first. Each
 * argument fails with an exception if it is absent, if its type is neither Parcelable nor
 * Serializable, or if it is stored as null.
 */
package oneapp.app.ui.evreza.setup.pair

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

/**
 * Both fields are non-null; fromBundle throws rather than building an instance with a gap.
 */
data class EvreZaPairTurnOnNewKeyFragmentArgs(
    val args: EvreZaSetupArgs,
    val setupMode: EvreZaSetupMode
) : NavArgs {

    companion object {
        /**
         * Makes fromBundle callable as a plain static method from Java.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaPairTurnOnNewKeyFragmentArgs {
            // The bundle must unmarshal EvreZaSetupArgs and EvreZaSetupMode, so it is
            // given this class's class loader before any read.
            bundle.classLoader = EvreZaPairTurnOnNewKeyFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value are told apart: the first throws
            // here, the second throws after the read.
            if (!bundle.containsKey("args")) {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            } else {
                val setupArgs: EvreZaSetupArgs?
                if (!Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java) && !Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
                    throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Reads the untyped value and casts it; a value of another type throws
                    // ClassCastException here instead of the null check below.
                    setupArgs = bundle["args"] as EvreZaSetupArgs?
                    if (setupArgs == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    } else {
                        // Reached only once args is known to be non-null. For example, a bundle
                        // with args but without setupMode throws the missing setupMode error.
                        if (!bundle.containsKey("setupMode")) {
                            throw IllegalArgumentException("Required argument \"setupMode\" is missing and does not have an android:defaultValue")
                        } else {
                            val setupMode: EvreZaSetupMode?
                            if (!Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java) && !Serializable::class.java.isAssignableFrom(
                                    EvreZaSetupMode::class.java
                                )
                            ) {
                                throw UnsupportedOperationException(EvreZaSetupMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                setupMode = bundle["setupMode"] as EvreZaSetupMode?
                                if (setupMode == null) {
                                    throw IllegalArgumentException("Argument \"setupMode\" is marked as non-null but was passed a null value.")
                                } else {
                                    // Reached only after both values pass every check.
                                    return EvreZaPairTurnOnNewKeyFragmentArgs(setupArgs, setupMode)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
