/*
 * Launches the charging-schedule flow for one BrileLixType: createIntent stores the type's ordinal
 * in the Intent extras, onCreate attaches the ev_schedule navigation graph, and screenBinding
 * gives the base activity the generic nav-host layout and a toolbar titled with the
 * charging-schedules string.
 */
package oneapp.app.ui.brilelix.ui.schedule.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig as INavHostConfig
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import resources.LayoutIds
import app.resources3.StringResourceIds

class EvScheduleActivity : GenericNavHostActivity() {

    companion object {
        /**
         * The ordinal goes under the key "statusType", which EvScheduleFragmentArgs reads back as
         * an Int. The key and BrileLixType's declaration order must stay in step.
         */
        fun createIntent(context: Context, statusType: BrileLixType): Intent =
            Intent(context, EvScheduleActivity::class.java)
                .putExtra("statusType", statusType.ordinal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and the saved state goes along with the graph id.
        setNavGraph(NavigationIds.ev_schedule_nav_graph, savedInstanceState)
    }

    /**
     * Built once per activity, so every read of screenBinding returns the same config instance.
     */
    private val config: INavHostConfig = NavHostConfig()
    override val screenBinding: INavHostConfig get() {
        return config
    }

    private class NavHostConfig : INavHostConfig {
        fun isToolbarVisible(): Boolean = true
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host

        /**
         * A fresh ToolbarConfig is made on each read of uiState, always with the same title.
         */
        override val uiState: ToolbarController.ToolbarConfig get() = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.chargemanagement_charging_schedules_title
        )
    }
}
