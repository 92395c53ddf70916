/*
 * Hosts the My Garage navigation graph under a toolbar titled from a string resource. The
 * toolbar's back icon and the system back button both run through one back callback. That callback
 * finishes the activity with RESULT_OK and asks for a dashboard refresh when the view model allows
 * a vehicle switch.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.activity.GenericNavHostActivity
import app.screens.NavHostConfig
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utils.extensions.getActivityString
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources.NavigationIds
import app.resources3.StringResourceIds

@StabilityInferred(parameters = 0)
class VehicleSwitcherActivity : GenericNavHostActivity() {

    companion object {
        /**
         * Builds the launch intent; the REDIRECT_TO_TAB extra is added only for a non-null tab, so
         * a null argument leaves the extra absent rather than storing a null.
         */
        fun createIntent(
            context: Context,
            redirectToTab: Int?,
        ): Intent {
            val intent = Intent(context, VehicleSwitcherActivity::class.java)
            if (redirectToTab != null) {
                intent.putExtra("REDIRECT_TO_TAB", redirectToTab)
            }
            return intent
        }
    }

    private val viewModel by viewModel<VehicleSwitcherViewModel>()

    private val navHostConfig = object : NavHostConfig {

        override val layoutRes: Int get() {
            return LayoutIds.activity_generic_nav_host
        }

        // Rebuilt on every read, so the title string is resolved again each time the toolbar
        // config is asked for.
        override val uiState: ToolbarConfig? get() {
            val toolbarTitle = getActivityString(StringResourceIds.mygarage_title)
            return ToolbarConfig(
                visibility = View.VISIBLE,
                stringTitle = toolbarTitle,
                navigationIcon = DrawableIds.oa_ic_back,
                navigationClickListener = { onBackPressedDispatcher.onBackPressed() },
            )
        }
    }

    override val screenBinding: NavHostConfig get() {
        return navHostConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes savedInstanceState along so the graph setup can tell a fresh start from a
        // restored one.
        setNavGraph(navGraphResId = NavigationIds.nav_my_garage, savedInstanceState)
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles every back press while the activity is active.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val intent = Intent()
                    // Reads the view model's flag at the moment of the press, so the
                    // DashboardRefresh extra reflects the latest value; RESULT_OK is returned
                    // either way.
                    if (viewModel.canSwitchVehicle) {
                        intent.putExtra("DashboardRefresh", true)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(MenuIds.menu_toolbar_custom_action, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the extras of the newest launch
        // instead of the first one.
        setIntent(intent)
    }
}
