/*
 * Turns a navigation Bundle into typed arguments, and statusType is required.
 */
package oneapp.app.ui.brilelix.ui.schedule.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class EvScheduleFragmentArgs(
    val statusType: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvScheduleFragmentArgs {
            bundle.classLoader = EvScheduleFragmentArgs::class.java.classLoader
            val __statusType : Int
            // Presence is checked first because getInt returns 0 for a missing key, which would
            // quietly select the first declared BrileLixType.
            if (bundle.containsKey("statusType")) {
                __statusType = bundle.getInt("statusType")
            } else {
                throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
            }
            return EvScheduleFragmentArgs(__statusType)
        }
    }
}
