/*
 * Gives the trip detail activity the generic nav host layout and a default toolbar configuration,
 * built anew on each uiState read.
 */
package com.melneren.oneapp.ui.tallatra.view

import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds

class TallaTraTripDetailConfig: NavHostConfig {
    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host
    override val uiState: ToolbarController.ToolbarConfig
        get() = ToolbarController.ToolbarConfig()
}
