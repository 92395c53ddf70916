/*
 * Configures the hosting activity's screen: the generic nav host layout, plus a visible toolbar
 * titled with the warning-detail title string.
 */
package com.melneren.oneapp.ui.draveria.details

import android.view.View
import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import oneapp.utils.bases.ToolbarController

class LayoutConfig : NavHostConfig {
    override val layoutRes: Int
        get() = LayoutIds.activity_generic_nav_host

    /**
     * A new toolbar config is built on every read.
     */
    override val uiState: ToolbarController.ToolbarConfig?
        get() =
            ToolbarController.ToolbarConfig(
                View.VISIBLE,
                resIdTitle = StringResourceIds.vhr_warning_detail_title,
            )
}
