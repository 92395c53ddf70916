/*
 * Hosts the modify-next-charging navigation graph in a generic nav host activity, using
 * ModifyNextChargingActivityConfig for its screen settings. Callers build the launching intent
 * with createIntent, which packs the event JSON and the status type as extras. onCreate then
 * installs the nav graph and passes savedInstanceState on to setNavGraph.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.app.NavigationIds

class ModifyNextChargingActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig =
        ModifyNextChargingActivityConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.modify_next_charging_event_nav_graph, savedInstanceState)
    }

    companion object {
        /**
         * ModifyNextChargingFragment reads both extras back. statusType is sent as its ordinal, so
         * reordering BrileLixType changes what the fragment decodes.
         */
        fun createIntent(context: Context, dataJson: String?, statusType: BrileLixType): Intent {
            val intent = Intent(context, ModifyNextChargingActivity::class.java)
            // A null dataJson is still stored, and the fragment then binds no event data.
            intent.putExtra("dataJson", dataJson)
            intent.putExtra("statusType", statusType.ordinal)
            return intent
        }
    }
}
