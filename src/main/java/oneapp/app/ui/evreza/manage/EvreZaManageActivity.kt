package oneapp.app.ui.evreza.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

/**
 * Digital Key manage activity.
 */
class EvreZaManageActivity : GenericNavHostActivity() {

    companion object {
        /**
         * Create destination intent.
         *
         * @param context the activity context.
         * @param vehicleVin the vehicle VIN.
         * @param evreZaFlow the evreZaFlow.
         * @return the intent.
         */
        fun createIntent(
            context: Context,
            vehicleVin: String?,
            evreZaFlow: EvreZaFlow,
        ): Intent {
            val intent = Intent(context, EvreZaManageActivity::class.java)
            // The "args" key must match the key EvreZaManageFragmentArgs.fromBundle reads.
            // With any other key, the fragment throws IllegalArgumentException when it starts.
            intent.putExtra(
                "args",
                EvreZaManageArgs(
                    vehicleVin = vehicleVin,
                    flow = evreZaFlow
                )
            )
            return intent
        }
    }

    /**
     * Supplies the shared nav host layout and the Digital Key status toolbar title.
     */
    override val screenBinding: NavHostConfig = EvreZaManageActivityConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwarding the intent extras hands the "args" entry to the graph's start destination,
        // which reads it through navArgs.
        setNavGraph(
            NavigationIds.nav_raltato_manage,
            intent.extras
        )
    }

    /**
     * Screen binding object
     */
    private class EvreZaManageActivityConfig : NavHostConfig {
        override val layoutRes: Int = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig =
            ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.evreza_status_page_title
            )
    }

}
