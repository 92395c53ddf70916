/*
 * Hosts the how-to navigation graph inside the generic nav host layout, under a toolbar with a
 * title. createIntent packs the VIN and flow into an EvreZaManageArgs extra, and onCreate passes
 * the intent's extras to setNavGraph together with the how-to graph.
 */
package oneapp.app.ui.evreza.manage.howto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.app.ui.evreza.manage.EvreZaManageArgs
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class EvreZaHowToActivity : GenericNavHostActivity() {

    /**
     * Supplies the layout and the toolbar title; the uiState getter builds a new ToolbarConfig on
     * each read.
     */
    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.evreza_how_to_use_title,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; the whole extras bundle is passed along, including the args
        // extra set by createIntent.
        setNavGraph(NavigationIds.nav_raltato_how_to, intent.extras)
    }

    companion object {
        /**
         * The extra key "args" must match the argument name the graph declares for
         * EvreZaManageArgs, or the destination will not find its arguments.
         */
        fun createIntent(
            context: Context,
            vehicleVin: String?,
            flow: EvreZaFlow,
        ) = Intent(context, EvreZaHowToActivity::class.java).putExtra(
            "args",
            EvreZaManageArgs(
                vehicleVin = vehicleVin,
                flow = flow,
            )
        )
    }
}
