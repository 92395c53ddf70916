/*
 * Hosts the climate schedule editing flow in a generic navigation-host screen. The private layout
 * config supplies the layout, a visible toolbar and its title, onCreate attaches the
 * schedule-modify navigation graph, and createIntent packs the launch extras.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.screens.NavHostConfig
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

import com.melneren.oneapp.base.activity.GenericNavHostActivity

import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.ToolbarController


class ModifyClimateScheduleActivity : GenericNavHostActivity() {

    override val screenBinding: NavHostConfig = ModifyClimateScheduleLayoutConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached only after super.onCreate has run, with the saved state passed through
        // unchanged.
        setNavGraph(NavigationIds.climate_schedule_modify_nav_graph, savedInstanceState)
    }

    private class ModifyClimateScheduleLayoutConfig : NavHostConfig {

        override val layoutRes = LayoutIds.activity_generic_nav_host

        override val isReady = true

        override val uiState = ToolbarController.ToolbarConfig(View.VISIBLE, resIdTitle = StringResourceIds.remoteclimate_add_schedule)
    }

    companion object {

        fun createIntent(
                context: Context,
                dataJson: String?,
                climateType: ClimateType): Intent {
            return Intent(context, ModifyClimateScheduleActivity::class.java).apply {
                // A null dataJson leaves the extra out entirely, so the receiver sees it as absent
                // rather than empty; the climate type travels as its key.
                dataJson?.let { putExtra("dataJson", it) }
                putExtra("climateType", climateType.key)
            }
        }
    }
}
