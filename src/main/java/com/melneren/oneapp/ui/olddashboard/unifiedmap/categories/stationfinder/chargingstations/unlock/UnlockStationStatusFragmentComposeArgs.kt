/*
 * Holds the four arguments the unlock status fragment is opened with and rebuilds them from a
 * Bundle. An absent key takes its default, and a string key that is present but null is rejected.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnlockStationStatusFragmentComposeArgs(
    val evseId: String = "",
    val unlockMethod: String = "",
    val unlockFrom: String = "",
    val dataAreFromQr: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlockStationStatusFragmentComposeArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = UnlockStationStatusFragmentComposeArgs::class.java.classLoader
            val evseId: String
            if (bundle.containsKey("evseId")) {
                // Example: a bundle holding only evseId = "X" yields ("X", "", "", false), while
                // an evseId key mapped to null throws instead of defaulting.
                evseId = bundle.getString("evseId") ?: throw IllegalArgumentException("Argument \"evseId\" is marked as non-null but was passed a null value.")
            } else {
                evseId = ""
            }

            val unlockMethod: String
            if (bundle.containsKey("unlockMethod")) {
                unlockMethod = bundle.getString("unlockMethod") ?: throw IllegalArgumentException("Argument \"unlockMethod\" is marked as non-null but was passed a null value.")
            } else {
                unlockMethod = ""
            }

            val unlockFrom: String
            if (bundle.containsKey("unlockFrom")) {
                unlockFrom = bundle.getString("unlockFrom") ?: throw IllegalArgumentException("Argument \"unlockFrom\" is marked as non-null but was passed a null value.")
            } else {
                unlockFrom = ""
            }
            val dataAreFromQr: Boolean
            if (bundle.containsKey("dataAreFromQr")) {
                // A Boolean cannot be null here, so only the key's absence matters.
                dataAreFromQr = bundle.getBoolean("dataAreFromQr")
            } else {
                dataAreFromQr = false
            }

            return UnlockStationStatusFragmentComposeArgs(evseId, unlockMethod, unlockFrom, dataAreFromQr)
        }
    }
}
