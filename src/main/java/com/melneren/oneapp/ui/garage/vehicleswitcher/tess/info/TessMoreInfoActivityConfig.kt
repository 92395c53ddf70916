/*
 * Gives the nav host the shared generic nav-host layout and a toolbar titled with the enhanced
 * security system label; each getter builds a new value on every read.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import oneapp.utils.bases.ToolbarController

class TessMoreInfoActivityConfig : NavHostConfig {

    override val layoutRes: Int get() =
        LayoutIds.activity_generic_nav_host

    override val uiState: ToolbarController.ToolbarConfig? get() =
        ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.services_enhanced_security_system)
}
