/*
 * Supplies EvreZaCalibrationActivity with the generic nav host layout and a toolbar showing the
 * calibration page title.
 */
package oneapp.app.ui.evreza.manage.calibration

import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController

class EvreZaCalibrationActivityConfig : NavHostConfig {
    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    /**
     * A getter, so a new ToolbarConfig is built on each read.
     */
    override val uiState: ToolbarController.ToolbarConfig get() =
        ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.evreza_calibration_page_title)
}
