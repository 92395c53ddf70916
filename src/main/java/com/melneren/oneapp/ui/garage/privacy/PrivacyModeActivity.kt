/*
 * Hosts the privacy mode screen. It supplies a screen config for layout and toolbar, then, after
 * the base onCreate, attaches the privacy navigation graph and passes along the saved state.
 */
package com.melneren.oneapp.ui.garage.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.screens.NavHostConfig
import app.resources.NavigationIds

import com.melneren.oneapp.base.activity.GenericNavHostActivity

@StabilityInferred(parameters = 0)
class PrivacyModeActivity : GenericNavHostActivity() {
    override val screenBinding: NavHostConfig = PrivacyModeScreenConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavGraph(NavigationIds.nav_privacy_mode, savedInstanceState)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, which callers use to start this activity.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PrivacyModeActivity::class.java)
        }
    }
}
