/*
 * Supplies the generic host layout and a toolbar titled with the charging history string for
 * PrivorioWelviViaActivity.
 */
package oneapp.app.ui.privorio.welvivia

import baseresources.LayoutIds
import app.resources3.StringResourceIds
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class PrivorioWelviViaConfig : NavHostConfig {
    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host
    /**
     * This is a getter, so each read builds a new ToolbarConfig.
     */
    override val uiState: ToolbarController.ToolbarConfig
        get() = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.calmelio_charging_history
        )
    val isTopLevel: Boolean
        get() = true
}
