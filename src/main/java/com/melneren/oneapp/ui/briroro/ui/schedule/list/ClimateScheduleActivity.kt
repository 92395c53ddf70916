/*
 * Hosts the climate schedule navigation graph inside the generic nav-host activity. A private
 * NavHostConfig supplies the layout, a visible toolbar with the schedule title, and a readiness
 * flag that is always true; the base class reads this config through screenBinding. onCreate
 * attaches the graph and passes the saved state along, and createIntent builds the intent that
 * launches this activity.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.ToolbarController

/**
 * An Activity which hosts the climate schedule navigation graph
 */
class ClimateScheduleActivity : GenericNavHostActivity() {

  /**
   * Only one config instance is kept, so screenBinding returns the same object on every read.
   */
  private val navHostConfig: NavHostConfig = ScheduleNavHostConfig()

  private class ScheduleNavHostConfig : NavHostConfig {
    override val isReady: Boolean get() {
      return true
    }

    override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host

    // The toolbar is shown with the climate schedule title.
    override val uiState get() =
      ToolbarController.ToolbarConfig(
        visibility = View.VISIBLE,
        resIdTitle = StringResourceIds.remoteclimate_climate_schedule
      )
  }

  override val screenBinding: NavHostConfig get() {
    return navHostConfig
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setNavGraph(NavigationIds.climate_schedule_nav_graph, savedInstanceState)
  }

  companion object Launcher {

    fun createIntent(context: Context, climateType: ClimateType): Intent {
      // The extra holds climateType.key under the key "climateType", not the enum itself.
      // Readers must use the same key and form.
      return Intent(context, ClimateScheduleActivity::class.java)
        .putExtra("climateType", climateType.key)
    }
  }
}
