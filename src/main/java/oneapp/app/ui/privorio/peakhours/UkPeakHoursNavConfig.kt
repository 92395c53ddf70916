package oneapp.app.ui.privorio.peakhours

import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

/**
 * Toolbar for the host activity: regulations title plus a back button.
 */
internal class UkPeakHoursNavConfig(): NavHostConfig {

    override fun getLayoutId(): Int = resources.LayoutIds.activity_generic_nav_host

    override fun getDefaultState(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
        resIdTitle = StringResourceIds.calmelio_uk_charging_regulations
    )

    override fun shouldShowBackButton(): Boolean = true
}
