package com.melneren.oneapp.ui.dataprivacyportal

import android.view.View
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds

/**
 * Gives the account permissions host its toolbar setup and the shared generic nav host layout.
 */
class AccountPermissionsConfig : NavHostConfig {

    override val uiState: ToolbarController.ToolbarConfig? get() =
            ToolbarController.ToolbarConfig(View.VISIBLE)
        // Do anything like hardcoding toolbar Title here.

    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
    // Add your own layout to override default Layout(xml)
}
