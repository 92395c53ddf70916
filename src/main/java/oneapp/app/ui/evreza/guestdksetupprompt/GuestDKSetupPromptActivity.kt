/*
 * Opens the guest setup prompt as a navigation-graph screen inside a generic host activity, with a
 * toolbar showing the accept-invite title and no navigation icon. Callers build the launch intent
 * through newIntent, which stores the VIN under "VIN_KEY" for the prompt fragment to read.
 */
package oneapp.app.ui.evreza.guestdksetupprompt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import resources.LayoutIds
import app.resources3.StringResourceIds

class GuestDKSetupPromptActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = GuestDKSetupPromptNavHostConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch savedInstanceState is null, so the start destination gets no arguments
        // here; the VIN reaches the fragment only through the intent extra.
        setNavGraph(
            navGraphResId = NavigationIds.nav_raltato_guest_setup_prompt,
            startDestArgs = savedInstanceState
        )
    }

    private class GuestDKSetupPromptNavHostConfig : NavHostConfig {

        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

        override val uiState get() = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.evreza_accept_invite_title,
            showNavigationIcon = false
        )
    }

    companion object {

        fun newIntent(context: Context, vin: String): Intent =
            Intent(context, GuestDKSetupPromptActivity::class.java)
                .putExtra("VIN_KEY", vin)
    }
}
