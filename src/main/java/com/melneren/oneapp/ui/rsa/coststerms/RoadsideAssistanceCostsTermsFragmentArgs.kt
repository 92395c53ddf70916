/*
 * Holds the single required costsTermsJson navigation argument and rebuilds it from a Bundle.
 */
package com.melneren.oneapp.ui.rsa.coststerms

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoadsideAssistanceCostsTermsFragmentArgs(
    val costsTermsJson: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoadsideAssistanceCostsTermsFragmentArgs {
            // The class loader is set before any read, so the bundle can unparcel its values with
            // this app's classes.
            bundle.setClassLoader(RoadsideAssistanceCostsTermsFragmentArgs::class.java.classLoader)
            return RoadsideAssistanceCostsTermsFragmentArgs(
                if (bundle.containsKey("costsTermsJson")) {
                    bundle.getString("costsTermsJson") ?: throw IllegalArgumentException("Argument \"costsTermsJson\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"costsTermsJson\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
