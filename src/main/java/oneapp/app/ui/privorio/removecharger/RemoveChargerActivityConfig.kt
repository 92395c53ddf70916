package oneapp.app.ui.privorio.removecharger

import layoutresources.LayoutIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds

/**
 * Shared nav host layout with a visible toolbar titled for charger removal.
 */
class RemoveChargerActivityConfig : NavHostConfig {

    override fun getLayoutId() = LayoutIds.activity_generic_nav_host
    override fun showToolbar() = true

    override fun getToolbarConfig() = ToolbarController.ToolbarConfig(
        resIdTitle = StringResourceIds.calmelio_remove_charger
    )
}
