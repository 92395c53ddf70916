package oneapp.app.ui.brilelix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController.ToolbarConfig

/**
 * EV Status Activity
 *
 * This is the main activity that hosts the EV Status Navigation Graph
 */

@StabilityInferred(parameters = 0)
internal class BrileLixActivity : GenericNavHostActivity() {

    companion object {
        fun createIntent(context: Context, statusType: BrileLixType) = Intent(context, BrileLixActivity::class.java).apply {
            // Only the ordinal is stored, so reordering BrileLixType changes which title is shown.
            // The "statusType" key must match the one read in toolbarConfig.
            putExtra("statusType", statusType.ordinal)
        }
    }

    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        fun showNavigation(): Boolean = true

        override val uiState: ToolbarConfig get() {
            // Falls back to EV when no status type was passed in the intent
            val statusType = intent?.extras?.getInt("statusType", BrileLixType.EV.ordinal) ?: BrileLixType.EV.ordinal
            // Any ordinal other than EV or PHEV gives a null title resource.
            val titleId = when(statusType) {
                BrileLixType.EV.ordinal -> StringResourceIds.chargemanagement_ev_status_title
                BrileLixType.PHEV.ordinal -> StringResourceIds.chargemanagement_phev_status_title
                else -> null
            }
            return ToolbarConfig(resIdTitle = titleId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set only after super.onCreate has run, and it receives the saved state when
        // the activity is recreated.
        setNavGraph(NavigationIds.ev_status_nav_graph, savedInstanceState)
    }
}
