/*
 * Supplies a nav-host activity with the generic nav-host layout and a default toolbar config, and
 * reports back navigation as enabled.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2

import app.resources.LayoutIds
import oneapp.utils.bases.ToolbarController
import app.screens.NavHostConfig

class DefaultActivityUiConfig : NavHostConfig {

    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    override val uiState: ToolbarController.ToolbarConfig? get() =
        ToolbarController.ToolbarConfig()

    fun isBackEnabled(): Boolean = true
}
