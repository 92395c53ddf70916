/*
 * Builds the launch intent for the charger firmware screen and hosts its navigation graph.
 * createIntent stores the serial number and the JSON payload under the keys that
 * ChargerFirmwareFragmentArgs reads back. onCreate installs the firmware update graph after the
 * base activity has been set up. The private UiConfig gives the screen binding its layout and its
 * toolbar title.
 */
package oneapp.app.ui.privorio.settings.chargerfirmware

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import oneapp.app.NavigationIds
import oneapp.utils.bases.ToolbarController

/**
 * Hosts the privorio firmware update nav graph. The fragment reads its arguments from this
 * activity's intent extras.
 */
class ChargerFirmwareActivity : GenericNavHostActivity() {

    private val uiConfig = UiConfig()

    companion object {
        // Callers should build the intent here, because the fragment's argument parser throws when
        // either of these two string extras is missing.
        fun createIntent(context: Context, serialNumber: String, dataJson: String): Intent {
            return Intent(context, ChargerFirmwareActivity::class.java).apply {
                putExtra("serialNumber", serialNumber)
                putExtra("dataJson", dataJson)
            }
        }
    }

    override val screenBinding: NavHostConfig
        get() = uiConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.privorio_firmware_update_nav_graph, savedInstanceState)
    }

    private class UiConfig : NavHostConfig {
        override val layoutRes: Int
            get() = LayoutIds.activity_generic_nav_host
        override val uiState: ToolbarController.ToolbarConfig
            get() = ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.calmelio_firmware_update_title)
        val isToolbarVisible: Boolean
            get() = true
    }
}
