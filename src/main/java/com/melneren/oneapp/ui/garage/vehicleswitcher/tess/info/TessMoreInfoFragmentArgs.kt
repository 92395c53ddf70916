/*
 * Reads the optional key id from a bundle. A missing "keyId" entry gives null, and so does an
 * entry that holds null.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import android.os.Bundle
import androidx.navigation.NavArgs

data class TessMoreInfoFragmentArgs(val keyId: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TessMoreInfoFragmentArgs {
            bundle.classLoader = TessMoreInfoFragmentArgs::class.java.classLoader
            val __keyId: String? = if (bundle.containsKey("keyId")) {
                bundle.getString("keyId")
            } else {
                null
            }
            return TessMoreInfoFragmentArgs(__keyId)
        }
    }
}
