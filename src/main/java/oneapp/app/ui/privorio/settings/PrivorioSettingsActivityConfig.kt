/*
 * Supplies the host activity's layout and a toolbar titled with the Privorio settings string;
 * uiState builds a new ToolbarConfig on each read.
 */
package oneapp.app.ui.privorio.settings

import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import resources.CommonLayoutIds
import app.resources3.StringResourceIds

class PrivorioSettingsActivityConfig : NavHostConfig {

    override val layoutRes: Int get() = CommonLayoutIds.activity_generic_nav_host

    override val uiState: ToolbarController.ToolbarConfig get() {
        return ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.calmelio_privorio_settings
        )
    }

    fun isToolbarVisible() = true
}
