/*
 * Supplies the host settings for the remove screen: the generic nav-host layout and a toolbar
 * titled with the remove string, built anew on each read.
 */
package oneapp.app.ui.privorio.removewallbox

import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig

class RemoveTransferPrivoRioConfig : NavHostConfig {

    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host

    override val uiState: ToolbarConfig
        get() = ToolbarConfig(
            resIdTitle = StringResourceIds.calmelio_remove_title
        )

    /**
     * Not an override of NavHostConfig; a plain property that always returns true.
     */
    val isBackEnabled: Boolean
        get() = true
}
