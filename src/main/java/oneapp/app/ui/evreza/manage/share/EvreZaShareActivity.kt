/*
 * Opens the key-sharing screen for one vehicle. createIntent packs the VIN and the flow into the
 * extras, onCreate hands those extras to the share navigation graph as start arguments, and the
 * toolbar and layout come from EvreZaShareNavConfig.
 */
package oneapp.app.ui.evreza.manage.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.app.ui.evreza.manage.EvreZaManageArgs
import oneapp.domain.internal.evreza.EvreZaFlow

class EvreZaShareActivity : GenericNavHostActivity() {

    companion object {
        fun createIntent(context: Context, vehicleVin: String): Intent =
            Intent(context, EvreZaShareActivity::class.java).apply {
                // The "args" key must match the key EvreZaShareFragmentArgs.fromBundle reads,
                // and this entry point always uses the Owner flow.
                putExtra("args", EvreZaManageArgs(vehicleVin, EvreZaFlow.Owner))
            }
    }

    /**
     * One config is built per activity instance, so each read of screenBinding returns the same
     * object.
     */
    private val navConfig: NavHostConfig = EvreZaShareNavConfig()

    override val screenBinding: NavHostConfig get() = navConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent extras become the graph's start arguments, which is how the "args" entry
        // reaches the share fragment.
        setNavGraph(NavigationIds.nav_raltato_share, intent.extras)
    }
}
