package oneapp.app.ui.brilelix.ui.chargingtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.app.NavigationIds
import org.joda.time.DateTime

class ChargingTimeActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = ChargingTimeActivityConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_charging_time, savedInstanceState)
    }

    companion object {
        /**
         * Extra keys must match the names read by ChargingTimeFragmentArgs.fromBundle. The time
         * travels as epoch millis and the type as an enum ordinal.
         */
        fun createIntent(context: Context, initialTime: DateTime?, statusType: BrileLixType?): Intent {
            // -1 marks a missing initial time or status type
            return Intent(context, ChargingTimeActivity::class.java).apply {
                putExtra("initialTime", initialTime?.millis ?: -1L)
                // The fragment compares this ordinal with BrileLixType ordinals, so reordering
                // that enum changes which screen is reported.
                putExtra("statusType", statusType?.ordinal ?: -1)
            }
        }
    }
}
