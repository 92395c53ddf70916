/*
 * Hosts the add-vehicle registration plate navigation graph inside the generic nav host activity.
 * screenBinding hands the base class a config with the generic nav host layout and a visible
 * toolbar titled with the registration heading. That toolbar's navigation click finishes the
 * activity. createIntent builds the explicit intent used to open the screen.
 */
package com.melneren.oneapp.ui.addvehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.resources3.StringResourceIds
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController
import app.resources.LayoutIds
import app.resources.NavigationIds

class AddVehicleRegistrationPlateActivity : GenericNavHostActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AddVehicleRegistrationPlateActivity::class.java)
        }
    }

    private val toolbarConfigProvider: NavHostConfig = object : NavHostConfig {
        // This is a getter, so every read builds a new ToolbarConfig.
        override val uiState: ToolbarController.ToolbarConfig? get() {
            return ToolbarController.ToolbarConfig(
                View.VISIBLE,
                resIdTitle = StringResourceIds.add_vehicle_reg_heading,
                navigationClickListener = {
                    finish()
                }
            )
        }

        @get:LayoutRes
        override val layoutRes: Int get() = LayoutIds.activity_generic_nav_host
    }

    /**
     * Provide screen binding related configuration
     */
    override val screenBinding: NavHostConfig get() {
        return toolbarConfigProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set after super.onCreate, and savedInstanceState is passed along to
        // setNavGraph.
        setNavGraph(NavigationIds.nav_add_vehicle_registration_plate, savedInstanceState)
    }
}
