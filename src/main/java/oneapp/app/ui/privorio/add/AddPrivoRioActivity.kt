/*
 * Hosts the nav_add_privorio navigation graph. The activity gives its base class a nav-host layout
 * and a visible toolbar whose navigation click finishes it, then installs the graph once the base
 * onCreate has run.
 */
package oneapp.app.ui.privorio.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class AddPrivoRioActivity : GenericNavHostActivity() {

    private val uiConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        override val uiState get() = ToolbarController.ToolbarConfig(View.VISIBLE, navigationClickListener = { finish() })
    }

    companion object Launcher {
        /**
         * Builds a plain intent for this activity with no extras.
         */
        fun createIntent(context: Context) = Intent(context, AddPrivoRioActivity::class.java)
    }

    override val screenBinding: NavHostConfig get() = uiConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so the base class is set up first, and the saved state
        // goes along with the graph.
        setNavGraph(NavigationIds.nav_add_privorio, savedInstanceState)
    }

}
