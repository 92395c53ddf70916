/*
 * Declares the generic host layout for the privacy activity and a visible toolbar titled with the
 * privacy mode string; uiState is a getter, so each read builds a new config.
 */
package com.melneren.oneapp.ui.garage.privacy

import android.view.View
import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources3.StringResourceIds

import oneapp.utils.bases.ToolbarController

internal class PrivacyModeScreenConfig : NavHostConfig {
    override val layoutRes = LayoutIds.activity_generic_nav_host
    override val uiState
        get() = ToolbarController.ToolbarConfig(
            View.VISIBLE,
            resIdTitle = StringResourceIds.privacymode_title
        )
}
