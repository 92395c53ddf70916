/*
 * Supplies fixed screen settings for ModifyNextChargingActivity: the generic nav host layout and a
 * toolbar titled with the next-charging-event string.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent

import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

internal class ModifyNextChargingActivityConfig :
    NavHostConfig {

    /**
     * Generic nav host layout, shown with the toolbar
     */
    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host

    val shouldShowToolbar: Boolean
        get() = true

    /**
     * A new ToolbarConfig is built on every read.
     */
    override val uiState: ToolbarController.ToolbarConfig
        get() = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.chargemanagement_next_charging_event_title
        )
}
