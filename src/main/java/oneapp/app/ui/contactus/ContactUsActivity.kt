/*
 * Hosts the contact-us navigation graph in a generic nav host screen. Its toolbar is visible,
 * titled contact us, and its navigation button closes the whole activity. Callers start it with
 * the intent from the companion's createIntent.
 */
package oneapp.app.ui.contactus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class ContactUsActivity : GenericNavHostActivity() {

    private val pageConfig: NavHostConfig = object : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        // The getter builds a new config on each read, and its navigation click calls finish, so
        // it leaves the activity instead of popping a fragment off the graph.
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(View.VISIBLE,
                resIdTitle = StringResourceIds.contact_us,
                navigationClickListener = {
                    finish()
                })

    }

    override val screenBinding: NavHostConfig get() = pageConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base class is set up first, and passes the saved state
        // on to graph setup.
        setNavGraph(NavigationIds.nav_contact_us, savedInstanceState)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ContactUsActivity::class.java)
    }
}
