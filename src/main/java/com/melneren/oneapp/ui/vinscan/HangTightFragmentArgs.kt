/*
 * Reads the hang tight screen's navigation argument from a bundle into a value object.
 */
package com.melneren.oneapp.ui.vinscan

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HangTightFragmentArgs(
    val multimediaLogin: Boolean,
): NavArgs {
    @Suppress("CanBeVal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HangTightFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = HangTightFragmentArgs::class.java.classLoader
            val __multimediaLogin : Boolean
            // The key has no default: a bundle holding multimedia_login=true yields
            // multimediaLogin true, while a missing key throws IllegalArgumentException.
            if (bundle.containsKey("multimedia_login")) {
                __multimediaLogin = bundle.getBoolean("multimedia_login")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"multimedia_login\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            return HangTightFragmentArgs(
                multimediaLogin = __multimediaLogin,
            )
        }
    }

}
