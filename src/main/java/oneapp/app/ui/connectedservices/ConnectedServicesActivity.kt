/*
 * Hosts a Compose navigation graph that starts at the route chosen by the launch mode. Callers
 * build the launch Intent with createIntent, which packs the mode into the extras that args later
 * reads back.
 */
package oneapp.app.ui.connectedservices

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import app.payments.navigation.addPaymentMethodsGraph
import com.melneren.oneapp.base.compose.activity.UIComposeActivity

class ConnectedServicesActivity : UIComposeActivity() {

    /**
     * Read lazily from the Intent extras through ConnectedServicesActivityArgs.fromBundle, so the
     * activity must be started with the extras that createIntent writes.
     */
    private val args: ConnectedServicesActivityArgs by navArgs()

    @Composable
    override fun renderContent() {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = args.mode.startDestination,
            builder = {
                addPaymentMethodsGraph(navController)
            }
        )
    }

    /**
     * Each constant's route string becomes the NavHost startDestination, so it has to match a
     * destination registered in the builder.
     */
    enum class Mode(val startDestination: String) {
        PAYMENTS("payments")
    }

    companion object {

        fun createIntent(context: Context, mode: Mode): Intent {
            val args = ConnectedServicesActivityArgs(mode)
            val intent = Intent(context, ConnectedServicesActivity::class.java)
            intent.putExtras(args.toBundle())
            return intent
        }
    }
}
