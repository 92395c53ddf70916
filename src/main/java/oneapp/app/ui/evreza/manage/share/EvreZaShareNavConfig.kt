/*
 * Sets the share screen's host to the generic nav-host layout, with a toolbar titled by the
 * share-title string. Each read builds a new toolbar config.
 */
package oneapp.app.ui.evreza.manage.share

import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import resources.LayoutIds
import strings.StringIds

class EvreZaShareNavConfig : NavHostConfig {

    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    override val uiState: ToolbarController.ToolbarConfig get() =
        ToolbarController.ToolbarConfig(resIdTitle = StringIds.raltato_share_title)
}
