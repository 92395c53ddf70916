/*
 * Hosts the crash-notification screens in a Compose navigation host. Its start destination is the
 * nested graph that resolveACNNavigation registers, so the dashboard is the first screen shown.
 */
package oneapp.app.ui.acn

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melneren.oneapp.base.compose.activity.UIComposeActivity

class ACNActivity : UIComposeActivity() {
    companion object {
        /**
         * Callers open the screen through this intent, which carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, ACNActivity::class.java)
    }

    @Composable
    override fun renderContent() {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "automatic_crash_notification") {
            resolveACNNavigation(navController)
        }
    }
}
