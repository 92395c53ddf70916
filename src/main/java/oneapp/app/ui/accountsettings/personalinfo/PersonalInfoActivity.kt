/*
 * Hosts the personal-info flow in a Compose activity. renderContent creates a NavController and
 * starts a NavHost at the personal_info nested graph, and personalInfoGraph registers the screens
 * in it. Callers start the activity through createIntent.
 */
package oneapp.app.ui.accountsettings.personalinfo

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melneren.oneapp.base.compose.activity.UIComposeActivity

class PersonalInfoActivity : UIComposeActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalInfoActivity::class.java)
        }

        /**
         * Private helper so the NavHost lambda adds the nested graph with the same controller that
         * the screens will navigate through.
         */
        private fun buildNavGraph(navController: NavHostController, navBuilder: NavGraphBuilder) {
            navBuilder.personalInfoGraph(navController)
        }
    }

    @Composable
    override fun renderContent() {
        val navController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = PERSONAL_INFO_GRAPH
        ) {
            buildNavGraph(navController, this)
        }
    }
}
