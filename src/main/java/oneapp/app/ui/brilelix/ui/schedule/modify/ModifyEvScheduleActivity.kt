package oneapp.app.ui.brilelix.ui.schedule.modify

import android.content.Context
import android.content.Intent
import android.os.Bundle

import resources.LayoutIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import com.melneren.oneapp.navigator.BrileLixType
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds

class ModifyEvScheduleActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = object : NavHostConfig {

        override val layoutRes: Int get() {
            return LayoutIds.activity_generic_nav_host
        }

        override val uiState: ToolbarController.ToolbarConfig? get() {
            // This always shows the add title; the fragment switches it to the edit title when a
            // schedule is passed.
            return ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.chargemanagement_charging_schedule_add_title)
        }

        fun shouldShowBack(): Boolean {
            return true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavGraph(
            NavigationIds.modify_ev_schedule_nav_graph,
            savedInstanceState,
        )
    }

    companion object {

        /**
         * Create launching intent
         * @param dataJson [String] optional json of the schedule to edit
         * @param statusType [BrileLixType] type of battery status
         */
        fun createIntent(
            context: Context,
            dataJson: String?,
            statusType: BrileLixType,
        ): Intent = Intent(context, ModifyEvScheduleActivity::class.java).apply {
            // The extra is left out when there is no schedule; its absence is what puts the screen
            // in add mode.
            dataJson?.let { putExtra("dataJson", it) }
            // The status type travels as its ordinal and the fragment maps it back with
            // BrileLixType.entries, so reordering the enum changes what an intent means.
            putExtra("statusType", statusType.ordinal)
        }
    }
}
