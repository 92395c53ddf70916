/*
 * Hosts the remove-transfer screen in a generic navigation host activity: createIntent carries the
 * caller's JSON as an intent extra, the config object supplies layout and toolbar, and onCreate
 * installs the remove-transfer navigation graph.
 */
package oneapp.app.ui.privorio.removewallbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds

class RemoveTransferPrivoRioActivity : GenericNavHostActivity() {

    companion object {
        /**
         * The extra key must match the "dataJson" key that
         * RemoveTransferPrivoRioFragmentArgs.fromBundle reads, or that call throws.
         */
        fun createIntent(context: Context, dataJson: String): Intent {
            return Intent(context, RemoveTransferPrivoRioActivity::class.java).apply {
                putExtra("dataJson", dataJson)
            }
        }
    }

    /**
     * Created once per activity instance, so every read of screenBinding returns the same config
     * object.
     */
    private val screenConfig: NavHostConfig = RemoveTransferPrivoRioConfig()

    override val screenBinding: NavHostConfig get() = screenConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_remove_transfer_privorio, savedInstanceState)
    }
}
