package oneapp.app.ui.evreza.manage.share

import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import resources.LayoutIds
import strings.StringIds

class EvreZaShareNavConfig : NavHostConfig {

    override fun getLayoutId(): Int = LayoutIds.activity_generic_nav_host

    /**
     * The toolbar title is fixed to the share title on the generic nav host layout.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(titleResId = StringIds.raltato_share_title)
}
