/*
 * Hosts the loyalty and rewards screens in an edge-to-edge activity whose Compose content is a
 * navigation host starting at the "loyalty_and_rewards" route, with routes registered by
 * addRewardsGraph. Callers open it with the intent from createIntent.
 */
package oneapp.app.ui.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melneren.oneapp.base.compose.activity.UIComposeActivity

internal class LoyaltyAndRewardsActivity : UIComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // With decor fitting off, content draws behind the system bars; both window calls come
        // before super.onCreate so the window is set first.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        // rememberNavController keeps one controller across recompositions.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = "loyalty_and_rewards"
        ) {
            // addRewardsGraph must register "loyalty_and_rewards", or NavHost cannot find its
            // start destination.
            addRewardsGraph(navController)
        }
    }

    companion object Launcher {

        fun createIntent(context: Context) = Intent(context, LoyaltyAndRewardsActivity::class.java)
    }
}
