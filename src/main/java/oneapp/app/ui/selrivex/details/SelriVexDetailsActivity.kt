/*
 * Hosts the preferred dealer details screen inside a navigation host. The companion's createIntent
 * packs the dealer JSON into the launch intent, and onCreate installs the details graph, whose
 * fragment reads that extra back. The toolbar is shown with the preferred dealer title.
 */
package oneapp.app.ui.selrivex.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import layoutresources.LayoutIds
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds

/**
 * The preferred dealer details activity.
 */
class SelriVexDetailsActivity : GenericNavHostActivity() {
    /**
     * Screen setup handed to the base activity through screenBinding; its getters build a new
     * ToolbarConfig on each read.
     */
    private val nodeConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(View.VISIBLE, StringResourceIds.prefdealer_title)

        val showBackNavigation: Boolean
            get() = true
    }
    override val screenBinding: NavHostConfig get() = nodeConfig

    companion object {
        /**
         * @param dealerJson the dealer json
         * @return intent
         */
        fun createIntent(context: Context, dealerJson: String): Intent {
            val intent = Intent(context, SelriVexDetailsActivity::class.java)
            // The key "dealerJson" must match the one
            // SelriVexDetailsFragmentArgs.fromBundle reads. If it differs, the screen
            // throws on open.
            intent.putExtra("dealerJson", dealerJson)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, and passes savedInstanceState through to setNavGraph.
        setNavGraph(NavigationIds.nav_preferred_dealer_details, savedInstanceState)
    }
}
