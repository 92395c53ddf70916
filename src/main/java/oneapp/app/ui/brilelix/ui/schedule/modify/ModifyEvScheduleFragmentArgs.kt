/*
 * Reads the screen arguments from a bundle: the schedule JSON is optional, while the status type
 * ordinal is required and its absence throws.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify

import android.os.Bundle

import androidx.navigation.NavArgs

data class ModifyEvScheduleFragmentArgs(
    val statusType: Int,
    val dataJson: String?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyEvScheduleFragmentArgs {
            bundle.setClassLoader(ModifyEvScheduleFragmentArgs::class.java.classLoader)
            // A missing key yields null, which the fragment treats as adding a new schedule.
            val dataJson = if (bundle.containsKey("dataJson")) bundle.getString("dataJson") else null
            if (!bundle.containsKey("statusType")) {
                throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
            }
            val statusType = bundle.getInt("statusType")
            return ModifyEvScheduleFragmentArgs(statusType, dataJson)
        }
    }
}
