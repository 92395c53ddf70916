/*
 * Activity that hosts a Compose navigation graph for managing the dashboard. Callers start it
 * through createIntent. On render it creates a NavHost whose routes come from
 * addManageDashboardGraph, starting at the manage_dashboard route.
 */
package oneapp.app.ui.dashboard

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melneren.oneapp.base.compose.activity.UIComposeActivity
import oneapp.domain.internal.vehicle.DAType

class ManageDashboardActivity : UIComposeActivity() {

    companion object {

        fun createIntent(
            context: Context,
            daType: DAType?,
        ): Intent {
            return Intent(context, ManageDashboardActivity::class.java).apply {
                // A null type adds no extra at all, so the receiver sees a missing key rather than
                // a stored null.
                daType?.let { putExtra("daType", it) }
            }
        }
    }

    @Composable
    override fun renderContent() {
        // The remembered controller is kept across recompositions, so back stack state is not
        // reset.
        val navController = rememberNavController()

        // The start route must match a route that addManageDashboardGraph registers.
        NavHost(
            navController = navController,
            startDestination = "manage_dashboard"
        ) {
            addManageDashboardGraph(
                navController = navController
            )
        }
    }
}
