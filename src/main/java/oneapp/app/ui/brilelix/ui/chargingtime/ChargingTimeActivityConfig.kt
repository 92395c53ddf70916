/*
 * Supplies the setup for the charging-time host screen: the generic nav-host layout and a toolbar
 * titled with the charging-time string. A new ToolbarConfig is built on each read of uiState.
 */
package oneapp.app.ui.brilelix.ui.chargingtime

import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import resources.LayoutIds
import app.resources3.StringResourceIds

internal class ChargingTimeActivityConfig : NavHostConfig {

    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host

    override val uiState: ToolbarConfig
        get() = ToolbarConfig(
            resIdTitle = StringResourceIds.chargemanagement_charging_time_title
        )

    fun isBackEnabled(): Boolean = true
}
