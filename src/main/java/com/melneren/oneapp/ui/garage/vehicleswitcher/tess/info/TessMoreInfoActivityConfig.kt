package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import oneapp.utils.bases.ToolbarController

class TessMoreInfoActivityConfig : NavHostConfig {

    override fun getLayoutResId(): Int =
        LayoutIds.activity_generic_nav_host

    /**
     * The title is the same system-name label that the VM formats into the list texts.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(resIdTitle = StringResourceIds.services_enhanced_security_system)
}
