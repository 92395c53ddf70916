/*
 * Supplies the generic nav host layout and a toolbar titled with the UK charging regulations
 * string for UkPeakHoursConfigurationActivity.
 */
package oneapp.app.ui.privorio.peakhours

import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

internal class UkPeakHoursNavConfig(): NavHostConfig {

    override val layoutRes: Int get() = resources.LayoutIds.activity_generic_nav_host

    /**
     * The getter builds a new ToolbarConfig on each read.
     */
    override val uiState: ToolbarController.ToolbarConfig get() = ToolbarController.ToolbarConfig(
        resIdTitle = StringResourceIds.calmelio_uk_charging_regulations
    )

    fun shouldShowBackButton(): Boolean = true
}
