/*
 * Hosts the Privorio settings navigation graph in a generic nav-host activity and hands the launch
 * intent's extras to the graph, so its start destination can read the serial number.
 */
package oneapp.app.ui.privorio.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds

class PrivorioSettingsActivity : GenericNavHostActivity() {

    companion object Launcher {
        /**
         * The "serialNumber" key must match the one PrivorioSettingsFragmentArgs.fromBundle reads.
         * Without it, fromBundle throws.
         */
        fun createIntent(context: Context, serialNumber: String): Intent {
            return Intent(context, PrivorioSettingsActivity::class.java).apply {
                putExtra("serialNumber", serialNumber)
            }
        }
    }

    /**
     * Created once per activity instance; screenBinding returns this same object on every read.
     */
    private val config: NavHostConfig = PrivorioSettingsActivityConfig()

    override val screenBinding: NavHostConfig get() = config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.privorio_settings_nav_graph, intent.extras)
    }
}
