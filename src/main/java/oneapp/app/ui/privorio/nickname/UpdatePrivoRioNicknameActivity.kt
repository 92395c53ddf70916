/*
 * Hosts the nickname-editing screen. createIntent puts the JSON text into the intent extras, and
 * onCreate installs update_privorio_nickname_nav_graph. The hosted fragment then reads that extra
 * back through UpdatePrivoRioNicknameFragmentArgs. The nested config supplies the generic nav-host
 * layout and a toolbar titled with the nickname string.
 */
package oneapp.app.ui.privorio.nickname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class UpdatePrivoRioNicknameActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = UpdatePrivoRioNicknameActivityConfig()

    class UpdatePrivoRioNicknameActivityConfig : NavHostConfig {
        fun isNavigationEnabled(): Boolean = true

        // Both properties are getters, so each read builds its value again; uiState gives a fresh
        // ToolbarConfig every time.
        override val layoutRes: Int get() {
            return LayoutIds.activity_generic_nav_host
        }

        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.calmelio_privorio_nickname)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavGraph(NavigationIds.update_privorio_nickname_nav_graph, savedInstanceState)
    }

    companion object {

        /**
         * dataJson is the Privorio serialized as JSON. The fragment parses it with Gson, so
         * malformed text fails there and not here.
         */
        fun createIntent(context: Context, dataJson: String): Intent {
            val starter = Intent(context, UpdatePrivoRioNicknameActivity::class.java)
            // The "dataJson" key must match what UpdatePrivoRioNicknameFragmentArgs.fromBundle
            // reads. That method throws if the key is absent, but it accepts a null value.
            starter.putExtra("dataJson", dataJson)
            return starter
        }
    }
}
