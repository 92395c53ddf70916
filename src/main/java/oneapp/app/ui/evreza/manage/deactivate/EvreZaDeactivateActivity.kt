/*
 * Hosts the deactivation screen in a generic nav-host activity. The companion's createIntent packs
 * the VIN and flow into an EvreZaManageArgs under "args", and onCreate passes the intent extras to
 * the nav graph so the start fragment can read them. The toolbar shows a fixed title and a close
 * icon that finishes the activity.
 */
package oneapp.app.ui.evreza.manage.deactivate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.res.DrawableIds
import layouts.LayoutIds
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.app.ui.evreza.manage.EvreZaManageArgs
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds

class EvreZaDeactivateActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() =
            LayoutIds.activity_generic_nav_host
        // Declared as a getter, so each read builds a new ToolbarConfig; the close icon calls
        // finish, which ends the whole activity.
        override val uiState: ToolbarController.ToolbarConfig get() =
            ToolbarController.ToolbarConfig(
                resIdTitle = StringResourceIds.evreza_disable_key_page_title,
                navigationIcon = DrawableIds.oa_ic_close,
                navigationClickListener = ::finish
            )
    }

    companion object {
        /**
         * vehicleVin may be null; the fragment turns a null VIN into an empty string when it reads
         * it.
         */
        fun createIntent(context: Context, vehicleVin: String?, flow: EvreZaFlow) =
            Intent(context, EvreZaDeactivateActivity::class.java).apply {
                // The "args" key must match the key EvreZaDeactivateFragmentArgs.fromBundle
                // reads, or the fragment throws on start.
                putExtra("args",
                    EvreZaManageArgs(
                        vehicleVin,
                        flow,
                    )
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are handed over only after super.onCreate, and they are the sole source of
        // the fragment's navArgs.
        setNavGraph(NavigationIds.nav_raltato_deactivate, intent.extras)
    }
}
