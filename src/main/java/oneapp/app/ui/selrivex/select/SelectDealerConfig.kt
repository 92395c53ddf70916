/*
 * Gives the screen that hosts it the generic nav host layout and a visible toolbar titled with the
 * preferred dealer string.
 */
package oneapp.app.ui.selrivex.select

import android.view.View
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources3.StringResourceIds

class SelectDealerConfig : NavHostConfig {

    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    override val uiState get() = ToolbarController.ToolbarConfig(
        visibility = View.VISIBLE,
        resIdTitle = StringResourceIds.prefdealer_title
    )

    val isBackButtonVisible: Boolean
        get() = true

}
