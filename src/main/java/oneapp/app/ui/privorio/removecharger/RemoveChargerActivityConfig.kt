/*
 * Supplies the nav-host activity's layout and a toolbar titled with the remove-charger string.
 */
package oneapp.app.ui.privorio.removecharger

import layoutresources.LayoutIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds

class RemoveChargerActivityConfig : NavHostConfig {

    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
    fun showToolbar() = true

    /**
     * Custom getter, so a new ToolbarConfig is built on every read.
     */
    override val uiState get() = ToolbarController.ToolbarConfig(
        resIdTitle = StringResourceIds.calmelio_remove_charger
    )
}
