/*
 * Hosts the unified map favourites screen in Compose: the activity creates a navigation
 * controller, starts a navigation host at the favourites route and registers that graph's
 * destinations through addFavouritesGraph.
 */
package oneapp.app.ui.unifiedmap.favourites

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melneren.oneapp.base.compose.activity.UIComposeActivity

class UnifiedMapFavouritesActivity : UIComposeActivity() {

    companion object {
        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UnifiedMapFavouritesActivity::class.java)
        }
    }

    @Composable
    override fun renderContent() {
        val navController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = "unified_map_favourites",
            builder = { addFavouritesGraph(navController) }
        )
    }
}
